/*
 * Realm model of one media item: an id, its url and a thumbnail url; only url has a getter.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

/**
 * Realm-stored model named by the Realm accessor interfaces (io.realm); its fields come with the
 * code that reads them.
 */
public class Media extends RealmObject {
    public String id, url, thumbnailUrl;

    public String getUrl() { return url; }
}
