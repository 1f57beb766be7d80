// Stand-in for the Facebook SDK's model file utilities: the folder model and rule files go in.
package app.callback;

import java.io.File;
import sdk.AppContextProvider;

public class ModelFiles {
  public static File getDirectory() {
    File dir = new File(AppContextProvider.getContext().getFilesDir(), "models");
    dir.mkdirs();
    return dir;
  }
}
