// Stand-in for the GraphQL client's mutation call implementation (scrambled n9.e_2).
package n9;

import com.shopify.buy3.GraphClient;

import kotlin.jvm.functions.Function1;

public class e_2 extends app.graph.MutationCall implements app.graph.RealGraphCall {
    final GraphClient client;
    final String mutation;

    public e_2(GraphClient client, String mutation) {
        this.client = client;
        this.mutation = mutation;
    }

    @Override
    public void d(Function1 callback) {
        client.send(mutation, com.shopify.buy3.b_2.v7_2::new, null, null, callback);
    }

    @Override
    public void c(android.os.Handler handler, Function1 callback) {
        client.send(mutation, com.shopify.buy3.b_2.v7_2::new, handler, null, callback);
    }

    public void enqueue(Function1 callback) {
        d(callback);
    }
}
