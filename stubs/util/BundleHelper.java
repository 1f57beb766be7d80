// Stand-in for ExoPlayer's BundleableUtil: each Bundle of a list through a creator (or the default
// list when there is none), and one Bundle that may be missing.
package util;

import android.os.Bundle;
import com.google.android.exoplayer2.f_2;
import java.util.ArrayList;
import java.util.List;

public class BundleHelper {
  @SuppressWarnings("unchecked")
  public static <T> List<T> fromBundleList(f_2.a_2<T> creator, List<Bundle> bundles, List<?> defaultValue) {
    if (bundles == null) {
      return (List<T>) defaultValue;
    }
    List<T> result = new ArrayList<>(bundles.size());
    for (Bundle bundle : bundles) {
      result.add(creator.e(bundle));
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.google.android.exoplayer2.Bundleable> T fromNullableBundle(
      com.google.android.exoplayer2.Bundleable.Creator creator, Bundle bundle) {
    return bundle == null ? null : (T) creator.fromBundle(bundle);
  }
}
