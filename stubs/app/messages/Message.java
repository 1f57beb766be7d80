// Stand-in for Firebase Messaging's client event (the message-delivery event logged through the data
// transport): its fields by name.
package app.messages;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Message {
  public final Map<String, Object> fields = new LinkedHashMap<>();
}
