package app.bootstrap;

import java.util.List;

import app.callbacks.RealmStore;

/**
 * Reusable {@link Runnable} holding a list, a {@link ResultCallback} and an action index.
 *
 * <ul>
 *   <li>{@code 0} — deliver the list to the callback (no db save)</li>
 *   <li>{@code 1} — save to the <em>category</em> Realm dataset, then deliver to the callback</li>
 *   <li>{@code 2} — save to the <em>menu</em> Realm dataset, then deliver to the callback</li>
 *   <li>any other — save to the <em>product</em> Realm dataset, then deliver to the callback</li>
 * </ul>
 */
public final class ListActionRunnable implements Runnable {

    public final List items;
    public final ResultCallback callback;
    public final int mode; // 0 = no db save, 1 = save categories, 2 = save menu, otherwise save products

    /**
     * Any mode other than 0, 1 or 2 keeps its value and later runs the product-save branch. For
     * example, mode 3 saves products.
     */
    public ListActionRunnable(List items, ResultCallback callback, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0: // no db save
                this.items = items;
                this.callback = callback;
                break;
            default:
            case 1: // save categories
            case 2: // save menu
                this.items = items;
                this.callback = callback;
                break;
        }
    }

    /**
     * This overload always produces mode 0, so the list is delivered without any Realm save.
     */
    public ListActionRunnable(ResultCallback callback, List items) {
        this.mode = 0;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void run() {
        // In every saving mode the save finishes before the callback fires, so the callback can
        // read the stored data. If a save throws, the callback is never called.
        switch (mode) {
            case 0: // no db save
                this.callback.onResult(true, this.items);
                break;
            case 1: // save categories
                List categories = items;
                ResultCallback categoriesCallback = callback;
                RealmStore.saveCategories(categories);
                categoriesCallback.onResult(true, categories);
                break;
            case 2: // save menu
                List menu = items;
                ResultCallback menuCallback = callback;
                RealmStore.saveAllEntries(menu);
                menuCallback.onResult(true, menu);
                break;
            default: // save products
                List products = items;
                ResultCallback productsCallback = callback;
                RealmStore.saveProductsPreservingFields(products);
                productsCallback.onResult(true, products);
                break;
        }
    }
}
