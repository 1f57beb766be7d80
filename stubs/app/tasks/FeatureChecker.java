// Stand-in for the Facebook SDK's FeatureManager under another name: check answers whether a
// feature is on. Without the SDK's server settings (no network here) no feature has been turned on.
package app.tasks;

import java.util.EnumSet;
import java.util.Set;

public final class FeatureChecker {
  public static final FeatureChecker INSTANCE = new FeatureChecker();
  static final Set<Feature> enabled = EnumSet.noneOf(Feature.class);

  private FeatureChecker() {
  }

  public enum Feature {
    CrashReport, ErrorReport, AnrReport
  }

  public interface Callback {
    void onCompleted(boolean enabled);
  }

  public static void check(Feature feature, Callback callback) {
    callback.onCompleted(enabled.contains(feature));
  }
}
