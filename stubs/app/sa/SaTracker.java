// Stand-in for the SA tracker SDK's login call: holds the member id its events go out with. Nothing is sent.
package app.sa;

public class SaTracker {
  public static String userId;

  public static void setUserId(String id) {
    userId = id;
  }
}
