// Stand-in for a Facebook SDK feature (its analytics config) that the feature manager enables; the
// crash shield keys on this class.
package app.analytics;

public final class Analytics {
  public static final Analytics INSTANCE = new Analytics();
}
