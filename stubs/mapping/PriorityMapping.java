// Stand-in for Google datatransport's PriorityMapping and Priority: a priority stored as its number.
package mapping;

public class PriorityMapping {
  public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

  public static int toInt(Priority priority) {
    return priority.ordinal();
  }

  public static Priority fromCode(int code) {
    // Unknown codes throw ArrayIndexOutOfBoundsException, unlike datatransport's
    // IllegalArgumentException.
    return Priority.values()[code];
  }
}
