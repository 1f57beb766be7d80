/*
 * Realm object for one showcase block keyed by primaryKey. It holds title, code, label and kind
 * strings, an Integer count and four Boolean flags. Each accessor reads or writes a single field.
 * Equality and hashing use only the primary key. Every field is a wrapper type and starts as null.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.z4_2;

import java.util.Objects;

public class ShowcaseBlock extends RealmObject implements z4_2 {
    @PrimaryKey
    public String primaryKey;
    public String title;
    public String code;
    public Boolean enabled;
    public String label;
    public String kind;
    public Integer count;
    public Boolean visible;
    public Boolean flagged;
    public Boolean archived;

    public ShowcaseBlock() {
        // Realm proxies need their object context set up on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // After the context injection, the constructor passes null to all ten setters, so each
        // field is initialised through its setter rather than by direct assignment.
        pc(null); y1(null); X9(null); B5(null); h1(null);
        a6(null); e(null); B(null); o1(null); Ud(null);
    }

    /**
     * Blocks are equal when Hd(), the primaryKey, matches; all other fields are ignored. Two
     * blocks whose keys are both null also compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ShowcaseBlock that = (ShowcaseBlock) other;
        return Objects.equals(Hd(), that.Hd());
    }

    /**
     * Uses the key's hash, or 0 for a null key, which agrees with equals.
     */
    @Override
    public int hashCode() {
        return Hd() != null ? Hd().hashCode() : 0;
    }

    @Override
    public Integer A() {
        return count;
    }

    @Override
    public void B(Integer count) {
        this.count = count;
    }

    @Override
    public void B5(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Boolean E4() {
        return enabled;
    }

    @Override
    public Boolean G7() {
        return flagged;
    }

    /**
     * Primary key accessor used by equals and hashCode; pc() is its setter.
     */
    @Override
    public String Hd() {
        return primaryKey;
    }

    @Override
    public String Rd() {
        return code;
    }

    @Override
    public String S0() {
        return kind;
    }

    @Override
    public void Ud(Boolean archived) {
        this.archived = archived;
    }

    @Override
    public void X9(String code) {
        this.code = code;
    }

    @Override
    public void a6(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public void e(String label) {
        this.label = label;
    }

    @Override
    public String h() {
        return label;
    }

    @Override
    public void h1(String kind) {
        this.kind = kind;
    }

    @Override
    public String h7() {
        return title;
    }

    @Override
    public void o1(Boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public void pc(String id) {
        this.primaryKey = id;
    }

    @Override
    public Boolean s4() {
        return visible;
    }

    @Override
    public Boolean xa() {
        return archived;
    }

    @Override
    public void y1(String title) {
        this.title = title;
    }

}
