// Stand-in for ExoPlayer's Mp3Extractor: the MP3 stream reader, with its flags. Nothing is played in
// this app, so it reads nothing. Its ID3 frame predicate (COMM and MLLT frames only) is the one the
// app holds in core.state.CheckoutBundleDecoder.
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;

public final class Mp3Extractor implements Extractor {
  public static final id3.FrameDecoder.FramePredicate REQUIRED_ID3_FRAME_PREDICATE =
      androidx.constraintlayout.core.state.CheckoutBundleDecoder.CHECKOUT_0;
  public final int flags;

  public Mp3Extractor(int flags) {
    this.flags = flags;
  }
}
