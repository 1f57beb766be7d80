/*
 * Acts as a shared strategy object whose kind field picks its behavior: it builds MediaAttributes
 * from a Bundle, hands a new ProductQueryWriter to a models query, writes Storefront GraphQL
 * selections for products and images, and reports whether a database cursor holds rows. Each
 * define method appends text in order to the StringBuilder exposed as field a of the query it
 * receives. Nested query objects are built over that same builder, so their fields land inside
 * whatever brace is currently open, and every brace opened must be closed before the next sibling
 * field is written. Only the product selection reads kind.
 */
package app.product.detail;

import android.database.Cursor;
import android.os.Bundle;

import app.bootstrap.ProductQueryWriter;
import app.query.MediaSelection;
import media.MediaAttributes;

import com.belrito.base.util.AppUtils;

import java.util.HashSet;
import java.util.List;

import persistence.EventStore;

public final class ProductQuery implements EventStore.Function, com.google.android.exoplayer2.Bundleable.Creator,
    com.shopify.buy3.Storefront.ProductQueryDefinition, com.shopify.buy3.Storefront.a8_2, com.shopify.buy3.Storefront.ImageQueryDefinition {
    /**
     * Read only by the product selection: 6 writes just the title field, and every other value,
     * including the 0 and 11 of the shared instances, takes the default branch and writes the full
     * field set.
     */
    public final int kind;

    public static final ProductQuery FULL = new ProductQuery(0);
    public static final ProductQuery TITLE = new ProductQuery(6);
    public static final ProductQuery ALT = new ProductQuery(11);

    public ProductQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Each of the four ints is read only when its key is present; otherwise the fallbacks are
        // 0, 0, 1 and 1 in that order, so an empty bundle yields MediaAttributes(0, 0, 1, 1,
        // null).
        return new MediaAttributes(bundle.containsKey(MediaAttributes.keyForField(0)) ? bundle.getInt(MediaAttributes.keyForField(0)) : 0, bundle.containsKey(MediaAttributes.keyForField(1)) ? bundle.getInt(MediaAttributes.keyForField(1)) : 0, bundle.containsKey(MediaAttributes.keyForField(2)) ? bundle.getInt(MediaAttributes.keyForField(2)) : 1, bundle.containsKey(MediaAttributes.keyForField(3)) ? bundle.getInt(MediaAttributes.keyForField(3)) : 1, null);
    }

    @Override
    public final void f(com.shopify.buy3.Storefront.z7_2 modelsQuery) {
        // A new writer is created on every call rather than reused.
        modelsQuery.f(new ProductQueryWriter());
    }

    @Override
    public final void define(com.shopify.buy3.Storefront.ProductQuery queryWriter) {
        // The short case returns right after one field, so nothing else is appended to the builder
        // for kind 6.
        switch (this.kind) {
            case 6:
                queryWriter.b("title");
                return;
            default:
                queryWriter.b("priceRange");
                // Braces opened here are closed by the appends that follow the helper call, so the
                // price block stays balanced before the next field name is written.
                queryWriter.a.append('{');
                androidx.constraintlayout.core.state.l_2.a(queryWriter.a, "minVariantPrice", '{', "currencyCode", ',');
                queryWriter.a.append("amount").append('}');
                queryWriter.a.append('}');
                queryWriter.b("compareAtPriceRange");
                queryWriter.a.append('{');
                androidx.constraintlayout.core.state.l_2.a(queryWriter.a, "minVariantPrice", '{', "currencyCode", ',');
                queryWriter.a.append("amount").append('}');
                queryWriter.a.append('}');
                queryWriter.b("descriptionHtml");
                queryWriter.b("title");
                queryWriter.b("handle");
                queryWriter.b("onlineStoreUrl");
                queryWriter.b("availableForSale");
                queryWriter.b("tags");
                // The identifier list is fetched before any metafields text is written, so the
                // argument list below is built from one snapshot of it.
                List<com.shopify.buy3.Storefront.p5_2> identifiers = AppUtils.getMetafieldIdentifiers();
                queryWriter.b("metafields");
                queryWriter.a.append("(identifiers:");
                queryWriter.a.append('[');
                // The separator starts empty and becomes a comma after the first item, so two
                // identifiers give "[a,b]" with no leading comma, and an empty list gives
                // "(identifiers:[])".
                String separator = "";
                for (com.shopify.buy3.Storefront.p5_2 identifier : identifiers) {
                    queryWriter.a.append(separator);
                    identifier.a(queryWriter.a);
                    separator = ",";
                }
                queryWriter.a.append(']');
                queryWriter.a.append(')');
                queryWriter.a.append('{');
                // The metafield query shares the builder, so namespace, key, value, type and
                // description land inside the brace opened just above and before the closing brace
                // below.
                com.shopify.buy3.Storefront.MetafieldQuery metafieldQuery = new com.shopify.buy3.Storefront.MetafieldQuery(queryWriter.a);
                metafieldQuery.b("namespace");
                metafieldQuery.b("key");
                metafieldQuery.b("value");
                metafieldQuery.b("type");
                metafieldQuery.b("description");
                queryWriter.a.append('}');
                queryWriter.b("collections");
                StringBuilder collectionsArgs = queryWriter.a;
                // The argument block follows the pattern used again for media, images and
                // variants: with a non-null limit and a fresh name set, "first" is accepted once
                // and the text becomes "collections(first:250)".
                HashSet collectionsArgNames = new HashSet();
                Integer collectionsFirst = 250;
                boolean collectionsNoArgs = collectionsFirst == null;
                if (!collectionsNoArgs) {
                    if (collectionsArgNames.add("first")) {
                        collectionsArgs.append('(');
                        collectionsArgs.append("first");
                        collectionsArgs.append(':');
                        queryWriter.a.append(collectionsFirst);
                        collectionsNoArgs = false;
                    } else {
                        throw new RuntimeException("Already specified argument first");
                    }
                }
                // The closing parenthesis is written only when the opening one was, keeping the
                // argument list balanced.
                if (!collectionsNoArgs) {
                    collectionsArgs.append(')');
                }
                // Connection fields are nested as edges{node{...}}, so three braces open here and
                // exactly three are closed after the title field.
                queryWriter.a.append('{');
                queryWriter.a.append("edges");
                queryWriter.a.append('{');
                queryWriter.a.append("node");
                queryWriter.a.append('{');
                com.shopify.buy3.Storefront.CollectionQuery collectionQuery = new com.shopify.buy3.Storefront.CollectionQuery(queryWriter.a);
                collectionQuery.b("title");
                queryWriter.a.append('}');
                queryWriter.a.append('}');
                queryWriter.a.append('}');
                queryWriter.b("options");
                new HashSet();
                queryWriter.a.append('{');
                com.shopify.buy3.Storefront.ProductOptionQuery optionQuery = new com.shopify.buy3.Storefront.ProductOptionQuery(queryWriter.a);
                optionQuery.b("name");
                optionQuery.b("values");
                queryWriter.a.append('}');
                queryWriter.b("productType");
                queryWriter.b("vendor");
                queryWriter.b("description");
                new HashSet();
                queryWriter.b("compareAtPriceRange");
                queryWriter.a.append('{');
                androidx.constraintlayout.core.state.l_2.a(queryWriter.a, "minVariantPrice", '{', "amount", ',');
                // The helper calls write price fields that include a maxVariantPrice entry, and
                // the two appends below close that block and the range itself.
                androidx.constraintlayout.core.state.ArgumentAppender.appendFields(queryWriter.a, "currencyCode", '}', ',', "maxVariantPrice");
                androidx.constraintlayout.core.state.t_2.a(queryWriter.a, '{', "amount", ',', "currencyCode");
                queryWriter.a.append('}');
                queryWriter.a.append('}');
                queryWriter.b("priceRange");
                queryWriter.a.append('{');
                androidx.constraintlayout.core.state.l_2.a(queryWriter.a, "minVariantPrice", '{', "amount", ',');
                androidx.constraintlayout.core.state.ArgumentAppender.appendFields(queryWriter.a, "currencyCode", '}', ',', "maxVariantPrice");
                androidx.constraintlayout.core.state.t_2.a(queryWriter.a, '{', "currencyCode", ',', "amount");
                queryWriter.a.append('}');
                queryWriter.a.append('}');
                queryWriter.b("media");
                StringBuilder mediaArgs = queryWriter.a;
                HashSet mediaArgNames = new HashSet();
                Integer mediaFirst = 250;
                boolean mediaNoArgs = mediaFirst == null;
                if (!mediaNoArgs) {
                    if (mediaArgNames.add("first")) {
                        mediaArgs.append('(');
                        mediaArgs.append("first");
                        mediaArgs.append(':');
                        queryWriter.a.append(mediaFirst);
                        mediaNoArgs = false;
                    } else {
                        throw new RuntimeException("Already specified argument first");
                    }
                }
                if (!mediaNoArgs) {
                    mediaArgs.append(')');
                }
                queryWriter.a.append('{');
                queryWriter.a.append("edges");
                queryWriter.a.append('{');
                // The media node's fields are written by the shared MediaSelection instance into a
                // MediaQuery over the same builder.
                MediaSelection mediaFields = MediaSelection.INSTANCE;
                queryWriter.a.append("node");
                queryWriter.a.append('{');
                mediaFields.b(new com.shopify.buy3.Storefront.MediaQuery(queryWriter.a));
                queryWriter.a.append('}');
                queryWriter.a.append('}');
                queryWriter.a.append('}');
                queryWriter.e(QueryWriter.modeEleven);
                queryWriter.b("images");
                StringBuilder imagesArgs = queryWriter.a;
                HashSet imagesArgNames = new HashSet();
                Integer imagesFirst = 250;
                boolean imagesNoArgs = imagesFirst == null;
                if (!imagesNoArgs) {
                    if (imagesArgNames.add("first")) {
                        imagesArgs.append('(');
                        imagesArgs.append("first");
                        imagesArgs.append(':');
                        queryWriter.a.append(imagesFirst);
                        imagesNoArgs = false;
                    } else {
                        throw new RuntimeException("Already specified argument first");
                    }
                }
                if (!imagesNoArgs) {
                    imagesArgs.append(')');
                }
                queryWriter.a.append('{');
                queryWriter.a.append("edges");
                queryWriter.a.append('{');
                queryWriter.a.append("node");
                queryWriter.a.append('{');
                // The image node selection matches what define(ImageQuery) writes: id followed by
                // the d() call.
                com.shopify.buy3.Storefront.ImageQuery imageQuery = new com.shopify.buy3.Storefront.ImageQuery(queryWriter.a);
                imageQuery.b("id");
                imageQuery.d();
                queryWriter.a.append('}');
                queryWriter.a.append('}');
                queryWriter.a.append('}');
                queryWriter.b("variants");
                StringBuilder variantsArgs = queryWriter.a;
                HashSet variantsArgNames = new HashSet();
                Integer variantsFirst = 250;
                boolean variantsNoArgs = variantsFirst == null;
                if (!variantsNoArgs) {
                    if (variantsArgNames.add("first")) {
                        variantsArgs.append('(');
                        variantsArgs.append("first");
                        variantsArgs.append(':');
                        queryWriter.a.append(variantsFirst);
                        variantsNoArgs = false;
                    } else {
                        throw new RuntimeException("Already specified argument first");
                    }
                }
                if (!variantsNoArgs) {
                    variantsArgs.append(')');
                }
                queryWriter.a.append('{');
                queryWriter.a.append("edges");
                queryWriter.a.append('{');
                // The variant node's fields come from the shared MultiTypeHandler instance through
                // a ProductVariantQuery over the same builder.
                androidx.constraintlayout.core.state.MultiTypeHandler variantFields = androidx.constraintlayout.core.state.MultiTypeHandler.INSTANCE_13;
                queryWriter.a.append("node");
                queryWriter.a.append('{');
                variantFields.a(new com.shopify.buy3.Storefront.ProductVariantQuery(queryWriter.a));
                queryWriter.a.append('}');
                queryWriter.a.append('}');
                queryWriter.a.append('}');
                return;
        }
    }

    @Override
    public final void define(com.shopify.buy3.Storefront.ImageQuery imageQuery) {
        // Writes the same image selection regardless of kind.
        imageQuery.b("id");
        imageQuery.d();
    }

    @Override
    public final Object apply(Object obj) {
        // Yields true for any cursor with at least one row and false for an empty one, so for
        // example a count of 0 gives Boolean.FALSE.
        return Boolean.valueOf(((Cursor) obj).getCount() > 0);
    }
}
