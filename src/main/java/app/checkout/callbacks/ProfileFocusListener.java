/*
 * Highlights one profile field when it gains focus. The listener is built for a label and its
 * container; on focus, it colours the label with the gray text color and the container with a
 * background color, both read from the fragment's resources. Losing focus changes nothing here.
 */
package app.checkout.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.view.BelritoTextView;

import app.res.ColorResources;

/**
 * Highlights a profile field's label and background in the
 * CommonEditProfileFragment when the field gains focus.
 */
public class ProfileFocusListener implements View.OnFocusChangeListener {
    public final CommonEditProfileFragment fragment;
    public final BelritoTextView text;
    public final FrameLayout layout;

    public ProfileFocusListener(CommonEditProfileFragment commonEditProfileFragment,
                                BelritoTextView tv, FrameLayout frameLayout) {
        this.fragment = commonEditProfileFragment;
        this.text = tv;
        this.layout = frameLayout;
    }

    @Override
    public void onFocusChange(View v, boolean b) {
        // b is true when the view gains focus.
        if(b){
            // A fragment's getResources needs the fragment to be attached to a host, otherwise it
            // throws.
            text.setTextColor(fragment.getResources().getColor(ColorResources.base_gray_text_color));
            layout.setBackgroundColor(fragment.getResources().getColor(ColorResources.color_27));

        }
    }
}
