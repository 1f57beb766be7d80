// Stand-in for Google datatransport's Encoding: the name of a payload's encoding.
package transport;

/**
 * Has no equals by name, unlike datatransport's Encoding, so two instances with one name are
 * unequal.
 */
public class Encoding {
  public final String name;

  public Encoding(String name) {
    this.name = name;
  }
}
