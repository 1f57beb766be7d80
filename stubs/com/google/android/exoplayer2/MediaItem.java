// Stand-in for ExoPlayer's MediaItem under its readable name (p_2 and t_2 are scrambled names of it):
// its id, clipping, live configuration and metadata. LiveConfiguration and ClippingProperties carry the
// values of the scrambled p_2.g_2 and p_2.d_2, decoded by their creators; keyForField is the Bundle key
// of a field (its number in base 36).
package com.google.android.exoplayer2;

public class MediaItem extends t_2 implements Bundleable {
  public final String mediaId;
  public final ClippingProperties clippingProperties;
  public final Object playbackProperties;
  public final LiveConfiguration liveConfiguration;
  public final MediaMetadata mediaMetadata;

  public MediaItem(String mediaId, ClippingProperties clippingProperties, Object playbackProperties,
      LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata) {
    this.mediaId = mediaId;
    this.clippingProperties = clippingProperties;
    this.playbackProperties = playbackProperties;
    this.liveConfiguration = liveConfiguration;
    this.mediaMetadata = mediaMetadata;
  }

  public static String keyForField(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }

  public static final class LiveConfiguration implements Bundleable {
    public static final LiveConfiguration UNSET = new LiveConfiguration(p_2.g_2.UNSET);
    public static final Bundleable.Creator<LiveConfiguration> CREATOR =
        bundle -> new LiveConfiguration(p_2.g_2.n.e(bundle));
    public final p_2.g_2 values;

    LiveConfiguration(p_2.g_2 values) {
      this.values = values;
    }
  }

  public static class ClippingConfiguration implements Bundleable {
    // The app's clipping decoder (core.state.TypedFeatureHandler) reads the bundle's fields.
    public static final Bundleable.Creator<ClippingProperties> CREATOR = bundle -> new ClippingProperties(
        (p_2.d_2) androidx.constraintlayout.core.state.TypedFeatureHandler.INSTANCE_0.fromBundle(bundle));
    public final p_2.d_2 values;

    ClippingConfiguration(p_2.d_2 values) {
      this.values = values;
    }
  }

  public static final class ClippingProperties extends ClippingConfiguration {
    public static final ClippingProperties UNSET = new ClippingProperties(new p_2.d_2.a_2().a());

    ClippingProperties(p_2.d_2 values) {
      super(values);
    }
  }
}
