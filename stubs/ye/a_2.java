// Stand-in for Timber (scrambled ye.a_2): b is the tree that logs for the whole app, a(tag) a tree
// that logs under the given tag.
package ye;

import android.util.Log;

public final class a_2 {
    public static final Tree b = new Tree("Timber");

    public static Tree a(String tag) {
        return new Tree(tag);
    }

    public static final class Tree {
        private final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        /** Logs an error with its throwable. */
        public void i(Throwable t, String message) {
            // This stub always writes straight to Log, while Timber logs nothing until a tree is
            // planted.
            Log.e(tag, message, t);
        }

        /** Logs a debug message. */
        public void a(String message) {
            Log.d(tag, message);
        }

        /** Logs a throwable. */
        public void d(Throwable t) {
            Log.e(tag, String.valueOf(t.getMessage()), t);
        }
    }
}
