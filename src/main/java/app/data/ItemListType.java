/*
 * Fixes ApiResponseCallback's type argument to ArrayList<CountryDefault> as a named type.
 */
package app.data;

import callback.ApiResponseCallback;

import java.util.ArrayList;

public class ItemListType extends ApiResponseCallback<ArrayList<CountryDefault>> {
}
