/*
 * Feeds serialized AES-CMAC keys to KeyCallbacks.ZERO and checks the CmacKey that comes back. Its
 * key bytes, tag size, output variant and id requirement must match what was serialized. A wrong
 * type URL, a version other than 0, an unreadable payload or missing key access must be refused.
 * The last test checks the text KeyCallbacks.ZERO appends to a StringBuilder for an address
 * selection.
 */
package app.callbacks2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.mac.CmacKey;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.internal.s_2;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.protobuf.ByteString;
import java.security.GeneralSecurityException;
import keys.KeyAccess;
import org.junit.Test;

public class KeyCallbacksTest {
    private static final String URL = "type.googleapis.com/google.crypto.tink.AesCmacKey";
    private static final KeyAccess ACCESS = new KeyAccess(InsecureSecretKeyAccess.get());
    /**
     * 32 ASCII characters give a 32-byte key.
     */
    private static final byte[] KEY = "0123456789abcdef0123456789abcdef".getBytes();

    private static s_2 serialization(String url, int version, OutputPrefixType prefix) {
        ByteString proto = AesCmacKey.newBuilder().setVersion(version).setKeyValue(ByteString.copyFrom(KEY))
                .setParams(AesCmacParams.newBuilder().setTagSize(16)).build().toByteString();
        // RAW output has no id requirement, so only the prefixed serializations carry the id 7.
        return new s_2(url, proto, prefix, prefix == OutputPrefixType.RAW ? null : 7);
    }

    @Test
    public void parsesAesCmacKeyWithVariantAndIdRequirement() throws Exception {
        // The TINK prefix gives Variant.TINK and keeps the id 7; the RAW serialization below gives
        // NO_PREFIX.
        com.google.crypto.tink.mac.AesCmacKey key = ((CmacKey) KeyCallbacks.ZERO.b(serialization(URL, 0, OutputPrefixType.TINK), ACCESS)).key;
        assertArrayEquals(KEY, key.getAesKey().toByteArray(InsecureSecretKeyAccess.get()));
        assertEquals(Integer.valueOf(7), key.getIdRequirementOrNull());
        assertEquals(AesCmacParameters.Variant.TINK, key.getParameters().getVariant());
        assertEquals(16, key.getParameters().getCryptographicTagSizeBytes());
        key = ((CmacKey) KeyCallbacks.ZERO.b(serialization(URL, 0, OutputPrefixType.RAW), ACCESS)).key;
        assertEquals(AesCmacParameters.Variant.NO_PREFIX, key.getParameters().getVariant());
    }

    @Test
    public void rejectsWrongTypeVersionBytesAndMissingAccess() throws Exception {
        try {
            // A wrong type URL is refused with IllegalArgumentException, unlike the other cases,
            // which throw GeneralSecurityException.
            KeyCallbacks.ZERO.b(serialization("type.googleapis.com/google.crypto.tink.AesGcmKey", 0, OutputPrefixType.TINK), ACCESS);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertFails("Only version 0 keys are accepted", serialization(URL, 1, OutputPrefixType.TINK), ACCESS);
        assertFails("Parsing AesCmacKey failed", new s_2(URL, ByteString.copyFrom(new byte[] {7}), OutputPrefixType.TINK, 7), ACCESS);
        // Without key access the call must fail, with any message.
        assertFails(null, serialization(URL, 0, OutputPrefixType.TINK), null);
    }

    private static void assertFails(String message, s_2 serialization, KeyAccess access) {
        try {
            KeyCallbacks.ZERO.b(serialization, access);
            fail();
        } catch (GeneralSecurityException e) {
            // A null message accepts any GeneralSecurityException; an exception of another type is
            // not caught and fails the test.
            if (message != null) {
                assertEquals(message, e.getMessage());
            }
        }
    }

    @Test
    public void addressesAreAskedAsFirst250WithTheirFields() {
        // The builder starts with an opening brace; the appended text opens and closes three
        // braces of its own, so that first brace stays open for the caller.
        StringBuilder sb = new StringBuilder("{");
        KeyCallbacks.ZERO.i(new com.shopify.buy3.b_2.g4_2(sb));
        assertEquals("{addresses(first:250){edges{node{id,formattedArea,company,address1,countryCodeV2,address2,city,"
                + "province,country,zip,firstName,lastName,name,phone}}}", sb.toString());
    }
}
