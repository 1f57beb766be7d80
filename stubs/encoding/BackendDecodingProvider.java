// Stand-in for Google datatransport's Encoding (under the name the code reads it with; transport.Encoding
// holds the name).
package encoding;

public class BackendDecodingProvider extends transportapi.EventEncoding {
  public BackendDecodingProvider(String name) {
    super(name);
  }
}
