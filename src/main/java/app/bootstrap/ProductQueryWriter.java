/*
 * Appends a product's part of a query to the StringBuilder query.a. Nested blocks are opened and
 * closed by appending braces straight onto that builder. The nested objects for metafields,
 * options, image nodes and variant nodes are all constructed from the same builder, so every piece
 * of text lands in one buffer in call order. The media, images and variants connections each get a
 * first argument of 250 and an edges and node wrapper.
 */
package app.bootstrap;

import app.product.detail.QueryWriter;
import app.query.MediaSelection;
import app.report.CallbackDispatcher;
import app.report.FieldSelections;

import com.belrito.base.util.AppUtils;

import java.util.HashSet;
import java.util.List;

/** Writes the product fields selected for each node of a nodes query. */
public class ProductQueryWriter implements com.shopify.buy3.b_2.r9_2 {

    public ProductQueryWriter() {
    }

    @Override
    public void a(com.shopify.buy3.b_2.q9_2 query) {
        query.b("priceRange");
        // Each brace appended directly here must be matched by the closing brace appended at the
        // end of this block. The text is one flat buffer, so an extra or missing brace shifts the
        // nesting of every later field.
        query.a.append('{');
        StringBuilder priceRangeQuery = query.a;
        androidx.constraintlayout.core.state.l_2.a(priceRangeQuery, "minVariantPrice", '{', "currencyCode", ',');
        priceRangeQuery.append("amount").append('}');
        query.a.append('}');
        query.b("compareAtPriceRange");
        query.a.append('{');
        StringBuilder compareAtPriceQuery = query.a;
        androidx.constraintlayout.core.state.l_2.a(compareAtPriceQuery, "minVariantPrice", '{', "currencyCode", ',');
        compareAtPriceQuery.append("amount").append('}');
        query.a.append('}');
        query.b("descriptionHtml");
        query.b("title");
        query.b("handle");
        query.b("onlineStoreUrl");
        query.b("availableForSale");
        query.b("tags");
        // Identifiers are read from AppUtils each time this writer runs, so the query follows
        // whatever that list holds at that moment.
        List<com.shopify.buy3.b_2.p5_2> list = AppUtils.getMetafieldIdentifiers();
        query.b("metafields");
        query.a.append("(identifiers:");
        query.a.append('[');
        // The separator starts empty and becomes a comma after the first identifier, so three
        // identifiers come out as x,y,z with no leading or trailing comma. An empty list still
        // writes (identifiers:[]) followed by the field block.
        String separator = "";
        for (com.shopify.buy3.b_2.p5_2 identifier : list) {
            query.a.append(separator);
            identifier.a(query.a);
            separator = ",";
        }
        query.a.append(']');
        query.a.append(')');
        query.a.append('{');
        // The metafield object is built on the same builder, so its fields land between the brace
        // opened above and the brace closed right after them.
        com.shopify.buy3.b_2.f7_2 metafieldQuery = new com.shopify.buy3.b_2.f7_2(query.a);
        metafieldQuery.b("namespace");
        metafieldQuery.b("key");
        metafieldQuery.b("value");
        metafieldQuery.b("type");
        metafieldQuery.b("description");
        query.a.append('}');
        query.d(CallbackDispatcher.KIND_13, FieldSelections.INSTANCE);
        query.b("options");
        new HashSet();
        query.a.append('{');
        com.shopify.buy3.b_2.o9_2 optionQuery = new com.shopify.buy3.b_2.o9_2(query.a);
        optionQuery.b("name");
        optionQuery.b("values");
        query.a.append('}');
        query.b("productType");
        query.b("vendor");
        query.b("description");
        new HashSet();
        query.b("compareAtPriceRange");
        query.a.append('{');
        StringBuilder compareAtRangeQuery = query.a;
        androidx.constraintlayout.core.state.l_2.a(compareAtRangeQuery, "minVariantPrice", '{', "amount", ',');
        androidx.constraintlayout.core.state.ArgumentAppender.appendFields(compareAtRangeQuery, "currencyCode", '}', ',', "maxVariantPrice");
        androidx.constraintlayout.core.state.t_2.a(compareAtRangeQuery, '{', "amount", ',', "currencyCode");
        compareAtRangeQuery.append('}');
        query.a.append('}');
        query.b("priceRange");
        query.a.append('{');
        StringBuilder fullPriceRangeQuery = query.a;
        androidx.constraintlayout.core.state.l_2.a(fullPriceRangeQuery, "minVariantPrice", '{', "amount", ',');
        androidx.constraintlayout.core.state.ArgumentAppender.appendFields(fullPriceRangeQuery, "currencyCode", '}', ',', "maxVariantPrice");
        androidx.constraintlayout.core.state.t_2.a(fullPriceRangeQuery, '{', "currencyCode", ',', "amount");
        fullPriceRangeQuery.append('}');
        query.a.append('}');
        query.b("media");
        StringBuilder mediaQuery = query.a;
        // Argument pattern: the HashSet holds names already written, and adding "first" twice to
        // one set would throw. Trace: mediaFirst is 250, so mediaFirstMissing is false. The new
        // set accepts "first", the argument start and 250 are appended, and mediaNoArguments
        // becomes false.
        HashSet mediaArgs = new HashSet();
        Integer mediaFirst = 250;
        boolean mediaNoArguments = true;
        boolean mediaFirstMissing = mediaFirst == null;
        if (!mediaFirstMissing) {
            if (mediaArgs.add("first")) {
                androidx.constraintlayout.core.state.s_2.a(mediaQuery, '(', "first", ':');
                query.a.append(mediaFirst);
                mediaNoArguments = mediaFirstMissing;
            } else {
                throw new RuntimeException(androidx.appcompat.view.a_2.a("Already specified argument ", "first"));
            }
        }
        // The closing parenthesis is appended only when an argument was written. If mediaFirst
        // were null, neither the argument nor this parenthesis would appear.
        if (!mediaNoArguments) {
            mediaQuery.append(')');
        }
        // The connection is written as an outer brace holding edges, then node, each in its own
        // brace. MediaSelection fills the node, after which the two inner braces close and then
        // the outer one.
        query.a.append('{');
        StringBuilder mediaEdges = query.a;
        mediaEdges.append("edges");
        mediaEdges.append('{');
        MediaSelection mediaSelection = MediaSelection.INSTANCE;
        mediaEdges.append("node");
        mediaEdges.append('{');
        mediaSelection.b(new com.shopify.buy3.b_2.w6_2(mediaEdges));
        mediaEdges.append('}').append('}');
        query.a.append('}');
        query.e(QueryWriter.modeEleven);
        query.b("images");
        StringBuilder imagesQuery = query.a;
        // Images repeat the media argument pattern and come out with first set to 250. The image
        // node is written through an object built on the same builder, starting with id.
        HashSet imageArgs = new HashSet();
        Integer imagesFirst = 250;
        boolean imagesNoArguments = true;
        boolean imagesFirstMissing = imagesFirst == null;
        if (!imagesFirstMissing) {
            if (imageArgs.add("first")) {
                androidx.constraintlayout.core.state.s_2.a(imagesQuery, '(', "first", ':');
                query.a.append(imagesFirst);
                imagesNoArguments = imagesFirstMissing;
            } else {
                throw new RuntimeException(androidx.appcompat.view.a_2.a("Already specified argument ", "first"));
            }
        }
        if (!imagesNoArguments) {
            imagesQuery.append(')');
        }
        query.a.append('{');
        StringBuilder imageEdges = query.a;
        imageEdges.append("edges");
        imageEdges.append('{');
        imageEdges.append("node");
        imageEdges.append('{');
        com.shopify.buy3.b_2.u5_2 imageQuery = new com.shopify.buy3.b_2.u5_2(imageEdges);
        imageQuery.b("id");
        imageQuery.d();
        imageEdges.append('}').append('}');
        query.a.append('}');
        query.b("variants");
        StringBuilder variantsQuery = query.a;
        HashSet variantArgs = new HashSet();
        // Variants reach the same outcome with the branches reordered. A null value would skip the
        // argument. Otherwise "first" is recorded and 250 appended, and variantsNoArguments takes
        // the value of variantsFirstMissing, which is false, so the parenthesis below is appended.
        Integer variantsFirst = 250;
        boolean variantsNoArguments = true;
        boolean variantsFirstMissing = variantsFirst == null;
        if (variantsFirstMissing) {
            variantsNoArguments = variantsFirstMissing;
        } else if (variantArgs.add("first")) {
            androidx.constraintlayout.core.state.s_2.a(variantsQuery, '(', "first", ':');
            query.a.append(variantsFirst);
            variantsNoArguments = variantsFirstMissing;
        } else {
            throw new RuntimeException(androidx.appcompat.view.a_2.a("Already specified argument ", "first"));
        }
        if (!variantsNoArguments) {
            variantsQuery.append(')');
        }
        query.a.append('{');
        StringBuilder variantEdges = query.a;
        variantEdges.append("edges");
        variantEdges.append('{');
        // MultiTypeHandler.INSTANCE_13 is given an object on the same builder to fill each variant
        // node, between the node brace opened before it and the two braces closed after it.
        androidx.constraintlayout.core.state.MultiTypeHandler n = androidx.constraintlayout.core.state.MultiTypeHandler.INSTANCE_13;
        variantEdges.append("node");
        variantEdges.append('{');
        n.a(new com.shopify.buy3.b_2.x9_2(variantEdges));
        variantEdges.append('}').append('}');
        query.a.append('}');
    }
}
