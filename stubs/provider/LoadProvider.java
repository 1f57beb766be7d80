// Stand-in for Glide 3's LoadProvider: the model loader, source decoder and source encoder of a request.
package provider;

import load.ResourceDecoder;
import model.ModelLoader;

public class LoadProvider {
  public final ModelLoader modelLoader;
  public ResourceDecoder sourceDecoder;
  public Object sourceEncoder;

  public LoadProvider(ModelLoader modelLoader) {
    this.modelLoader = modelLoader;
  }
}
