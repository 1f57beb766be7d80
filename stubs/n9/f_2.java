// Stand-in for the GraphQL client's query call implementation (scrambled n9.f_2).
package n9;

import android.os.Handler;

import com.shopify.buy3.GraphClient;

import kotlin.jvm.functions.Function1;

public class f_2 extends graph.ShopifyCall {
    final GraphClient client;
    final String query;

    public f_2(GraphClient client, String query) {
        this.client = client;
        this.query = query;
    }

    @Override
    public void e(Function1 callback) {
        client.send(query, com.shopify.buy3.b_2.aa_2::new, null, null, callback);
    }

    @Override
    public void d(Handler handler, m9.m_2 retry, Function1 callback) {
        client.send(query, com.shopify.buy3.b_2.aa_2::new, handler, retry, callback);
    }

    public void enqueue(Function1 callback) {
        e(callback);
    }
}
