/*
 * Reads the int stored in bundle under MediaMetadata.keyForField(key) and returns it boxed;
 * Bundle.getInt gives 0 when the key is absent.
 */
package androidx.constraintlayout.core.state;

import android.os.Bundle;

import com.google.android.exoplayer2.MediaMetadata;

public final class n_2 {
    public static Integer a(int key, Bundle bundle) {
        return bundle.getInt(MediaMetadata.keyForField(key));
    }
}
