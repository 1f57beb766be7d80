// Stand-in for ExoPlayer's DefaultTrackSelector: its Parameters are the track selection parameters
// (the scrambled f_2, here the disabled track types) as a Bundleable; ParametersBuilder rebuilds them
// from a Bundle, where the disabled track types are an int array under field 25 (base 36).
package com.google.android.exoplayer2.trackselection;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.common.collect.t_2;

public final class DefaultTrackSelector {
  public static final class Parameters extends f_2 implements Bundleable {
    public static final Parameters DEFAULT_WITHOUT_CONTEXT = new Parameters(t_2.of());

    Parameters(t_2<Integer> disabledTrackTypes) {
      super(disabledTrackTypes);
    }
  }

  public static final class ParametersBuilder {
    private t_2<Integer> disabledTrackTypes = Parameters.DEFAULT_WITHOUT_CONTEXT.E;

    public ParametersBuilder(Bundle bundle, Object unused) {
      // Only the disabled track types are restored from the bundle here; ExoPlayer's builder
      // restores every parameter.
      int[] types = bundle.getIntArray(Integer.toString(25, Character.MAX_RADIX));
      if (types != null) {
        Integer[] boxed = new Integer[types.length];
        for (int i = 0; i < types.length; i++) {
          boxed[i] = types[i];
        }
        disabledTrackTypes = t_2.of(boxed);
      }
    }

    public Parameters build() {
      return new Parameters(disabledTrackTypes);
    }
  }
}
