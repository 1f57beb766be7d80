// Stand-in: another name of Google datatransport's Encoding (transport.Encoding).
package transportapi;

public class EventEncoding extends transport.Encoding {
  public EventEncoding(String name) {
    super(name);
  }
}
