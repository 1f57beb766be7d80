// Stand-in for the Facebook SDK's FacebookException: the one exception type the SDK throws.
package com.facebook;

public class FacebookException extends RuntimeException {
  /** Read to load the class before the SDK's error handling runs. */
  public static int a;

  public FacebookException(String message) {
    super(message);
  }

  public FacebookException(String message, Throwable cause) {
    super(message, cause);
  }
}
