/*
 * Receives one page of loaded products with its cursor, total count, next-page flag, all variants
 * and the bulk count; the first three may be null.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import app.data.Product;

import java.util.List;

public interface ProductsLoadListener {
    void onProductsLoaded(
            @Nullable List<Product> products,
            @Nullable String cursor,
            @Nullable Integer totalCount,
            Boolean hasNextPage,
            List<com.shopify.buy3.b_2.e5_2> allVariants,
            int bulkCount
    );

}
