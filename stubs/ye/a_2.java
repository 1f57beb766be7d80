// Stand-in for Timber (scrambled ye.a_2): b is the tree that logs for the whole app.
package ye;

import android.util.Log;

public final class a_2 {
    public static final Tree b = new Tree();

    public static final class Tree {
        /** Logs an error with its throwable. */
        public void i(Throwable t, String message) {
            Log.e("Timber", message, t);
        }
    }
}
