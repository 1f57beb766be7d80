// Stand-in for the Facebook SDK's GraphResponse as its callbacks read it: the JSON body and the error
// (null when the request succeeded).
package app.network;

import com.facebook.FacebookRequestError;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public class GraphResult extends GraphResponse {
  public final FacebookRequestError error;

  public GraphResult(JSONObject json, FacebookRequestError error) {
    super(json);
    this.error = error;
  }

  public JSONObject getJson() {
    return b;
  }
}
