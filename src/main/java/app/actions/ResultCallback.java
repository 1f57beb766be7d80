/*
 * Callback that receives a count, text, sort option and products load listener together.
 */
package app.actions;

import app.callbacks.ProductsLoadListener;
import app.data.ProductSortOption;

public interface ResultCallback {
    void onResult(int count, String text, ProductSortOption sortOption, ProductsLoadListener listener);
}
