// Stand-in for ExoPlayer's Bundleable under its readable name (f_2 is the scrambled one); Creator
// rebuilds an object from its Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface Bundleable extends f_2 {
  interface Creator<T extends Bundleable> {
    T fromBundle(Bundle bundle);
  }
}
