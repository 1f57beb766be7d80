// Stand-in for the Facebook SDK's error report order: newest first.
package errors;

import java.util.Comparator;

public class ErrorReportComparator implements Comparator<ErrorReport> {
  public static final ErrorReportComparator DEFAULT = new ErrorReportComparator();

  @Override
  public int compare(ErrorReport a, ErrorReport b) {
    return b.timestamp.compareTo(a.timestamp);
  }
}
