/*
 * Exists only to bind ApiResponseCallback's type parameter to ArrayList<Product>.
 */
package app.bootstrap;

import callback.ApiResponseCallback;
import app.data.Product;

import java.util.ArrayList;

public class ProductListTypeToken extends ApiResponseCallback<ArrayList<Product>> {

    public ProductListTypeToken() {
    }
}
