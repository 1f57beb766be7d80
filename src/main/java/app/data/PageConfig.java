/*
 * Realm-stored list of Service rows, each a type with a Source; the nested classes are
 * Realm-stored types of their own, linked from their parent.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;

/** Pages shown on the product detail page: by page id, or by a page id held in a product metafield. */
public class PageConfig extends RealmObject {
    public RealmList<Service> pageServices;

    public RealmList<Service> getPageServices() { return pageServices; }

    /** type PAGEID or PAGEREF_METAFIELD. */
    public static class Service extends RealmObject {
        public String type;
        public Source source;

        public String getType() { return type; }
        public Source getSource() { return source; }
    }

    public static class Source extends RealmObject {
        /**
         * A boxed Long, so pageId may be null; namespace and key are plain strings.
         */
        public Long pageId;
        public String namespace, key;

        public Long getPageId() { return pageId; }
        public String getNamespace() { return namespace; }
        public String getKey() { return key; }
    }
}
