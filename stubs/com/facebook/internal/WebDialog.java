// Stand-in for the Facebook SDK's WebDialog: a plain dialog (its close button cancels it).
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class WebDialog extends Dialog {
  public WebDialog(Context context) {
    super(context);
  }
}
