// Stand-in for the Facebook SDK's LoginClient with its login Request; the callers only pass them on.
package com.facebook.login;

public class LoginClient {
  public static class Request {
  }
}
