// Stand-in for ExoPlayer's AnalyticsListener: the callbacks of player analytics, called without
// arguments through the app's dispatch classes (each does nothing unless overridden). EventTime
// (scrambled a_2) is the playback moment an event belongs to.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
  class a_2 {
  }

  class EventTime extends a_2 {
  }

  default void B() {}
  default void C() {}
  default void D() {}
  default void E() {}
  default void F() {}
  default void G() {}
  default void H() {}
  default void I() {}
  default void J() {}
  default void K() {}
  default void L() {}
  default void M() {}
  default void N() {}
  default void O() {}
  default void P() {}
  default void Q() {}
  default void R() {}
  default void S() {}
  default void T() {}
  default void U() {}
  default void V() {}
  default void W() {}
  default void X() {}
  default void Y() {}
  default void Z() {}
  default void a() {}
  default void a0() {}
  default void b() {}
  default void b0() {}
  default void c() {}
  default void c0() {}
  default void d0() {}
  default void e() {}
  default void e0() {}
  default void f() {}
  default void f0() {}
  default void g() {}
  default void g0() {}
  default void h() {}
  default void h0() {}
  default void i() {}
  default void i0() {}
  default void j0() {}
  default void k() {}
  default void k0() {}
  default void l() {}
  default void l0() {}
  default void m() {}
  default void m0() {}
  default void n() {}
  default void n0() {}
  default void o() {}
  default void o0() {}
  default void p() {}
  default void p0() {}
  default void q() {}
  default void r() {}
  default void s() {}
  default void u() {}
  default void v() {}
  default void w() {}
  default void x() {}
  default void y() {}
  default void z() {}
}
