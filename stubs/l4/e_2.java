// Stand-in for ExoPlayer's Subtitle (scrambled l4.e_2): cues over time with indexed event times.
package l4;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface e_2 {
    /** Index of the first event after the time, or -1. */
    int a(long timeUs);

    long f(int index);

    List<Cue> g(long timeUs);

    /** Number of event times. */
    int h();
}
