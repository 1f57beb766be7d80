/*
 * Exercises MetafieldRealmProxy on Banner objects. It covers column info from the expected schema,
 * copyOrUpdate inserting and then updating a row by its id, and two managed objects sharing that
 * row. It also checks that copy produces a plain Banner and that a managed primary key refuses
 * change.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.data.Banner;
import io.realm.internal.OsSchemaInfo;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;

public class MetafieldRealmProxyTest {

    /**
     * Namespace is always ns; id is the primary key that copyOrUpdate matches on.
     */
    static Banner banner(String id, String key, String value) {
        Banner banner = new Banner();
        banner.setId(id);
        banner.setNamespace("ns");
        banner.setKey(key);
        banner.setValue(value);
        return banner;
    }

    @Test
    public void bannerIsCopiedIntoItsRowAndUpdatedByPrimaryKey() {
        MetafieldRealmProxy.MetafieldColumnInfo info = new MetafieldRealmProxy.MetafieldColumnInfo(
                new OsSchemaInfo(Collections.singletonList(MetafieldRealmProxy.expectedObjectSchemaInfo)));
        assertEquals(2, info.keyIndex);
        Realm realm = Realm.b0();
        realm.beginTransaction();
        // The first call, with update false, creates the m1 row; the second, with update true and
        // the same id, overwrites key and value in that row instead of adding another.
        Banner stored = MetafieldRealmProxy.copyOrUpdate(realm, info, banner("m1", "k1", "v1"), false, new HashMap<>(), Collections.emptySet());
        Banner updated = MetafieldRealmProxy.copyOrUpdate(realm, info, banner("m1", "k2", "v2"), true, new HashMap<>(), Collections.emptySet());
        realm.h();

        // stored is a managed object, so it reads the row's latest key, k2.
        assertEquals("k2", stored.getKey());
        assertEquals(stored, updated);
        // A write through stored is seen through updated, since both read the same row.
        stored.setValue(null);
        assertNull(updated.getValue());
        assertEquals("Metafield = proxy[{id:m1},{namespace:ns},{key:k2},{type:null},{value:null}]", updated.toString());
        // copy returns an unmanaged Banner holding the row's values, not a proxy subclass.
        Banner copy = MetafieldRealmProxy.copy(stored, 0, 0, new HashMap<>());
        assertSame(Banner.class, copy.getClass());
        assertEquals("k2", copy.getKey());
        try {
            // A managed object's primary key cannot be changed: setId throws
            // IllegalStateException, and the id stays m1.
            stored.setId("m2");
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("m1", stored.getId());
        }
    }
}
