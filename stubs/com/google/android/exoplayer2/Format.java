// Stand-in for ExoPlayer's Format (a media format); the analytics dispatch only passes it along.
package com.google.android.exoplayer2;

public final class Format {
}
