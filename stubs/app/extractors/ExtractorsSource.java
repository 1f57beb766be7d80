// Stand-in for ExoPlayer's ExtractorsFactory under another name: the extractors for a media
// source, optionally chosen by its URI and response headers.
package app.extractors;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public interface ExtractorsSource {
  Extractor[] createExtractors();

  Extractor[] createExtractors(Uri uri, Map map);
}
