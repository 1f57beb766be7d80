// Stand-in for the Facebook SDK's filter of error report files (error_log_<time>.json).
package errors;

import java.io.File;
import java.io.FilenameFilter;

public class ErrorReportFilter implements FilenameFilter {
  public static final ErrorReportFilter DEFAULT = new ErrorReportFilter();

  @Override
  public boolean accept(File dir, String name) {
    return name.matches("error_log_[0-9]+\\.json");
  }
}
