/*
 * Realm-stored tab config: one linked Settings row of three flags and a list of Tab rows, each
 * nested class being a Realm-stored type of its own.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;

/** The product detail page's tab config: display settings and the configured info tabs. */
public class ProductDetailConfig extends RealmObject {
    public Settings settings;
    public RealmList<Tab> detailTabs;

    public static class Settings extends RealmObject {
        /**
         * Primitive flags, so an unset one reads as false.
         */
        public boolean descriptionOutsideTabs, uppercaseTitles, tagTabsEnabled;

        /** The description is shown in the page's own web view rather than as the first tab. */
        public boolean isDescriptionOutsideTabs() { return descriptionOutsideTabs; }
        public boolean isUppercaseTitles() { return uppercaseTitles; }
        /** Product tags "__tab<n>:<page handle>" place pages among the tabs. */
        public boolean isTagTabsEnabled() { return tagTabsEnabled; }
    }

    /** One configured tab; a METAFIELD tab takes its value from the product metafield named here. */
    public static class Tab extends RealmObject {
        public String type, title, link, description;
        /**
         * A single linked Banner row, which may be null like any Realm link.
         */
        public Banner metafield;
    }
}
