/*
 * Persists one collection as a Realm record keyed by integer rowId, holding a title, one
 * CollectionInfo and a list of CollectionItem entries.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Collection2 extends RealmObject implements io.realm.q2_2 {
    /**
     * Because rowId is the primary key, one stored record exists per row.
     */
    @PrimaryKey
    public int rowId;
    public String title;
    public CollectionInfo info;
    public RealmList<CollectionItem> items;

    public Collection2() {
    }

    /**
     * Each interface accessor below reads or writes exactly one field.
     */
    @Override
    public int Dc() {
        return this.rowId;
    }

    @Override
    public void ka(int rowId2) {
        this.rowId = rowId2;
    }

    @Override
    public String V7() {
        return this.title;
    }

    @Override
    public void G3(String title2) {
        this.title = title2;
    }

    @Override
    public CollectionInfo G2() {
        return this.info;
    }

    @Override
    public void Pa(CollectionInfo info2) {
        this.info = info2;
    }

    @Override
    public RealmList kd() {
        return this.items;
    }

    @Override
    public void Ha(RealmList items2) {
        this.items = items2;
    }
}
