// Stand-in for Bugsnag's Event under its scrambled name, as an error callback edits it: a.a.l is
// the severity, a.u the context that a.t (the title) is built from; a() adds metadata and b() notes a
// null value. No report is kept or sent, so metadata is dropped.
package com.bugsnag.android;

public class d_2 {
  public final Internal a = new Internal();

  public void a(String section, String key, Object value) {
  }

  public void b(String name) {
  }

  public static class Internal {
    public final SeverityReason a = new SeverityReason();
    public String t;
    public String u;
  }

  public static class SeverityReason {
    public Severity l = Severity.WARNING;
  }
}
