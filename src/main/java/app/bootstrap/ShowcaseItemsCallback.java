package app.bootstrap;

import io.swagger.client.model.ShowcaseItemDto;

import java.util.ArrayList;

import w6.a_2;

/**
 * The AppInitializer argument is neither stored nor used.
 */
public class ShowcaseItemsCallback extends a_2<ArrayList<ShowcaseItemDto>> {

    public ShowcaseItemsCallback(AppInitializer callback) {
    }

}
