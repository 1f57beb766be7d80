// Stand-in for ExoPlayer's Tracks.Group under its scrambled name: one group of tracks as read back
// from its Bundle; O is its Bundleable creator.
package com.google.android.exoplayer2;

import android.os.Bundle;

public final class l_2 {
  public static final f_2.a_2<l_2> O = l_2::new;
  public final Bundle bundle;

  public l_2(Bundle bundle) {
    this.bundle = bundle;
  }
}
