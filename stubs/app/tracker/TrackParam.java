// Stand-in for the own tracker's (Matomo-style) request parameters: each names its query key.
package app.tracker;

public enum TrackParam {
  VISIT_SCOPE_CUSTOM_VARIABLES("_cvar"), ACTION_NAME("action_name"), USER_ID("uid"), EVENT_CATEGORY("e_c"),
  EVENT_ACTION("e_a"), EVENT_NAME("e_n"), EVENT_VALUE("e_v"), CONTENT_NAME("c_n"), CONTENT_PIECE("c_p");

  public final String key;

  TrackParam(String key) {
    this.key = key;
  }
}
