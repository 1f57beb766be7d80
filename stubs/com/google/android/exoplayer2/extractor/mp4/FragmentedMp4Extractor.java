// Stand-in for ExoPlayer's FragmentedMp4Extractor: the fragmented MP4 container reader, with its flags.
// Nothing is played in this app, so it reads nothing.
package com.google.android.exoplayer2.extractor.mp4;

import com.google.android.exoplayer2.extractor.Extractor;

public final class FragmentedMp4Extractor implements Extractor {
  public final int flags;

  public FragmentedMp4Extractor(int flags) {
    this.flags = flags;
  }
}
