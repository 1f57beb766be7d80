// Stand-in for the Facebook login ProfilePictureView: a() takes an image response for the view, and
// b is its image-request callback (this$0 = the view). No picture is fetched or shown.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ProfilePictureView extends FrameLayout {
  public ProfilePictureView(Context context) {
    super(context);
  }

  public static void a(ProfilePictureView view, Object response) {
  }

  public static class b {
    public ProfilePictureView this$0;
  }
}
