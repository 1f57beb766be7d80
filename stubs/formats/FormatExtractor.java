// Stand-in for the one ExoPlayer extractor that core.state.OrderSerializer's factory gives. Nothing is
// played in this app, so it reads nothing.
package formats;

import com.google.android.exoplayer2.extractor.Extractor;

public final class FormatExtractor implements Extractor {
}
