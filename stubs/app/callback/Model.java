// Stand-in for the Facebook SDK's on-device model: its weights by name. nameMap renames weights from
// the file's names to the model's; none are renamed here.
package app.callback;

import java.util.HashMap;
import java.util.Map;

public class Model {
  public static final Map<String, String> nameMap = new HashMap<>();
  public final Map<String, Tensor> weights;

  public Model(Map<String, Tensor> weights, Object owner) {
    this.weights = weights;
  }
}
