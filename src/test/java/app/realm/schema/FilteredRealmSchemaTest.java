/*
 * Builds filtered schemas over the full generated mediator: once keeping a chosen set of classes
 * and once, with the third argument true, excluding it. It checks what each schema exposes. A
 * class outside the delegate's schema leaves the kept set empty. Asking for an excluded class
 * throws IllegalArgumentException with a message naming the class.
 */
package app.realm.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.data.Banner;
import app.data.CachedItem;
import io.realm.DefaultRealmModuleMediator;
import io.realm.z0_2;
import java.util.Collections;
import java.util.Set;
import org.junit.Test;

public class FilteredRealmSchemaTest {

    @Test
    public void keepsOnlyTheChosenClassesOfItsDelegate() {
        DefaultRealmModuleMediator all = new DefaultRealmModuleMediator();
        Set<Class<? extends z0_2>> banner = Collections.singleton(Banner.class);

        FilteredRealmSchema kept = new FilteredRealmSchema(all, banner, false);
        assertEquals(banner, kept.h());
        assertEquals(banner, kept.f().keySet());
        assertEquals("Metafield", kept.k(Banner.class));
        // CachedItem gives an empty result, so the filter keeps a chosen class only when its
        // delegate already has that class.
        assertTrue(new FilteredRealmSchema(all, Collections.singleton(CachedItem.class), false).h().isEmpty());

        FilteredRealmSchema excluded = new FilteredRealmSchema(all, banner, true);
        assertTrue(excluded.f().isEmpty());
        // fail() runs only if the call returns, so the test passes only by reaching the catch with
        // the exact message.
        try {
            excluded.k(Banner.class);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Banner is not part of the schema for this Realm", expected.getMessage());
        }
    }
}
