// Stand-in for the Facebook SDK's FacebookRequestError: the error of a Graph answer; a() is its message.
package com.facebook;

public class FacebookRequestError {
  private final String message;

  public FacebookRequestError(String message) {
    this.message = message;
  }

  public String a() {
    return message;
  }
}
