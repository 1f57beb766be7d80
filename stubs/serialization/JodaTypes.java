// Stand-in for gson-jodatime's Converters (DATE_TIME type) under another name.
package serialization;

import converters.DateTimeTypes;

public class JodaTypes extends DateTimeTypes {
}
