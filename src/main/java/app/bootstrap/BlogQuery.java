/*
 * Writes one of two blog reads into a query builder's text, picked by kind. Kind 0 fetches a
 * single article of a blog, with both located by handle. Any other kind fetches a page of a blog's
 * articles by the blog's node id. The two string fields change meaning with kind: they are the
 * blog and article handles for 0, and the node id and page cursor otherwise. The paged branch
 * reuses ArticlesQuery.appendArticleFields, so its article selection matches the one ShopQuery.f
 * writes.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;
import com.shopify.buy3.b_2.j_2;
import com.shopify.buy3.b_2.u5_2;
import com.shopify.buy3.b_2.v_2;
import com.shopify.buy3.b_2.z7_2;

import graphql.Query;

import java.util.HashSet;

public final class BlogQuery implements ca_2 {
    public final String blogHandle;
    public final String articleHandle;
    /**
     * 0 selects the single-article read; any other value selects the paged node read.
     */
    public final int kind;

    public BlogQuery(String blogHandle, String articleHandle, int kind) {
        this.kind = kind;
        this.blogHandle = blogHandle;
        this.articleHandle = articleHandle;
    }

    @Override
    public final void j(ba_2 shopifyClient) {
        switch (this.kind) {
            case 0:
                String handle = this.blogHandle;
                String articleHandle = this.articleHandle;
                shopifyClient.startField("blog");
                StringBuilder argumentBuilder = shopifyClient.queryBuilder;
                boolean omitParenthesis = true;
                HashSet<String> usedArguments = new HashSet<>();
                // The blog handle is optional and omitted when null, but the article handle below
                // is dereferenced with toString, so a null article handle throws
                // NullPointerException.
                if (handle != null) {
                    if (!usedArguments.add("handle")) {
                        throw new RuntimeException("Already specified argument handle");
                    }
                    argumentBuilder.append('(');
                    argumentBuilder.append("handle");
                    argumentBuilder.append(':');
                    Query.appendQuotedString(shopifyClient.queryBuilder, handle);
                    omitParenthesis = false;
                }
                if (!omitParenthesis) {
                    argumentBuilder.append(')');
                }
                shopifyClient.queryBuilder.append('{');
                StringBuilder blogBuilder = shopifyClient.queryBuilder;
                v_2 blogFields = new v_2(blogBuilder);
                // articleByHandle is nested in the blog selection, so the article is resolved
                // within that blog; its argument is written directly rather than through the
                // argument tracking used above.
                blogFields.startField("articleByHandle");
                blogBuilder.append("(handle:");
                Query.appendQuotedString(blogBuilder, articleHandle.toString());
                blogBuilder.append(')');
                blogBuilder.append('{');
                Query<j_2> articleQuery = new j_2(blogBuilder);
                articleQuery.startField("content");
                new HashSet<>();
                articleQuery.startField("authorV2");
                blogBuilder.append('{');
                blogBuilder.append("name");
                blogBuilder.append('}');
                articleQuery.startField("title");
                articleQuery.startField("contentHtml");
                articleQuery.startField("tags");
                articleQuery.startField("image");
                blogBuilder.append('{');
                u5_2 imageQuery = new u5_2(blogBuilder);
                imageQuery.startField("id");
                imageQuery.d();
                // append returns the same builder, so articleBuilder and blogBuilder are one
                // object; this brace closes image, and the next two close the article and then the
                // blog.
                StringBuilder articleBuilder = blogBuilder.append('}');
                articleQuery.startField("onlineStoreUrl");
                articleBuilder.append('}');
                shopifyClient.queryBuilder.append('}');
                return;
            default:
                String nodeId = this.blogHandle;
                String cursor = this.articleHandle;
                shopifyClient.startField("node");
                shopifyClient.queryBuilder.append("(id:");
                Query.appendQuotedString(shopifyClient.queryBuilder, nodeId);
                shopifyClient.queryBuilder.append(')');
                shopifyClient.queryBuilder.append('{');
                StringBuilder nodeBuilder = shopifyClient.queryBuilder;
                Query<z7_2> nodeQuery = new z7_2(nodeBuilder);
                // Kind 3 has no effect here, because appendArticleFields reads only the cursor; a
                // null cursor starts at the newest page.
                ArticlesQuery articlesQuery = new ArticlesQuery(cursor, 3);
                nodeQuery.startInlineFragment("Blog");
                articlesQuery.appendArticleFields(new v_2(nodeBuilder));
                // The first brace closes the Blog inline fragment, and the second closes the node
                // selection opened after the id.
                nodeBuilder.append('}');
                shopifyClient.queryBuilder.append('}');
                return;
        }
    }
}
