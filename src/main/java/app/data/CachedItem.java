/*
 * Stores one cached record as a Realm object keyed by primaryKey. It holds text fields (value,
 * type, title, code, subtitle, link), a numeric position, and creation and update dates. Each
 * short-named accessor reads or writes exactly one field. getTitle/setTitle and
 * getDescription/setDescription give word-named access to the same title and value fields that the
 * short accessors use.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.x4_2;

import java.util.Date;

public class CachedItem extends RealmObject implements x4_2 {
    @PrimaryKey
    public String primaryKey;
    public String value;
    public String type;
    public String title;
    public long position;
    public String code;
    public String subtitle;
    /** The page's web address. */
    public String link;
    public Date createDate;
    public Date updateDate;

    public CachedItem() {
        // Realm proxies need their object context set up on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String c() {
        return title;
    }

    @Override
    public long b1() {
        return position;
    }

    @Override
    public void M(String code) {
        this.code = code;
    }

    @Override
    public void Jb(long position) {
        this.position = position;
    }

    @Override
    public String R() {
        return type;
    }

    @Override
    public void a0(String value) {
        this.value = value;
    }

    @Override
    public void S(String type) {
        this.type = type;
    }

    @Override
    public String J() {
        return value;
    }

    @Override
    public void d(String title) {
        this.title = title;
    }

    @Override
    public String O() {
        return code;
    }

    @Override
    public Date i() {
        return createDate;
    }

    @Override
    public Date j() {
        return updateDate;
    }

    @Override
    public void m(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public void k(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String k8() {
        return primaryKey;
    }

    @Override
    public void v4(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public String s() {
        return subtitle;
    }

    @Override
    public void t(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Reads the same title field that c() returns and d() sets, so the two pairs can be used
     * interchangeably.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** A page's description is its content, held in value. */
    public String getDescription() {
        return value;
    }

    /**
     * Writes the value field, so J() returns the new text afterwards and a0() can overwrite it
     * again.
     */
    public void setDescription(String description) {
        this.value = description;
    }
}
