/*
 * Single-method callback that is handed a selected ProductSortOption.
 */
package app.callbacks;

import app.data.ProductSortOption;

public interface ItemCallback {
    void accept(ProductSortOption selectedProductSortOption);
}
