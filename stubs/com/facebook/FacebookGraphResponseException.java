// Stand-in for the Facebook SDK's FacebookGraphResponseException: a failure that keeps the Graph answer.
package com.facebook;

import app.network.GraphResult;

public class FacebookGraphResponseException extends FacebookException {
  public final GraphResult response;

  public FacebookGraphResponseException(GraphResult response, String message) {
    super(message);
    this.response = response;
  }
}
