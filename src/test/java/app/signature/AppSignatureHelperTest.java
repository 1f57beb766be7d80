/*
 * Installs two known signatures on the test app's package info through Robolectric's package
 * manager shadow. It expects the helper to return each signature's hash, computed on its own,
 * joined with a colon. A context that reports a package name the manager does not know must give
 * an empty string.
 */
package app.signature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.Signature;
import android.util.Base64;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's signature hashes: each signature's SHA-1 in Base64, joined by ':'; empty when the package is unknown. */
@RunWith(RobolectricTestRunner.class)
public class AppSignatureHelperTest {

    static String sha1(byte[] bytes) throws Exception {
        // Base64.DEFAULT ends its output with a newline, so each expected part carries the same
        // line break that the helper's output must contain.
        return Base64.encodeToString(MessageDigest.getInstance("SHA1").digest(bytes), Base64.DEFAULT);
    }

    @Test
    public void hashesEachSignatureOnItsOwnAndIsEmptyOnFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Signature first = new Signature(new byte[] {1, 2, 3});
        Signature second = new Signature(new byte[] {4, 5});
        // Setting signatures on the shadow's mutable package info changes what a package-info
        // lookup for this package returns.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {first, second};
        assertEquals(sha1(new byte[] {1, 2, 3}) + ":" + sha1(new byte[] {4, 5}), AppSignatureHelper.getSignatureHashes(context));
        // Only the package name differs from the real context, so the helper's lookup fails and
        // takes its empty-result path.
        Context unknown = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "no.such.app";
            }
        };
        assertEquals("", AppSignatureHelper.getSignatureHashes(unknown));
    }
}
