/*
 * Fixes ApiResponseCallback's type argument to ArrayList<ReviewSortKey>, adding no fields or
 * behaviour.
 */
package app.bootstrap;

import app.data.ReviewSortKey;
import callback.ApiResponseCallback;

import java.util.ArrayList;

public class CollectionTypeToken
extends ApiResponseCallback<ArrayList<ReviewSortKey>> {
    public CollectionTypeToken(AppInitializer appInitializer) {
    }
}
