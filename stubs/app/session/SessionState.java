// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// reads: the session's id and status, the SDK key set by EventTracker.setSdkKey and the parameters sent
// with every event (the user attributes join them).
package app.session;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SessionState {
  public SessionStatus status = SessionStatus.SESSION_INITIALIZED;
  public String sdkKey;
  public final Map<String, Object> extraParameters = new HashMap<>();
  private String sessionId = UUID.randomUUID().toString();

  public String getSessionId() {
    return sessionId;
  }

  /** A new session: a new id, and its start is sent again. */
  public void reset() {
    sessionId = UUID.randomUUID().toString();
    status = SessionStatus.SESSION_INITIALIZED;
  }

  public void addUserAttributes(Map<String, Object> userAttrs) {
    extraParameters.putAll(userAttrs);
  }
}
