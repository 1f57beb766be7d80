// Stand-in for ExoPlayer's DRM session event dispatch under a scrambled name: a_2 is one queued
// listener call, run by b() (or c() for the other event the app dispatches).
package com.google.android.exoplayer2.drm;

public final class b_2 {
  public interface a_2 {
    void b();

    void c();
  }
}
