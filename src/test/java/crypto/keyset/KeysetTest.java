/*
 * Checks Keyset's value semantics: equality compares annotations, entries and the primary key id,
 * hashCode leaves the primary out, and each entry prints its status, id, type and prefix.
 */
package crypto.keyset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.Collections;

import keys.KeyEntryStatus;

import org.junit.Test;

public class KeysetTest {

    /**
     * Builds a two-entry keyset in which each call chooses the second entry's status and the
     * primary, so equal arguments give equal but separate objects.
     */
    private static Keyset keyset(KeyEntryStatus status, Integer primary) {
        return new Keyset(new KeysetAnnotations(Collections.singletonMap("app", "shop")),
                Arrays.asList(new Keyset.KeysetEntry(KeyEntryStatus.ENABLED, 1, "aes", "TINK"),
                        new Keyset.KeysetEntry(status, 2, "hmac", "RAW")), primary);
    }

    @Test
    public void keysetsCompareByAnnotationsEntriesAndPrimaryButHashWithoutPrimary() {
        Keyset keyset = keyset(KeyEntryStatus.DISABLED, 1);
        assertEquals(keyset, keyset(KeyEntryStatus.DISABLED, 1));
        assertEquals(keyset.hashCode(), keyset(KeyEntryStatus.DISABLED, 1).hashCode());
        assertNotEquals(keyset, keyset(KeyEntryStatus.ENABLED, 1));
        // A null primary breaks equality but keeps the hash, which is allowed because equal
        // keysets still hash alike.
        assertNotEquals(keyset, keyset(KeyEntryStatus.DISABLED, null));
        assertEquals(keyset.hashCode(), keyset(KeyEntryStatus.DISABLED, null).hashCode());
        // Same entries and primary, but KeysetAnnotations.EMPTY in place of the app annotation.
        assertNotEquals(keyset, new Keyset(KeysetAnnotations.EMPTY, keyset.entries, 1));
        assertEquals("(status=DISABLED, keyId=2, keyType='hmac', keyPrefix='RAW')",
                keyset.entries.get(1).toString());
    }
}
