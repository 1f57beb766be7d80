/*
 * Abstract base: subclasses supply the ApiCallback methods, and this class only fixes owner at
 * construction.
 */
package app.bootstrap;

import java.util.List;

import io.swagger.client.ApiCallback;
import io.swagger.client.model.ShowcaseItemDto;

/**
 * Answer of the showcases request made by loadShowcases; owner is the initializer whose pending
 * "showcase" section the answer completes.
 */
public abstract class ShowcaseCallback implements ApiCallback<List<ShowcaseItemDto>> {
    public final AppInitializer owner;

    public ShowcaseCallback(AppInitializer owner) {
        this.owner = owner;
    }
}
