/*
 * Continues AppInitializer's start-up. When the languages answer arrives, it stores the outcome.
 * It then calls translateMenus on the loader with the menus and config it was built with.
 */
package app.bootstrap;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import java.util.List;

import app.callbacks.RealmStore;
import app.data.MenuItem;
import io.swagger.client.model.InitialDataConfigDto;

/**
 * The shop's languages are known (or could not be read): they are kept on the application, the
 * multi-language flag is stored, and the menus go on to translation and saving.
 */
public final class MenuLoadCallback implements ResultCallback {
    public final AppInitializer loader;
    public final List<MenuItem> menus;
    public final InitialDataConfigDto initialDataConfigDto;

    public MenuLoadCallback(AppInitializer loader, List<MenuItem> menus, InitialDataConfigDto initialDataConfigDto) {
        this.loader = loader;
        this.menus = menus;
        this.initialDataConfigDto = initialDataConfigDto;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        if (success) {
            // Only a success replaces the application's language list. A failure leaves the
            // earlier list in place.
            BelritoApplication.instance.languages = (List<String>) results[0];
        }
        // The stored flag is the success value itself, so a failed read turns it off.
        RealmStore.setSettingsFlag(success);
        // Runs whether or not the languages were read, so start-up always reaches the menu step.
        loader.translateMenus(menus, initialDataConfigDto);
    }
}
