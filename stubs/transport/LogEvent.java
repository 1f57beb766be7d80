// Stand-in for Google datatransport's EventInternal: one event with its payload, times, code and metadata.
package transport;

import java.util.HashMap;
import java.util.Map;

public class LogEvent {
  final Builder b;

  LogEvent(Builder b) {
    // Later builder calls still change this event, unlike datatransport's, which copies the values
    // at build.
    this.b = b;
  }

  public static LogEventValue.Builder builder() {
    return new LogEventValue.Builder();
  }

  public String transportName() {
    return b.transportName;
  }

  public long eventMillis() {
    return b.eventMillis;
  }

  public long uptimeMillis() {
    return b.uptimeMillis;
  }

  public EventPayload encodedPayload() {
    return b.payload;
  }

  public Integer code() {
    return b.code;
  }

  public Map<String, String> metadata() {
    return b.metadata;
  }

  /** A builder holding this event's values. */
  public Builder toBuilder() {
    Builder copy = builder().setTransportName(b.transportName).setEventMillis(b.eventMillis)
        .setUptimeMillis(b.uptimeMillis).setEncodedPayload(b.payload);
    copy.code = b.code;
    copy.metadata.putAll(b.metadata);
    return copy;
  }

  public static class Builder {
    String transportName;
    long eventMillis;
    long uptimeMillis;
    EventPayload payload;
    public Integer code;
    final Map<String, String> metadata = new HashMap<>();

    public Builder setTransportName(String name) {
      transportName = name;
      return this;
    }

    public Builder setEventMillis(long millis) {
      eventMillis = millis;
      return this;
    }

    public Builder setUptimeMillis(long millis) {
      uptimeMillis = millis;
      return this;
    }

    public Builder setEncodedPayload(EventPayload payload) {
      this.payload = payload;
      return this;
    }

    public Builder addMetadata(String key, String value) {
      metadata.put(key, value);
      return this;
    }

    public LogEvent build() {
      // No required value is checked here, while datatransport's build throws when one is unset.
      return new LogEventValue(this);
    }
  }
}
