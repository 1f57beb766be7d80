// Stand-in for ExoPlayer's ExtractorsFactory default method: without a format hint from the uri
// or headers, every extractor of the factory is tried.
package app.media;

import android.net.Uri;
import com.google.android.exoplayer2.extractor.Extractor;
import java.util.Map;

public final class ExtractorsFactoryHelper {
  public static Extractor[] getExtractorsFor(ExtractorsFactory factory, Uri uri, Map responseHeaders) {
    return factory.createExtractors();
  }
}
