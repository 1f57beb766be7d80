// Stand-in for the Facebook SDK's device-login dialog: i() polls whether the code shown was
// confirmed. No server is reached, so each poll finds it still pending and is counted.
package com.facebook.login;

public class DeviceAuthDialog {
  public int polls;

  public void i() {
    polls++;
  }
}
