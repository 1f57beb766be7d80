/*
 * The listener is registered for failed place lookups. Any exception replaces the app's shared
 * autocomplete session token with a fresh one, so later suggestions start a new session instead of
 * staying in the failed one.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.belrito.BelritoApplication;

/** A failed place lookup: the next suggestions start a new autocomplete session. */
public final class PlaceFetchFailureListener implements OnFailureListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final PlaceFetchFailureListener INSTANCE = new PlaceFetchFailureListener();

    @Override
    public void onFailure(@NonNull Exception e) {
        BelritoApplication.instance.autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    }
}
