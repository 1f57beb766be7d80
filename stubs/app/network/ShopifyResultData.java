// Stand-in: readable name of the GraphQL client's parsed response (m9.g_2).
package app.network;

import java.util.List;

public abstract class ShopifyResultData {
    public final boolean hasErrors;
    public final app.graph.ResponseNode data;
    public final List errors;

    protected ShopifyResultData(app.graph.ResponseNode data, List errors) {
        this.hasErrors = !errors.isEmpty();
        this.data = data;
        this.errors = errors;
    }
}
