// Stand-in for the Facebook SDK's rule file callback: hands the model and the rule file to the task.
package rules;

import app.callback.Model;
import app.callback.ModelManager;
import download.FileDownloadTask;
import java.io.File;

public class RuleFileCallback implements FileDownloadTask.Callback {
  final ModelManager.Task task;
  final Model model;

  public RuleFileCallback(ModelManager.Task task, Model model) {
    this.task = task;
    this.model = model;
  }

  @Override
  public void onFileReady(File file) {
    task.model = model;
    task.ruleFile = file;
  }
}
