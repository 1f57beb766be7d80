// Stand-in for the Facebook SDK's WebDialog: a dialog; e_2 is its photo-staging task, whose c holds
// the failure of each staged photo by index.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class WebDialog extends Dialog {
  public WebDialog(Context context) {
    super(context);
  }

  public static class e_2 {
    public final Exception[] c;

    public e_2(int photos) {
      this.c = new Exception[photos];
    }
  }
}
