// Stand-in for the Facebook SDK's callback of an error report upload: sent reports' files are deleted.
package errors;

import java.util.List;

public class ErrorReportsCallback {
  final List<ErrorReport> reports;

  public ErrorReportsCallback(List<ErrorReport> reports) {
    this.reports = reports;
  }

  public void onCompleted(boolean sent) {
    if (sent) {
      for (ErrorReport report : reports) {
        report.file.delete();
      }
    }
  }
}
