// Stand-in for a chain of plain field calls on a Storefront query (firstName().lastName()...): each name
// is written as a field of the selection.
package common;

public class QueryFields {
  public static void addFields(p9.g_2<?> fields, String... names) {
    for (String name : names) {
      fields.startField(name);
    }
  }
}
