/*
 * Applies the outcome of removing a showcase item to its AppInitializer. When removed is true it
 * drops that item's a() key from loadedSections, then calls notifyLoaded if removeAll is set or
 * onLateLoaded with the index otherwise; when false it passes a new, message-less Exception to the
 * owner's LoadCallback, if one is set, with a ConfirmCollectionCallback for the owner.
 */
package app.bootstrap;

import java.util.Objects;

import app.callbacks.LoadCallback;
import app.data.ShowcaseItem;
import io.realm.x0_2;

public final class RemoveItemTask
implements Runnable {
    public final AppInitializer owner;
    public final boolean removed;
    public final x0_2 items;
    public final int index;
    public final boolean removeAll;

    @Override
    public final void run() {
        AppInitializer owner = this.owner;
        Objects.requireNonNull(owner);
        if (this.removed) {
            // index must be within items, or get throws.
            owner.loadedSections.remove(((ShowcaseItem)this.items.get(this.index)).a());
            if (this.removeAll) {
                owner.notifyLoaded();
            } else {
                owner.onLateLoaded(this.index);
            }
        } else {
            Exception exception = new Exception();
            LoadCallback errorHandler = owner.callback;
            if (errorHandler != null) {
                errorHandler.onLoadFailed(owner, exception, 0, new ConfirmCollectionCallback(owner, 0));
            }
        }
    }

    public RemoveItemTask(AppInitializer appInitializer, boolean bl, x0_2 realmList, int n, boolean bl2) {
        this.owner = appInitializer;
        this.removed = bl;
        this.items = realmList;
        this.index = n;
        this.removeAll = bl2;
    }
}
