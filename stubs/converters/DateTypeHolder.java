// Stand-in for gson-jodatime's Converters.DATE_TIME_TYPE under a scrambled field name (a).
package converters;

import java.lang.reflect.Type;

public class DateTypeHolder extends DateTimeTypes {
  public static final Type a = DATE_TIME;
}
