/*
 * Fixed subtitle whose single cue list applies at every time: g returns it for any timestamp, h
 * reports 1, f gives 0 for any index, and a always returns -1.
 */
package subtitle.pgs;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

import l4.e_2;

public final class CueSubtitle implements e_2 {
    public final List<Cue> cues;

    public CueSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public List<Cue> g(long timeUs) {
        return this.cues;
    }

    @Override
    public long f(int index) {
        return 0L;
    }

    @Override
    public int h() {
        return 1;
    }

    @Override
    public int a(long timeUs) {
        return -1;
    }
}
