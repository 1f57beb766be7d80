// Stand-in for the Facebook SDK's ModelManager with its per-use-case task: the use case, model version,
// rule file address, the model and rule file once they are loaded, and what runs then.
package app.callback;

import java.io.File;

public class ModelManager extends model.ModelManager {
  public static class Task {
    public final String useCase;
    public final int version;
    public final String ruleUrl;
    public Model model;
    public File ruleFile;
    public Runnable onReady;

    public Task(String useCase, int version, String ruleUrl) {
      this.useCase = useCase;
      this.version = version;
      this.ruleUrl = ruleUrl;
    }
  }
}
