// Stand-in for a Facebook SDK start-up sampler under scrambled names: a is the shared instance, e
// the current sample (c = taken, d = time), c whether sampling runs. Samples are not sent anywhere.
package sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class ProcessMetrics {
  public static final ProcessMetrics a = new ProcessMetrics();
  public static final Sample e = new Sample();
  public static final AtomicBoolean c = new AtomicBoolean();

  public void j(Sample sample) {
  }

  public void d() {
  }

  public static class Sample {
    public boolean c;
    public long d;
  }
}
