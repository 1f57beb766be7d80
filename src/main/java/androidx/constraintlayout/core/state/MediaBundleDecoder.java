/*
 * Four shared instances, told apart only by a kind number that no method here reads, each act as a
 * Transition-backed interpolator and a callback that starts tracking. Each also rebuilds ExoPlayer
 * MediaMetadata from a Bundle and defines a Storefront image query. The decoder does most of the
 * work: it copies each known field from keys made by MediaMetadata.keyForField into a
 * MediaMetadata.Builder, then builds it. Absent keys leave builder fields at their defaults, so a
 * bundle may carry any subset of fields.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Rating;
import com.google.crypto.tink.internal.ParameterFactory;
import com.shopify.buy3.Storefront;

import crash.CrashReporter;

import features.FeatureCheck;

import media.MediaCreators;

import tracking.TrackingFeature;

public final class MediaBundleDecoder implements Interpolator, FeatureCheck.Callback, Bundleable.Creator,
        ParameterFactory.Callback, Storefront.ImageQueryDefinition {
    public static final MediaBundleDecoder DECODER_0;
    public static final MediaBundleDecoder DECODER_1;
    public static final MediaBundleDecoder DECODER_2;
    public static final MediaBundleDecoder DECODER_3;
    public final int kind;

    static {
        DECODER_0 = new MediaBundleDecoder(0);
        DECODER_1 = new MediaBundleDecoder(1);
        DECODER_2 = new MediaBundleDecoder(2);
        DECODER_3 = new MediaBundleDecoder(3);
    }

    public MediaBundleDecoder(final int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(final float n) {
        // Delegates to Transition's interpolator type 4, passing the fraction through unchanged.
        return Transition.getInterpolator(4, null).getInterpolation(n);
    }

    @Override
    public void onCompleted(final boolean enabled) {
        // Nothing happens for false or while CrashReporter flags TrackingFeature as crashing.
        // Otherwise the flag is set before start, so it stays set if start throws, and the
        // Throwable is reported rather than rethrown.
        if (enabled) {
            // Reading the field makes sure its class is loaded first.
            final TrackingFeature feature = TrackingFeature.INSTANCE;
            if (!CrashReporter.isCrashing(TrackingFeature.class)) {
                try {
                    TrackingFeature.enabled.set(true);
                    TrackingFeature.start();
                } catch (final Throwable t) {
                    CrashReporter.handle(t, TrackingFeature.class);
                }
            }
        }
    }

    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        final MediaMetadata.Builder builder = new MediaMetadata.Builder();
        // Text and Uri fields are read without a key check: a missing key yields null, which
        // leaves that builder field empty.
        builder.title = bundle.getCharSequence(MediaMetadata.keyForField(0));
        builder.artist = bundle.getCharSequence(MediaMetadata.keyForField(1));
        builder.albumTitle = bundle.getCharSequence(MediaMetadata.keyForField(2));
        builder.albumArtist = bundle.getCharSequence(MediaMetadata.keyForField(3));
        builder.displayTitle = bundle.getCharSequence(MediaMetadata.keyForField(4));
        builder.subtitle = bundle.getCharSequence(MediaMetadata.keyForField(5));
        builder.description = bundle.getCharSequence(MediaMetadata.keyForField(6));
        builder.mediaUri = (Uri) bundle.getParcelable(MediaMetadata.keyForField(7));
        final byte[] byteArray = bundle.getByteArray(MediaMetadata.keyForField(10));
        // The artwork type is read only when its key exists, otherwise it is null. The byte array
        // is cloned so the built metadata does not share the array held by the bundle.
        final Integer artworkDataType = bundle.containsKey(MediaMetadata.keyForField(29)) ? n_2.a(29, bundle) : null;
        builder.artworkData = byteArray != null ? (byte[]) byteArray.clone() : null;
        builder.artworkDataType = artworkDataType;
        builder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.keyForField(11));
        builder.writer = bundle.getCharSequence(MediaMetadata.keyForField(22));
        builder.composer = bundle.getCharSequence(MediaMetadata.keyForField(23));
        builder.conductor = bundle.getCharSequence(MediaMetadata.keyForField(24));
        builder.genre = bundle.getCharSequence(MediaMetadata.keyForField(27));
        builder.compilation = bundle.getCharSequence(MediaMetadata.keyForField(28));
        builder.station = bundle.getCharSequence(MediaMetadata.keyForField(30));
        // Extras live under the separate key 1000 as a nested Bundle that may be null.
        builder.extras = bundle.getBundle(MediaMetadata.keyForField(1000));
        // A rating is decoded through the shared RATING creator only when its key exists and maps
        // to a non-null Bundle. User and overall ratings use separate keys.
        if (bundle.containsKey(MediaMetadata.keyForField(8))) {
            final Bundle ratingBundle = bundle.getBundle(MediaMetadata.keyForField(8));
            if (ratingBundle != null) {
                builder.userRating = (Rating) MediaCreators.RATING.fromBundle(ratingBundle);
            }
        }
        if (bundle.containsKey(MediaMetadata.keyForField(9))) {
            final Bundle ratingBundle = bundle.getBundle(MediaMetadata.keyForField(9));
            if (ratingBundle != null) {
                builder.overallRating = (Rating) MediaCreators.RATING.fromBundle(ratingBundle);
            }
        }
        // Each numeric field is guarded by containsKey, so an absent key keeps the builder's
        // default instead of overwriting it. Example: a bundle holding only the title key builds
        // metadata with that title and every other field as the builder left it.
        if (bundle.containsKey(MediaMetadata.keyForField(12))) {
            builder.trackNumber = n_2.a(12, bundle);
        }
        if (bundle.containsKey(MediaMetadata.keyForField(13))) {
            builder.totalTrackCount = n_2.a(13, bundle);
        }
        if (bundle.containsKey(MediaMetadata.keyForField(14))) {
            builder.folderType = n_2.a(14, bundle);
        }
        if (bundle.containsKey(MediaMetadata.keyForField(15))) {
            // The guard matters here because getBoolean returns false for a missing key and would
            // otherwise record a playable flag the bundle never had.
            builder.isPlayable = bundle.getBoolean(MediaMetadata.keyForField(15));
        }
        if (bundle.containsKey(MediaMetadata.keyForField(16))) {
            builder.recordingYear = n_2.a(16, bundle);
        }
        if (bundle.containsKey(MediaMetadata.keyForField(17))) {
            builder.recordingMonth = n_2.a(17, bundle);
        }
        if (bundle.containsKey(MediaMetadata.keyForField(18))) {
            builder.recordingDay = n_2.a(18, bundle);
        }
        if (bundle.containsKey(MediaMetadata.keyForField(19))) {
            builder.releaseYear = n_2.a(19, bundle);
        }
        if (bundle.containsKey(MediaMetadata.keyForField(20))) {
            builder.releaseMonth = n_2.a(20, bundle);
        }
        if (bundle.containsKey(MediaMetadata.keyForField(21))) {
            builder.releaseDay = n_2.a(21, bundle);
        }
        if (bundle.containsKey(MediaMetadata.keyForField(25))) {
            builder.discNumber = n_2.a(25, bundle);
        }
        if (bundle.containsKey(MediaMetadata.keyForField(26))) {
            builder.totalDiscCount = n_2.a(26, bundle);
        }
        return builder.build();
    }

    @Override
    public void define(final Storefront.ImageQuery imageQuery) {
        // Requests the image URL and then its id, the reverse of the order OrderSerializer uses
        // for the same query type.
        imageQuery.url();
        imageQuery.startField("id");
    }
}
