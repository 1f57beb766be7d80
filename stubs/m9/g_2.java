// Stand-in for the GraphQL client's parsed response (scrambled m9.g_2; ShopifyResultData):
// a/hasErrors, b/data (the root object), c/errors.
package m9;

import java.util.List;

public final class g_2 extends result.ShopifyResultData {
    public final boolean a;
    public final app.graph.ResponseNode b;
    public final List c;

    public g_2(app.graph.ResponseNode data, List errors) {
        super(data, errors);
        a = hasErrors;
        b = data;
        c = errors;
    }
}
