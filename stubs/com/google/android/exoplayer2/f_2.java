// Stand-in for ExoPlayer's Bundleable under its scrambled name; a_2 is its Creator (e = fromBundle).
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface f_2 {
  interface a_2<T> {
    T e(Bundle bundle);
  }
}
