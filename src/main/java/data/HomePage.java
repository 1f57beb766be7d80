/*
 * Realm model of home-page widget settings: a global active flag, a nested BasketSettings whose
 * flag ties widgets to an empty basket, and the list of widgets.
 */
package data;

import io.realm.RealmList;
import io.realm.RealmObject;

/** The home-page settings the basket reads: its widgets and when they show. */
public class HomePage extends RealmObject {
    public boolean widgetsActive;
    public BasketSettings basketSettings;
    public RealmList<Widget> widgets;

    public boolean isWidgetsActive() { return widgetsActive; }
    public BasketSettings getBasketSettings() { return basketSettings; }
    public RealmList<Widget> getWidgets() { return widgets; }

    /**
     * Its own Realm object, stored separately and referenced from basketSettings.
     */
    public static class BasketSettings extends RealmObject {
        public boolean onlyForEmptyBasket;

        public boolean isOnlyForEmptyBasket() { return onlyForEmptyBasket; }
    }
}
