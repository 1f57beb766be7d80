// Stand-in for the GraphQL client's query call (scrambled m9.k_2; graph.ShopifyCall).
package m9;

import android.os.Handler;

import kotlin.jvm.functions.Function1;

public abstract class k_2 {
    /** Sends the query; the callback gets the m9.b_2 result on the main thread. */
    public abstract void e(Function1 callback);

    /** Sends the query again after each answer that the retry handler wants retried. */
    public abstract void d(Handler handler, m_2 retry, Function1 callback);
}
