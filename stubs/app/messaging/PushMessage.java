// Stand-in for a part of the SA analytics SDK's push module (io.relevantbox, not served by a registry) that
// app.push.PushEventTracker reads: a received push's data.
package app.messaging;

import java.util.Map;

public class PushMessage {
  public final Map<String, String> data;

  public PushMessage(Map<String, String> data) {
    this.data = data;
  }
}
