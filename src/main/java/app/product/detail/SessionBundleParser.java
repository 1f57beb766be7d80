/*
 * Collects unrelated callbacks behind one class with shared instances. It holds a cursor reducer
 * returning one long and a parser that turns a serialized XChaCha20Poly1305 key into a ChaChaKey.
 * It also holds a selection writer for discount applications and shipping rates, a codec scorer, a
 * Bundle decoder that rebuilds a timeline window, and a failure listener for place lookups. The
 * class has no fields, so its methods share no state and each is called on its own through the
 * interface it implements.
 */
package app.product.detail;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import aead.ChaChaKey;
import aead.ChaChaParameters;
import aead.ChaChaSerialization;

import app.callbacks2.ConfigCallbacks;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.regex.Pattern;

import keys.CryptoKey;
import keys.KeyAccess;

import proto.ChaChaKeyProto;

import fragments.FragmentAppender;

import secrets.SecretByteArray;

import transportapi.EventEncoding;

public final class SessionBundleParser implements EventStoreHolder.Function, com.google.android.exoplayer2.f_2.a_2,
        MediaCodecUtil.f_2, com.google.crypto.tink.internal.b_2.a_2, OnFailureListener, com.shopify.buy3.b_2.q2_2 {
    public static final SessionBundleParser modeOne = new SessionBundleParser(1);
    public static final SessionBundleParser modeTwo = new SessionBundleParser(2);
    public static final SessionBundleParser modeThree = new SessionBundleParser(3);
    public static final SessionBundleParser modeFour = new SessionBundleParser(4);
    public static final SessionBundleParser modeFive = new SessionBundleParser(5);
    public static final SessionBundleParser modeEight = new SessionBundleParser(8);

    public SessionBundleParser(int i) {}

    @Override // EventStoreHolder.Function
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        EventEncoding encoding = EventStoreHolder.DEFAULT_ENCODING;
        // Only column 0 of the first row is read. An empty cursor yields 0, so a stored 0 and no
        // row give the same result.
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return Long.valueOf(0L);
    }

    @Override // com.google.crypto.tink.internal.b_2.a_2
    public final CryptoKey b(com.google.crypto.tink.internal.u_2 parameters, KeyAccess access) throws GeneralSecurityException {
        com.google.crypto.tink.internal.s_2 serialization = (com.google.crypto.tink.internal.s_2) parameters;
        com.google.crypto.tink.internal.n_2<ChaChaParameters, com.google.crypto.tink.internal.t_2> parser = ChaChaSerialization.PARAMETERS_PARSER;
        // String field a must equal this type URL exactly. Any other value is rejected before any
        // bytes are parsed, with IllegalArgumentException rather than GeneralSecurityException.
        if (serialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            try {
                // The bytes in field c are decoded as the key protobuf, and a malformed message is
                // rethrown as GeneralSecurityException.
                ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.j_2.a());
                // Only version 0 is accepted. The GeneralSecurityException thrown for other
                // versions is not an InvalidProtocolBufferException, so it passes the catch below
                // unchanged.
                if (keyProto.getVersion() == 0) {
                    ChaChaParameters.Variant variant = ChaChaSerialization.toVariant(serialization.e);
                    byte[] keyBytes = keyProto.getKeyValue().q();
                    // requireAccess runs before the bytes are copied into the SecretByteArray. The
                    // variant comes from field e, and field f is passed unchanged as the third
                    // argument to ChaChaKey.create.
                    KeyAccess.requireAccess(access);
                    return ChaChaKey.create(variant, SecretByteArray.copyOf(keyBytes, access), serialization.f);
                }
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
            }
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
    }

    @Override // com.shopify.buy3.b_2.q2_2
    public final void c(com.shopify.buy3.b_2.p2_2 writer) {
        writer.d(ConfigCallbacks.SEVEN);
        writer.b("discountApplications");
        StringBuilder argumentsBuilder = writer.a;
        HashSet specifiedArguments = new HashSet<>();
        // Because first is the constant 1 and the set starts empty, the duplicate check always
        // passes. The argument is written once, and the closing parenthesis is always appended.
        int isFirstArgument = 1;
        Integer first = 1;
        if (first != null) {
            if (!specifiedArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.s_2.a(argumentsBuilder, '(', "first", ':');
            writer.a.append(first);
            isFirstArgument = 0;
        }
        if (isFirstArgument == 0) {
            argumentsBuilder.append(')');
        }
        writer.a.append('{');
        StringBuilder writer2 = writer.a;
        writer2.append("edges");
        writer2.append('{');
        writer2.append("node");
        writer2.append('{');
        // Inside node, the fields for AutomaticDiscountApplication are title, targetType,
        // targetSelection, allocationMethod and value. Value carries amount and currencyCode for
        // MoneyV2, or percentage for PricingPercentageValue.
        com.shopify.buy3.b_2.v4_2 discountWriter = new com.shopify.buy3.b_2.v4_2(writer2);
        discountWriter.d(DiscountQueryWriter.KIND_8);
        discountWriter.c("AutomaticDiscountApplication");
        writer2.append("title");
        androidx.constraintlayout.core.state.t_2.a(writer2, ',', "targetType", ',', "targetSelection");
        androidx.constraintlayout.core.state.t_2.a(writer2, ',', "allocationMethod", ',', "value");
        writer2.append('{');
        com.shopify.buy3.b_2.d9_2 valueWriter = new com.shopify.buy3.b_2.d9_2(writer2);
        valueWriter.c("MoneyV2");
        writer2.append("amount");
        androidx.constraintlayout.core.state.s_2.a(writer2, ',', "currencyCode", '}');
        FragmentAppender.append(valueWriter, "PricingPercentageValue", writer2, "percentage", '}');
        // These closers must match the braces opened above by hand, and nothing checks the
        // balance, so a new nested block needs its closer added here too.
        writer2.append('}').append('}').append('}').append('}');
        writer.a.append('}');
        // The shipping block selects ready and shippingRates, with each rate giving handle, price
        // (currencyCode and amount) and title.
        writer.b("availableShippingRates");
        writer.a.append('{');
        StringBuilder writer3 = writer.a;
        androidx.constraintlayout.core.state.l_2.a(writer3, "ready", ',', "shippingRates", '{');
        androidx.constraintlayout.core.state.l_2.a(writer3, "handle", ',', "price", '{');
        androidx.constraintlayout.core.state.l_2.a(writer3, "currencyCode", ',', "amount", '}');
        androidx.constraintlayout.core.state.s_2.a(writer3, ',', "title", '}');
        writer.a.append('}');
    }

    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecUtil.f_2
    public final int d(Object obj) {
        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a;
        // Entries are scored only by the prefix of string field a: 1 when it starts with
        // OMX.google, otherwise 0.
        return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override // com.google.android.exoplayer2.f_2.a_2
    public final com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        com.google.android.exoplayer2.p_2 mediaItem;
        com.google.android.exoplayer2.p_2.g_2 liveConfig;
        // The nested bundles under keys 1 and 7 are decoded by their own creators only when
        // present. A missing one leaves the value null instead of failing.
        Bundle bundle2 = bundle.getBundle(com.google.android.exoplayer2.a0_2.d_2.d(1));
        if (bundle2 != null) {
            mediaItem = (com.google.android.exoplayer2.p_2) com.google.android.exoplayer2.p_2.m.e(bundle2);
        } else {
            mediaItem = null;
        }
        // Missing time values default to -9223372036854775807 (Long.MIN_VALUE + 1). Keys 9 and 13
        // and both ints default to 0, and the booleans default to false.
        long j = bundle.getLong(com.google.android.exoplayer2.a0_2.d_2.d(2), -9223372036854775807L);
        long j2 = bundle.getLong(com.google.android.exoplayer2.a0_2.d_2.d(3), -9223372036854775807L);
        long j3 = bundle.getLong(com.google.android.exoplayer2.a0_2.d_2.d(4), -9223372036854775807L);
        boolean z = bundle.getBoolean(com.google.android.exoplayer2.a0_2.d_2.d(5), false);
        boolean z2 = bundle.getBoolean(com.google.android.exoplayer2.a0_2.d_2.d(6), false);
        Bundle bundle3 = bundle.getBundle(com.google.android.exoplayer2.a0_2.d_2.d(7));
        if (bundle3 != null) {
            liveConfig = (com.google.android.exoplayer2.p_2.g_2) com.google.android.exoplayer2.p_2.g_2.n.e(bundle3);
        } else {
            liveConfig = null;
        }
        boolean z3 = bundle.getBoolean(com.google.android.exoplayer2.a0_2.d_2.d(8), false);
        long j4 = bundle.getLong(com.google.android.exoplayer2.a0_2.d_2.d(9), 0L);
        long j5 = bundle.getLong(com.google.android.exoplayer2.a0_2.d_2.d(10), -9223372036854775807L);
        int i = bundle.getInt(com.google.android.exoplayer2.a0_2.d_2.d(11), 0);
        int i2 = bundle.getInt(com.google.android.exoplayer2.a0_2.d_2.d(12), 0);
        long j6 = bundle.getLong(com.google.android.exoplayer2.a0_2.d_2.d(13), 0L);
        com.google.android.exoplayer2.a0_2.d_2 timelineWindow = new com.google.android.exoplayer2.a0_2.d_2();
        timelineWindow.e(com.google.android.exoplayer2.a0_2.d_2.z, mediaItem, null, j, j2, j3, z, z2, liveConfig, j4, j5, i, i2, j6);
        // The flag read from key 8 is not among the arguments to e; it is set on field s after
        // that call.
        timelineWindow.s = z3;
        return timelineWindow;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        if (exc instanceof ApiException) {
            ApiException apiException = (ApiException) exc;
            Log.e("PlaceReq", android.support.v4.media.e_2.a("Place not found: ").append(exc.getMessage()).toString());
            apiException.getStatusCode();
        }
        // Every failure, not only an ApiException, replaces the shared autocomplete session token
        // with a fresh one, so the next request uses a new token.
        BelritoApplication.instance.autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    }
}
