/*
 * Decodes media metadata and clipping settings from Robolectric Bundles through the kinded
 * decoders, and checks that the kinded query writers emit their field selections into a
 * StringBuilder.
 */
package androidx.constraintlayout.core.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.p_2;
import com.shopify.buy3.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media metadata and clipping decoders and the image and order-totals query writers of these kinded classes. */
@RunWith(RobolectricTestRunner.class)
public class MediaBundleDecoderTest {

    @Test
    public void metadataAndClippingAreReadFromTheirBundles() {
        Bundle bundle = new Bundle();
        // Fields are keyed by MediaMetadata.keyForField; the assertion below reads index 0 back as
        // title, 12 as trackNumber and 9 as overallRating.
        bundle.putCharSequence(MediaMetadata.keyForField(0), "Clip");
        bundle.putInt(MediaMetadata.keyForField(12), 3);
        Bundle rating = new Bundle();
        rating.putInt("0", 2);
        rating.putFloat("1", 80f);
        // The rating travels as a nested Bundle and is read back with value 80.0.
        bundle.putBundle(MediaMetadata.keyForField(9), rating);
        MediaMetadata.Builder read = ((MediaMetadata) MediaBundleDecoder.DECODER_0.fromBundle(bundle)).fields;
        assertEquals("Clip/3/80.0", read.title + "/" + read.trackNumber + "/" + read.overallRating.value);
        // Fields absent from the bundle stay null instead of taking defaults.
        assertNull(read.userRating);
        assertNull(read.isPlayable);

        Bundle clip = new Bundle();
        clip.putLong(p_2.d_2.a(0), 500L);
        clip.putBoolean(p_2.d_2.a(4), true);
        p_2.d_2 clipping = (p_2.d_2) TypedFeatureHandler.INSTANCE_0.fromBundle(clip);
        // The end position, absent from the bundle, becomes Long.MIN_VALUE, while the stored start
        // and key-frame flag come back as they were put.
        assertEquals("500/" + Long.MIN_VALUE + "/true", clipping.startPositionMs + "/" + clipping.endPositionMs + "/" + clipping.startsAtKeyFrame);
        clip.putLong(p_2.d_2.a(0), -1L);
        // A negative start position is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> TypedFeatureHandler.INSTANCE_0.fromBundle(clip));
    }

    @Test
    public void theQueryWritersWriteTheirFields() {
        StringBuilder image = new StringBuilder();
        MediaBundleDecoder.DECODER_1.define(new b_2.ImageQuery(image));
        StringBuilder totals = new StringBuilder();
        TypedFeatureHandler.INSTANCE_1.c(new b_2.p2_2(totals));
        // The image writer emits url and id; the totals writer nests amount and currencyCode under
        // each of three order prices.
        assertEquals("url,id | order{totalPrice{amount,currencyCode},totalShippingPrice{amount,currencyCode},totalTax{amount,currencyCode}}",
                image + " | " + totals);
    }
}
