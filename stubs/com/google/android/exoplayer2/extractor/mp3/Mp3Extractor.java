// Stand-in for ExoPlayer's Mp3Extractor: the MP3 stream reader, with its flags. Nothing is played in
// this app, so it reads nothing.
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;

public final class Mp3Extractor implements Extractor {
  public final int flags;

  public Mp3Extractor(int flags) {
    this.flags = flags;
  }
}
