// Stand-in for ExoPlayer's DeviceInfo: playback type and volume range of the output device,
// rebuilt from a Bundle whose keys are the field numbers in base 36.
package com.google.android.exoplayer2;

public final class DeviceInfo implements f_2 {
  public final int playbackType;
  public final int minVolume;
  public final int maxVolume;

  public DeviceInfo(int playbackType, int minVolume, int maxVolume) {
    this.playbackType = playbackType;
    this.minVolume = minVolume;
    this.maxVolume = maxVolume;
  }

  public static String a(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
