/*
 * Binds ApiResponseCallback to an ArrayList of ShowcaseItemDto; any behaviour comes from the base
 * class.
 */
package app.bootstrap;

import io.swagger.client.model.ShowcaseItemDto;

import java.util.ArrayList;

import callback.ApiResponseCallback;

public class ShowcaseItemsCallback extends ApiResponseCallback<ArrayList<ShowcaseItemDto>> {

    public ShowcaseItemsCallback(AppInitializer callback) {
    }

}
