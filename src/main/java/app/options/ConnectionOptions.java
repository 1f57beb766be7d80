/*
 * One shared definition writes the products connection: the page flags, the filters with their
 * values and counts, then the edges, whose node fields come from ProductQueryWriter.
 */
package app.options;

import app.bootstrap.ProductQueryWriter;

import com.shopify.buy3.b_2;

/** Selections of a collection's products connection. */
public final class ConnectionOptions {
    /** Page info, the filters offered for the products, and each edge's cursor and product. */
    public static final b_2.ConnectionDefinition DEFAULT = connection -> {
        connection.b("pageInfo");
        connection.a.append("{hasPreviousPage,hasNextPage}");
        connection.b("filters");
        connection.a.append("{id,type,label,values{id,input,label,count}}");
        connection.b("edges");
        // The node brace opened here and the edge brace before it are closed by the "}}" after the
        // writer, so the braces balance only if the writer's own text does.
        connection.a.append("{cursor,node{");
        new ProductQueryWriter().a(new b_2.q9_2(connection.a));
        connection.a.append("}}");
    };

    private ConnectionOptions() {
    }
}
