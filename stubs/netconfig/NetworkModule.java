// Stand-in for an SDK's network settings under scrambled names: b() is the shared module, whose
// b.a holds named maps (f("HEADERS") = the headers added to its requests). No request is made.
package netconfig;

import java.util.HashMap;
import java.util.Map;

public class NetworkModule {
  public static final NetworkModule INSTANCE = new NetworkModule();
  public final Config b = new Config();

  public static NetworkModule b() {
    return INSTANCE;
  }

  public static class Config {
    public final Store a = new Store();
  }

  public static class Store {
    public final Map<String, Map<String, String>> maps = new HashMap<>();

    public synchronized Map<String, String> f(String name) {
      return maps.computeIfAbsent(name, k -> new HashMap<>());
    }
  }
}
