// Stand-in for the GraphQL client's mutation call (scrambled m9.j_2; app.graph.MutationCall).
package m9;

import kotlin.jvm.functions.Function1;

public abstract class j_2 {
    /** Sends the mutation; the callback gets the m9.b_2 result on the main thread. */
    public abstract void d(Function1 callback);

    /** Sends the mutation; the callback gets the result on the handler's thread (main when null). */
    public abstract void c(android.os.Handler handler, Function1 callback);
}
