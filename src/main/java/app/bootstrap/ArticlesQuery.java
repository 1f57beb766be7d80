/*
 * Writes GraphQL selection text into the builders of Shopify storefront query objects, either as a
 * top-level field chosen by kind or as a paged articles selection nested in a blog. j picks one of
 * three shapes from kind: a collection looked up by handle, a blog looked up by handle, or a call
 * to d with the collection field set. In each shape, value supplies the handle or argument.
 * appendArticleFields is called separately by BlogQuery and ShopQuery, with a v_2 wrapping their
 * own StringBuilder, so the text lands inside the node they have open. The constructor stores
 * value unchanged for every kind.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;
import com.shopify.buy3.b_2.j_2;
import com.shopify.buy3.b_2.k_2;
import com.shopify.buy3.b_2.u5_2;
import com.shopify.buy3.b_2.v_2;
import com.shopify.buy3.b_2.y2_2;

import graphql.Arguments;
import graphql.Query;

import app.queries.CollectionFieldSets;

import java.util.HashSet;

public final class ArticlesQuery implements ca_2 {
    /**
     * Handle or cursor, depending on the reader: j treats it as a collection or blog handle, and
     * appendArticleFields treats it as the after cursor, where null means the first page.
     */
    public final String value;
    /**
     * 0 selects the collection query in j, 1 selects the blog query, and any other value selects
     * the call to d; appendArticleFields ignores it.
     */
    public final int kind;

    public ArticlesQuery(String value, int kind) {
        this.kind = kind;
        if (kind == 1) {
            this.value = value;
        } else if (kind == 2) {
            this.value = value;
        } else if (kind != 3) {
            this.value = value;
        } else {
            this.value = value;
        }
    }

    /**
     * Appends articles(first:10,sortKey:PUBLISHED_AT,reverse:true[,after:cursor]) followed by page
     * info and one edge per article carrying its cursor and node fields; publish-date order
     * reversed puts the newest articles first.
     */
    public void appendArticleFields(v_2 blog) {
        String cursor = this.value;
        blog.startField("articles");
        Arguments arguments = blog.new a_2(blog.queryBuilder);
        // Page size is fixed at 10, and the null checks on these three constants always pass, so
        // all three arguments are written on every call.
        Integer first = 10;
        if (first != null) {
            arguments.addArgument("first");
            blog.queryBuilder.append(first);
        }
        k_2 sortKey = k_2.PUBLISHED_AT;
        if (sortKey != null) {
            arguments.addArgument("sortKey");
            blog.queryBuilder.append(sortKey.toString());
        }
        Boolean reverse = Boolean.TRUE;
        if (reverse != null) {
            arguments.addArgument("reverse");
            blog.queryBuilder.append(reverse);
        }
        // Only the cursor is optional: null requests the first page, and passing the last edge
        // cursor of the previous page fetches the next 10 articles.
        if (cursor != null) {
            arguments.addArgument("after");
            Query.appendQuotedString(blog.queryBuilder, cursor);
        }
        if (!arguments.firstArgument) {
            arguments.builder.append(')');
        }
        blog.queryBuilder.append('{');
        StringBuilder articlesBuilder = blog.queryBuilder;
        // The helper calls receive the pieces of pageInfo { hasNextPage, hasPreviousPage } and
        // edges { cursor, node, which leaves edges open for the node body written below.
        androidx.constraintlayout.core.state.l_2.a(articlesBuilder, "pageInfo", '{', "hasNextPage", ',');
        androidx.constraintlayout.core.state.ArgumentAppender.appendFields(articlesBuilder, "hasPreviousPage", '}', ',', "edges");
        androidx.constraintlayout.core.state.t_2.a(articlesBuilder, '{', "cursor", ',', "node");
        articlesBuilder.append('{');
        // j_2 and u5_2 wrap the same builder, so their startField calls write straight into the
        // articles text.
        Query<j_2> articleQuery = new j_2(articlesBuilder);
        articleQuery.startField("authorV2");
        articlesBuilder.append('{');
        articlesBuilder.append("name");
        articlesBuilder.append('}');
        articleQuery.startField("contentHtml");
        articleQuery.startField("title");
        articleQuery.startField("tags");
        articleQuery.startField("onlineStoreUrl");
        articleQuery.startField("image");
        articlesBuilder.append('{');
        u5_2 imageQuery = new u5_2(articlesBuilder);
        imageQuery.d();
        imageQuery.startField("id");
        // The closing braces run in order: image, then node, then edges, and the last one closes
        // the articles selection opened after the arguments.
        articlesBuilder.append('}');
        articlesBuilder.append('}');
        articlesBuilder.append('}');
        blog.queryBuilder.append('}');
    }

    @Override
    public void j(ba_2 shopifyClient) {
        int kind = this.kind;
        // Kind 0 with handle sale gives collection(handle:"sale"){handle,title,image{...id}}, with
        // the handle quoted by appendQuotedString.
        if (kind == 0) {
            String collectionHandle = this.value;
            shopifyClient.startField("collection");
            StringBuilder argBuffer = shopifyClient.queryBuilder;
            boolean omitParenthesis = true;
            HashSet<String> usedArgs = new HashSet<>();
            // A null handle writes no argument list at all, so the field is sent without
            // arguments.
            if (collectionHandle != null) {
                if (!usedArgs.add("handle")) {
                    throw new RuntimeException("Already specified argument handle");
                }
                argBuffer.append('(');
                argBuffer.append("handle");
                argBuffer.append(':');
                Query.appendQuotedString(shopifyClient.queryBuilder, collectionHandle);
                omitParenthesis = false;
            }
            if (!omitParenthesis) {
                argBuffer.append(')');
            }
            shopifyClient.queryBuilder.append('{');
            StringBuilder collectionBuilder = shopifyClient.queryBuilder;
            Query<y2_2> collectionQuery = new y2_2(collectionBuilder);
            collectionQuery.startField("handle");
            collectionQuery.startField("title");
            collectionQuery.startField("image");
            collectionBuilder.append('{');
            u5_2 imageQuery = new u5_2(collectionBuilder);
            imageQuery.d();
            imageQuery.startField("id");
            collectionBuilder.append('}');
            shopifyClient.queryBuilder.append('}');
        } else if (kind != 1) {
            // Every kind other than 0 and 1 ends up here, including 2 and 3; the kind 3 instances
            // created in BlogQuery and ShopQuery call appendArticleFields instead of j.
            shopifyClient.d(this.value, CollectionFieldSets.COLLECTION_FIELDS);
        } else {
            // Looks up a blog by handle and selects only its title; a null handle again omits the
            // argument list.
            String blogHandle = this.value;
            shopifyClient.startField("blog");
            StringBuilder argBuffer = shopifyClient.queryBuilder;
            boolean omitParenthesis = true;
            HashSet<String> usedArgs = new HashSet<>();
            if (blogHandle != null) {
                if (!usedArgs.add("handle")) {
                    throw new RuntimeException("Already specified argument handle");
                }
                argBuffer.append('(');
                argBuffer.append("handle");
                argBuffer.append(':');
                Query.appendQuotedString(shopifyClient.queryBuilder, blogHandle);
                omitParenthesis = false;
            }
            if (!omitParenthesis) {
                argBuffer.append(')');
            }
            shopifyClient.queryBuilder.append('{');
            v_2 blogFields = new v_2(shopifyClient.queryBuilder);
            blogFields.startField("title");
            shopifyClient.queryBuilder.append('}');
        }
    }
}
