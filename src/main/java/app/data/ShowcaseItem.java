/*
 * Realm object for one showcase entry keyed by id. It holds display texts, layout flags, a media
 * image and a list of ShowcaseEntry children. equals, hashCode and toString all use the same
 * eleven fields: id, active, applicationId, applicationVersionId, createDate, items, menuId,
 * sequence, title, type and updateDate; the display and layout fields take no part. The OrEmpty
 * helpers turn null texts into empty strings, and the three getTarget methods supply navigation
 * values built from the fields.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.b6_2;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

public class ShowcaseItem extends RealmObject implements b6_2 {
    @PrimaryKey
    public String id;
    public Boolean active;
    public String applicationId;
    public String applicationVersionId;
    public Date createDate;
    /**
     * Child entries. The constructor starts this as an empty RealmList, and its contents take part
     * in equals and hashCode.
     */
    public RealmList<ShowcaseEntry> items;
    public String menuId;
    public Integer sequence;
    public String title;
    public String type;
    public Date updateDate;
    public String description;
    public String subtitle;
    public String linkText;
    public String iconUrl;
    public String caption;
    public String footerText;
    public String extra;
    public String headerText;
    public String buttonText;
    public String footer;
    public ProductImage media;

    public Boolean showHeader;
    public Boolean showFooter;
    public String iconName;
    public String hint;
    public Boolean showCaption;
    public String buttonLabel;
    public Integer priority;
    public Boolean featured;
    public Boolean hidden;
    public Boolean pinned;
    public Boolean highlighted;
    public Boolean fullWidth;
    public Boolean showIcon;
    public Boolean showHint;
    public String textAlign;
    public String imageAlign;
    public String countdownEndDate;
    public String countdownColor;
    public Boolean countdownEnabled;

    public ShowcaseItem() {
        // Realm proxies need their object context set up on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after the context injection and resets the eleven equality fields through their
        // setters. items gets a new empty RealmList instead of null, so Sd() is non-null on a
        // fresh object.
        b(null); o(null); r(null); H(null);
        m(null); o8(new RealmList<>()); t(null); B(null); d(null);
        g(null); k(null);
    }

    /**
     * Compares all eleven fields with Objects.equals, so nulls match nulls. Two items with the
     * same id but different child lists or dates are therefore unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ShowcaseItem that = (ShowcaseItem) other;
        return Objects.equals(a(), that.a()) &&
                Objects.equals(l(), that.l()) &&
                Objects.equals(q(), that.q()) &&
                Objects.equals(I(), that.I()) &&
                Objects.equals(i(), that.i()) &&
                Objects.equals(Sd(), that.Sd()) &&
                Objects.equals(s(), that.s()) &&
                Objects.equals(A(), that.A()) &&
                Objects.equals(c(), that.c()) &&
                Objects.equals(f(), that.f()) &&
                Objects.equals(j(), that.j());
    }

    /**
     * Hashes the same eleven fields in the same order that equals compares them, keeping the two
     * consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(a(), l(), q(), I(),
                i(), Sd(), s(), A(), c(), f(), j());
    }

    /**
     * Returns the subtitle, or an empty string when it is null; the OrEmpty helpers below do the
     * same for description, type and linkText.
     */
    public String getSubtitleOrEmpty() {
        return s6() == null ? "" : s6();
    }

    public String getDescriptionOrEmpty() {
        return q8() == null ? "" : q8();
    }

    public String getTypeOrEmpty() {
        return f() == null ? "" : f();
    }

    public String getLinkTextOrEmpty() {
        return a2() == null ? "" : a2();
    }

    /** A block opens its collection (the collection id it is loaded from), under its title. */
    public String getTarget() {
        // Returns Nc(), which reads the buttonLabel field written through w7().
        return Nc();
    }

    /**
     * Always returns "CATEGORY", whatever the item's own type field holds.
     */
    public String getTargetType() {
        return "CATEGORY";
    }

    /**
     * Returns the title through c(), the value that d() writes.
     */
    public String getTargetTitle() {
        return c();
    }

    /**
     * Prints the same eleven fields that equals uses, quoting only id, menuId, title and type.
     * items appears through the list's own toString.
     */
    @Override
    public String toString() {
        return "ShowcaseItem{" +
                "id='" + a() + '\'' +
                ", active=" + l() +
                ", applicationId=" + q() +
                ", applicationVersionId=" + I() +
                ", createDate=" + i() +
                ", items=" + Sd() +
                ", menuId='" + s() + '\'' +
                ", sequence=" + A() +
                ", title='" + c() + '\'' +
                ", type='" + f() + '\'' +
                ", updateDate=" + j() +
                '}';
    }

    @Override
    public Integer A() {
        return sequence;
    }

    @Override
    public void B(Integer sequence) {
        this.sequence = sequence;
    }

    @Override
    public void B2(Boolean showIcon) {
        this.showIcon = showIcon;
    }

    @Override
    public void Ba(Boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public String Ca() {
        return iconUrl;
    }

    @Override
    public void F7(ProductImage media) {
        this.media = media;
    }

    @Override
    public void Fa(String iconName) {
        this.iconName = iconName;
    }

    @Override
    public void H(String applicationVersionId) {
        this.applicationVersionId = applicationVersionId;
    }

    @Override
    public Boolean H3() {
        return showCaption;
    }

    @Override
    public String I() {
        return applicationVersionId;
    }

    @Override
    public void I8(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public ProductImage K3() {
        return media;
    }

    /**
     * Backs getTarget. buttonLabel is a separate field from buttonText, which R9() and g4()
     * handle.
     */
    @Override
    public String Nc() {
        return buttonLabel;
    }

    @Override
    public String Pc() {
        return hint;
    }

    @Override
    public void Q3(Integer priority) {
        this.priority = priority;
    }

    @Override
    public Boolean Q8() {
        return highlighted;
    }

    @Override
    public void Qd(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public Boolean R8() {
        return fullWidth;
    }

    @Override
    public String R9() {
        return buttonText;
    }

    @Override
    public String S2() {
        return headerText;
    }

    @Override
    public String S7() {
        return iconName;
    }

    @Override
    public RealmList<ShowcaseEntry> Sd() {
        return items;
    }

    @Override
    public Boolean T1() {
        return showHint;
    }

    @Override
    public void T5(Boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    @Override
    public void Wc(Boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public void Wd(String linkText) {
        this.linkText = linkText;
    }

    @Override
    public void X6(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void Xd(Boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Primary key accessor; b() sets it, and it comes first in equals, hashCode and toString.
     */
    @Override
    public String a() {
        return id;
    }

    @Override
    public String a2() {
        return linkText;
    }

    @Override
    public void a9(String extra) {
        this.extra = extra;
    }

    @Override
    public void b(String id) {
        this.id = id;
    }

    @Override
    public Boolean b9() {
        return showIcon;
    }

    @Override
    public String bc() {
        return caption;
    }

    @Override
    public String c() {
        return title;
    }

    @Override
    public void c2(Boolean showHint) {
        this.showHint = showHint;
    }

    @Override
    public void c4(String hint) {
        this.hint = hint;
    }

    @Override
    public void d(String title) {
        this.title = title;
    }

    @Override
    public String f() {
        return type;
    }

    @Override
    public void g(String type) {
        this.type = type;
    }

    @Override
    public void g4(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public Date i() {
        return createDate;
    }

    @Override
    public void i8(String description) {
        this.description = description;
    }

    @Override
    public void ia(String caption) {
        this.caption = caption;
    }

    @Override
    public Date j() {
        return updateDate;
    }

    @Override
    public String j2() {
        return extra;
    }

    @Override
    public void k(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public Boolean l() {
        return active;
    }

    @Override
    public void m(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public void o(Boolean active) {
        this.active = active;
    }

    @Override
    public Boolean o5() {
        return showFooter;
    }

    @Override
    public void o8(RealmList<ShowcaseEntry> items) {
        this.items = items;
    }

    /**
     * footer and footerText are separate fields: oa() and pb() handle footer, while v5() and p5()
     * handle footerText.
     */
    @Override
    public String oa() {
        return footer;
    }

    @Override
    public void p1(Boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public void p5(String footerText) {
        this.footerText = footerText;
    }

    @Override
    public void pb(String footer) {
        this.footer = footer;
    }

    @Override
    public String q() {
        return applicationId;
    }

    /**
     * Description read by getDescriptionOrEmpty; i8() writes it.
     */
    @Override
    public String q8() {
        return description;
    }

    @Override
    public void qd(Boolean featured) {
        this.featured = featured;
    }

    @Override
    public void r(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public String s() {
        return menuId;
    }

    @Override
    public String s6() {
        return subtitle;
    }

    @Override
    public Boolean s7() {
        return hidden;
    }

    @Override
    public void t(String menuId) {
        this.menuId = menuId;
    }

    @Override
    public void t3(Boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public Boolean u1() {
        return pinned;
    }

    @Override
    public Integer uc() {
        return priority;
    }

    @Override
    public String v5() {
        return footerText;
    }

    @Override
    public void w7(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    @Override
    public void y6(Boolean showCaption) {
        this.showCaption = showCaption;
    }

    @Override
    public Boolean z5() {
        return showHeader;
    }

    @Override
    public Boolean za() {
        return featured;
    }

}
