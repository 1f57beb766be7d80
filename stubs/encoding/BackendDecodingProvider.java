// Stand-in for Google datatransport's Encoding: the name of a payload's encoding.
package encoding;

public class BackendDecodingProvider {
  public final String name;

  public BackendDecodingProvider(String name) {
    this.name = name;
  }
}
