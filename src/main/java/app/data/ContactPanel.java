/*
 * Holds up to two contact links for one panel position, stored in Realm with the position as
 * primary key, and binds them to Android views. bindViews decides for each link whether to render
 * an icon or text, based on the view's type. bindClickListener attaches a click handler chosen by
 * an exact match on the link's kind string from f(). Equality and hashing rest on position alone.
 * The bind methods read the links through U3() and x6() rather than the fields directly.
 */
package app.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import app.callbacks.RealmStore;
import app.res.R;
import com.google.android.exoplayer2.ui.u_2;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.k3_2;
import io.realm.n0_2;

public class ContactPanel extends RealmObject implements k3_2 {
    /**
     * Primary key, and the only field that equals and hashCode look at.
     */
    @PrimaryKey
    public int position;
    /**
     * Main link, read by U3() and set by u4(); bindViews puts it into the primary view.
     */
    public ContactLink link;
    /**
     * Second link, read by x6() and set by ec(); bindViews puts it into the secondary view.
     */
    public ContactLink secondaryLink;

    public ContactPanel() {
        // Realm proxies need their object context set up on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public ContactLink U3() {
        return link;
    }

    @Override
    public int a() {
        return position;
    }

    @Override
    public void ec(ContactLink secondaryLink) {
        this.secondaryLink = secondaryLink;
    }

    @Override
    public void i0(int position) {
        this.position = position;
    }

    @Override
    public void u4(ContactLink link) {
        this.link = link;
    }

    @Override
    public ContactLink x6() {
        return secondaryLink;
    }

    /**
     * Panels are equal exactly when their positions match. The getClass() check means objects of
     * different runtime classes never compare equal, even at the same position.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ContactPanel that = (ContactPanel) other;
        return a() == that.a();
    }

    /**
     * Returns the position itself, which agrees with equals: panels at the same position share a
     * hash.
     */
    @Override
    public int hashCode() {
        return a();
    }

    /**
     * Each view is filled from one link. An ImageView gets an icon through bindIcon; any other
     * view is cast to TextView and gets text through bindText, so a non-null link paired with a
     * view that is neither throws ClassCastException. A null link leaves its view untouched.
     */
    public void bindViews(Context context, Object primaryView, Object secondaryView, @Nullable String  selectedColor) {

        if (primaryView instanceof ImageView) {
            if (U3() != null) {
                bindIcon(context, (ImageView) primaryView, U3(), selectedColor);
            }
        } else {
            if (U3() != null) {
                bindText((TextView) primaryView, U3(), selectedColor);
            }
        }

        if (secondaryView instanceof ImageView) {
            if (x6() != null) {
                bindIcon(context, (ImageView) secondaryView, x6(), selectedColor);
            }
        } else {
            if (x6() != null) {
                bindText((TextView) secondaryView, x6(), selectedColor);
            }
        }
    }

    /**
     * Chooses a listener by exact, case-sensitive comparison of link.f() against fixed kind names.
     * A kind outside the list leaves the view's listener and visibility unchanged. A null link or
     * null kind hides the view with GONE.
     */
    public void bindClickListener(Context context, View view, ContactLink link, @Nullable Runnable runnable,
                           @Nullable Integer stringRes, @Nullable Integer color) {
        if (link != null && link.f() != null) {
            // Facebook, map, phone, email and the last kind in the chain all use
            // ContactClickListener's four-argument constructor, with modes 0, 2, 3, 4 and 5;
            // Twitter uses its three-argument constructor instead.
            if (link.f().equals("FACEBOOK")) {
                view.setOnClickListener(new ContactClickListener(
                        link, null, context, 0));
            } else if (link.f().equals("TWITTER")) {
                view.setOnClickListener(new ContactClickListener(
                        link, context, null));
            } else if (link.f().equals("MAP")) {
                view.setOnClickListener(new ContactClickListener(
                        link, null, context, 2));
            } else if (link.f().equals("PHONE")) {
                view.setOnClickListener(new ContactClickListener(
                        link, null, context, 3));
            } else if (link.f().equals("EMAIL")) {
                view.setOnClickListener(new ContactClickListener(
                        link, null, context, 4));
            } else if (link.f().equals("WHATSAPP")) {
                // The WhatsApp and Messenger listeners also receive this panel. Instagram and
                // plain URLs share LinkClickListener, with modes 0 and 1.
                view.setOnClickListener(new WhatsAppClickListener(this,
                        link, null, context));
            } else if (link.f().equals("INSTAGRAM")) {
                view.setOnClickListener(new LinkClickListener(
                        link, context, 0));
            } else if (link.f().equals("URL")) {
                view.setOnClickListener(new LinkClickListener(
                        link, context, 1));
            } else if (link.f().equals("FACEBOOK_MESSENGER")) {
                view.setOnClickListener(new u_2(this,
                        link, context));
            } else if (link.f().equals("SHOPNEY_MESSAGE")) {
                view.setOnClickListener(new ContactClickListener(
                        link, null, context, 5));
            }
        } else {
            view.setVisibility(View.GONE);
        }


    }

    /**
     * Sets an icon drawable chosen by kind. A null or empty kind hides the image with GONE, while
     * a kind with no branch here, such as INSTAGRAM, leaves the ImageView as it was. Email,
     * Messenger and the last kind all use R.drawable.message.
     */
    public final void bindIcon(Context context, ImageView imageView, ContactLink contactLink, @Nullable String selectedColor) {
        if (TextUtils.isEmpty(contactLink.f())) {
            imageView.setVisibility(View.GONE);
        } else if (contactLink.f().equals("FACEBOOK")) {
            Drawable selectedFacebookDrawable = context.getResources().getDrawable(R.drawable.facebook);
            // When a color is given, the drawable is wrapped with DrawableCompat.wrap before being
            // set; every branch below follows this same pattern.
            if (selectedColor != null) {
                Drawable wrapped = DrawableCompat.wrap(selectedFacebookDrawable);
                imageView.setImageDrawable(wrapped);
            } else {
                imageView.setImageDrawable(selectedFacebookDrawable);
            }
        } else if (contactLink.f().equals("TWITTER")) {
            Drawable selectedTwitterDrawable = context.getResources().getDrawable(R.drawable.twitter);
            if (selectedColor != null) {
                Drawable wrapped = DrawableCompat.wrap(selectedTwitterDrawable);
                imageView.setImageDrawable(wrapped);
            } else {
                imageView.setImageDrawable(selectedTwitterDrawable);
            }
        } else if (contactLink.f().equals("MAP")) {
            Drawable selectedMapDrawable = context.getResources().getDrawable(R.drawable.pin);
            if (selectedColor != null) {
                Drawable wrapped = DrawableCompat.wrap(selectedMapDrawable);
                imageView.setImageDrawable(wrapped);
            } else {
                imageView.setImageDrawable(selectedMapDrawable);
            }
        } else if (contactLink.f().equals("PHONE")) {
            Drawable selectedPhoneDrawable = context.getResources().getDrawable(R.drawable.phone);
            if (selectedColor != null) {
                Drawable wrapped = DrawableCompat.wrap(selectedPhoneDrawable);
                imageView.setImageDrawable(wrapped);
            } else {
                imageView.setImageDrawable(selectedPhoneDrawable);
            }
        } else if (contactLink.f().equals("EMAIL")) {
            Drawable selectedEmailDrawable = context.getResources().getDrawable(R.drawable.message);
            if (selectedColor != null) {
                Drawable wrapped = DrawableCompat.wrap(selectedEmailDrawable);
                imageView.setImageDrawable(wrapped);
            } else {
                imageView.setImageDrawable(selectedEmailDrawable);
            }
        } else if (contactLink.f().equals("WHATSAPP")) {
            Drawable selectedWhatsappDrawable = context.getResources().getDrawable(R.drawable.whatsapp);
            if (selectedColor != null) {
                Drawable wrapped = DrawableCompat.wrap(selectedWhatsappDrawable);
                imageView.setImageDrawable(wrapped);
            } else {
                imageView.setImageDrawable(selectedWhatsappDrawable);
            }
        } else if (contactLink.f().equals("URL")) {
            Drawable selectedLinkDrawable = context.getResources().getDrawable(R.drawable.link);
            if (selectedColor != null) {
                Drawable wrapped = DrawableCompat.wrap(selectedLinkDrawable);
                imageView.setImageDrawable(wrapped);
            } else {
                imageView.setImageDrawable(selectedLinkDrawable);
            }
        } else if (contactLink.f().equals("SHOPNEY_MESSAGE")) {
            Drawable selectedEmailDrawable = context.getResources().getDrawable(R.drawable.message);
            if (selectedColor != null) {
                Drawable wrapped = DrawableCompat.wrap(selectedEmailDrawable);
                imageView.setImageDrawable(wrapped);
            } else {
                imageView.setImageDrawable(selectedEmailDrawable);
            }
        } else if (contactLink.f().equals("FACEBOOK_MESSENGER")) {
            Drawable selectedMessangerDrawable = context.getResources().getDrawable(R.drawable.message);
            if (selectedColor != null) {
                Drawable wrapped = DrawableCompat.wrap(selectedMessangerDrawable);
                imageView.setImageDrawable(wrapped);
            } else {
                imageView.setImageDrawable(selectedMessangerDrawable);
            }
        }
    }

    /**
     * Applies the color before the visibility check, so the color is set even when the view ends
     * up hidden.
     */
    public final void bindText(TextView textView, ContactLink contactLink, @Nullable String selectedColor) {
        if (selectedColor != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // selectedColor must be a valid color string or null.
            textView.setTextColor(Color.parseColor(selectedColor));
        }
        // Hides the view when the kind is null or empty, or when it is the final message kind and
        // H6() is false on the settings from RealmStore.findFirstAppSettings(n0_2.b0()). Otherwise
        // the view shows the link's h() text.
        if (TextUtils.isEmpty(contactLink.f()) ||
                (contactLink.f() != null &&
                        contactLink.f().equals("SHOPNEY_MESSAGE") &&
                        !RealmStore.findFirstAppSettings(n0_2.b0()).H6())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(contactLink.h());
        }
    }
}
