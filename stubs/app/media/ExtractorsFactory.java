// Stand-in for ExoPlayer's ExtractorsFactory: the extractors to try on a media stream.
package app.media;

import android.net.Uri;
import com.google.android.exoplayer2.extractor.Extractor;
import java.util.Map;

public interface ExtractorsFactory {
  Extractor[] createExtractors();

  Extractor[] getExtractorsFor(Uri uri, Map responseHeaders);
}
