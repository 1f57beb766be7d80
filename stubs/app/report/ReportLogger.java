// Stand-in for the Facebook SDK's instrument utilities (another name of ReportFiles): writes one
// report file into the reports folder.
package app.report;

import java.io.File;
import java.io.FileOutputStream;
import sdk.AppContextProvider;

public class ReportLogger extends ReportFiles {
  public static void writeFile(String name, String content) {
    File dir = new File(AppContextProvider.getContext().getCacheDir(), "instrument");
    dir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
      out.write(content.getBytes("UTF-8"));
    } catch (Exception e) {
    }
  }
}
