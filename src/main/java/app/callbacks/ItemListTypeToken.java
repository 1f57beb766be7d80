/*
 * An empty subclass that binds ApiResponseCallback to the type ArrayList<SizeChart>.
 */
package app.callbacks;

import java.util.ArrayList;

import sizechart.SizeChart;
import callback.ApiResponseCallback;

public class ItemListTypeToken extends ApiResponseCallback<ArrayList<SizeChart>> {
}
