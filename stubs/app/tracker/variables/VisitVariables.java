// Stand-in for the own tracker's (Matomo-style) custom variables: numbered name/value pairs, written as JSON.
package app.tracker.variables;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Holds custom variables sorted by index; putting an index again replaces its pair.
 */
public class VisitVariables {
  private final Map<Integer, String[]> variables = new TreeMap<>();

  public VisitVariables put(int index, String name, String value) {
    variables.put(index, new String[] {name, value});
    return this;
  }

  /** {"1":["name","value"],...} */
  @Override
  public String toString() {
    JSONObject json = new JSONObject();
    try {
      for (Map.Entry<Integer, String[]> entry : variables.entrySet()) {
        json.put(String.valueOf(entry.getKey()), new JSONArray().put(entry.getValue()[0]).put(entry.getValue()[1]));
      }
    } catch (Exception ignored) {
    }
    return json.toString();
  }
}
