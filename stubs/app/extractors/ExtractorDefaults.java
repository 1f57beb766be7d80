// Stand-in for the bodies ExoPlayer's ExtractorsFactory supplies: the EMPTY factory (no
// extractors) and the default URI/headers variant, which ignores both and asks the factory.
package app.extractors;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ExtractorDefaults {
  private ExtractorDefaults() {
  }

  public static Extractor[] createDefault() {
    return new Extractor[0];
  }

  public static Extractor[] create(ExtractorsSource factory, Uri uri, Map map) {
    return factory.createExtractors();
  }
}
