// Stand-in for Google datatransport's TransportContext: names the backend an event goes to.
package transport;

public class EventContext {
  public final String backendName;

  public EventContext(String backendName) {
    this.backendName = backendName;
  }

  public String getBackendName() {
    return backendName;
  }
}
