// Stand-in for the Facebook SDK's instrument utilities: the folder of report files, and sending them.
// The SDK stand-ins use no network: nothing is sent, so the reports stay.
package app.report;

import errors.ErrorReportsCallback;
import java.io.File;
import org.json.JSONArray;
import sdk.AppContextProvider;

public class ReportFiles {
  public static File getReportDir() {
    File dir = new File(AppContextProvider.getContext().getCacheDir(), "instrument");
    // Null until the folder exists; the SDK makes it with mkdirs first.
    return dir.exists() ? dir : null;
  }

  public static void sendReports(String key, JSONArray reports, ErrorReportsCallback callback) {
    callback.onCompleted(false);
  }
}
