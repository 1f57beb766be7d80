// Stand-in: another name of gson-jodatime's Converters (converters.DateTimeTypes).
package app.json;

import java.lang.reflect.Type;

public class DateAdapters extends converters.DateTimeTypes {
  public static final Type DATE_TIME_TYPE = DATE_TIME;
}
