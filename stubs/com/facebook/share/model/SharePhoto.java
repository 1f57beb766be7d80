// Stand-in for the Facebook SDK's SharePhoto: a photo to share, as a bitmap or at an address, and
// whether the user made it.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public class SharePhoto {
  public final Bitmap bitmap;
  public final Uri imageUrl;
  public final boolean userGenerated;

  public SharePhoto(Bitmap bitmap, Uri imageUrl, boolean userGenerated) {
    this.bitmap = bitmap;
    this.imageUrl = imageUrl;
    this.userGenerated = userGenerated;
  }
}
