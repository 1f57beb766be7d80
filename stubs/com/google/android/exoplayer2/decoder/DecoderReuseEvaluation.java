// Stand-in for ExoPlayer's DecoderReuseEvaluation; the analytics dispatch only passes it along.
package com.google.android.exoplayer2.decoder;

public final class DecoderReuseEvaluation {
}
