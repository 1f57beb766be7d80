/*
 * Callback object with preset kind constants; no method reads kind. Its main job turns a
 * serialized AES-CMAC key into a CmacKey: it checks the type URL, parses the proto payload, which
 * must be version 0, rebuilds parameters from key length, tag size and variant, and wraps the key
 * bytes after KeyAccess.checkAccess. It also writes an addresses selection, records a feature
 * check result and accepts every Volley request.
 */
package app.callbacks2;

import android.util.Pair;

import keys.KeyAccess;
import app.keys.KeyMaterial;

import app.mac.CmacKey;
import app.mac.CmacParameters;
import app.mac.CmacSerialization;

import app.proto.CmacKeyProto;

import app.secret.SecretBytes;

import app.tasks.FeatureChecker;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.uxcam.internals.aa_2;
import com.uxcam.internals.gr;

import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Set;

public final class KeyCallbacks implements FeatureChecker.Callback, com.google.crypto.tink.internal.b_2.a_2,
        com.shopify.buy3.b_2.h4_2, com.shopify.buy3.b_2.p2_2.a_2, RequestQueue.RequestFilter,
        com.shopify.buy3.b_2.q9_2.a_2, aa_2.ac_2 {
    public final int kind;
    public static final KeyCallbacks ZERO = new KeyCallbacks(0);
    public static final KeyCallbacks ONE = new KeyCallbacks(1);
    public static final KeyCallbacks TWO = new KeyCallbacks(2);
    public static final KeyCallbacks SIX = new KeyCallbacks(6);
    public static final KeyCallbacks EIGHT = new KeyCallbacks(8);
    public static final KeyCallbacks NINE = new KeyCallbacks(9);
    public static final KeyCallbacks TEN = new KeyCallbacks(10);
    public static final KeyCallbacks FOURTEEN = new KeyCallbacks(14);

    public KeyCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Pair pair, long timestamp) {
        gr.a(pair, timestamp);
    }

    @Override
    public final KeyMaterial b(com.google.crypto.tink.internal.u_2 input, KeyAccess access) throws GeneralSecurityException {
        com.google.crypto.tink.internal.s_2 serialization = (com.google.crypto.tink.internal.s_2) input;
        com.google.crypto.tink.internal.n_2<CmacParameters, com.google.crypto.tink.internal.t_2> serializer = CmacSerialization.parametersSerializer;
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            // Thrown before the try block, so it reaches the caller as IllegalArgumentException
            // and is not rewrapped as GeneralSecurityException.
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            CmacKeyProto proto = CmacKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.j_2.a());
            // This GeneralSecurityException is not one of the caught types, so it leaves with its
            // own message.
            if (proto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            CmacParameters.Builder parametersBuilder = new CmacParameters.Builder(null);
            // Key size comes from the stored key length, so 16 key bytes give key size 16, and the
            // parameters match the bytes wrapped below.
            parametersBuilder.setKeySize(proto.getKeyValue().size());
            parametersBuilder.setTagSize(proto.getParams().getTagSize());
            parametersBuilder.variant = CmacSerialization.toVariant(serialization.e);
            CmacParameters parameters = parametersBuilder.build();
            CmacKey.Builder keyBuilder = new CmacKey.Builder(null);
            keyBuilder.parameters = parameters;
            byte[] keyBytes = proto.getKeyValue().q();
            // Access is checked with the same token that is then used to wrap the raw key bytes in
            // SecretBytes.
            KeyAccess.checkAccess(access);
            keyBuilder.keyBytes = SecretBytes.copyFrom(keyBytes, access);
            keyBuilder.idRequirement = serialization.f;
            return keyBuilder.build();
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override
    public final boolean apply(Request request) {
        return true;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
        if (enabled) {
            // Only a true result sets keyFeatureEnabled; false never clears it.
            AppContextProvider.keyFeatureEnabled = true;
        }
    }

    @Override
    public final void i(com.shopify.buy3.b_2.g4_2 query) {
        query.b("addresses");
        // sb, sb2 and query.a all name the same StringBuilder, so the argument list, braces and
        // address fields are written in call order into one text.
        StringBuilder sb = query.a;
        Set arguments = new HashSet();
        Integer first = 250;
        boolean hasArguments = false;
        // first is fixed at 250, so the argument is always written and hasArguments becomes true,
        // which puts the closing ')' right after the 250.
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.s_2.a(sb, '(', "first", ':');
            query.a.append(first);
            hasArguments = true;
        }
        if (hasArguments) {
            sb.append(')');
        }
        // Three braces open here, for the addresses selection, edges and node, and the three
        // appends at the end close them innermost first.
        query.a.append('{');
        StringBuilder sb2 = query.a;
        sb2.append("edges");
        sb2.append('{');
        sb2.append("node");
        sb2.append('{');
        // The address query object writes into sb2, so its fields land inside node.
        com.shopify.buy3.b_2.k6_2 addressQuery = new com.shopify.buy3.b_2.k6_2(sb2);
        addressQuery.d();
        addressQuery.b("formattedArea");
        addressQuery.b("company");
        addressQuery.b("address1");
        addressQuery.b("countryCodeV2");
        androidx.constraintlayout.core.state.q_2.a(addressQuery, "address2", "city", "province", "country");
        androidx.constraintlayout.core.state.q_2.a(addressQuery, "zip", "firstName", "lastName", "name");
        addressQuery.b("phone");
        sb2.append('}');
        sb2.append('}');
        query.a.append('}');
    }
}
