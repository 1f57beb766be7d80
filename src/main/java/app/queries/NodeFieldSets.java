/*
 * Passes the type name Collection and then five field names. The image field gets a url
 * subselection, and that text closes one brace more than it opens.
 */
package app.queries;

import com.shopify.buy3.b_2.a8_2;

/** Selections of nodes looked up by ids. */
public final class NodeFieldSets {
    /** Each node as a collection: its id, title, handle, description and image. */
    public static final a8_2 NODE_FIELDS = node -> {
        node.c("Collection");
        node.b("id");
        node.b("title");
        node.b("handle");
        node.b("description");
        node.b("image");
        node.a.append("{url}}");
    };

    private NodeFieldSets() {
    }
}
