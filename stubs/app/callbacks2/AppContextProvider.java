// Stand-in for the Facebook SDK's FacebookSdk object under another name (sdk.AppContextProvider
// holds its context): the feature flags its feature checks switch on. Listener is a callback type
// of the SDK whose method the app never implements.
package app.callbacks2;

public final class AppContextProvider extends sdk.AppContextProvider {
  public static final AppContextProvider INSTANCE = new AppContextProvider();
  public static volatile boolean configFeatureEnabled;
  public static volatile boolean miscFeatureEnabled;
  public static volatile boolean keyFeatureEnabled;

  public interface Listener {
  }

  /** The Facebook app id the SDK was given. */
  public static String getAppId() {
    // Returns the value before initialization too; the SDK's getApplicationId throws then.
    return applicationId;
  }

  /** Whether the SDK has been initialized. */
  public static boolean isEnabled() {
    return initialized;
  }
}
