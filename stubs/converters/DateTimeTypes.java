// Stand-in for gson-jodatime's Converters.DATE_TIME_TYPE: the type a DateTimeConverter is registered for.
package converters;

import java.lang.reflect.Type;
import org.joda.time.DateTime;

public class DateTimeTypes {
  public static final Type DATE_TIME = DateTime.class;
}
