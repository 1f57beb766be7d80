/*
 * Toggles full screen for the URL fragment's window. Entering sets the full-screen and
 * keep-screen-on window flags and hides the toolbar. Leaving clears both flags, resets the overlay
 * padding and shows the toolbar again. Each time, the window attributes are read, edited and
 * written back.
 */
package app.checkout.callbacks;

import android.view.View;
import android.view.WindowManager;

import app.callbacks.FullscreenWebChromeClient;
import app.res.IdResources;

import com.belrito.base.fragment.CommonUrlFragment;

/**
 * Switches the window of the CommonUrlFragment in and out of full screen.
 */
public class FullscreenToggleCallback implements FullscreenWebChromeClient.FullscreenListener {
    public final CommonUrlFragment fragment;

    public FullscreenToggleCallback(CommonUrlFragment commonUrlFragment) {
        this.fragment = commonUrlFragment;
    }

    @Override
    public void onFullscreenChanged(boolean z) {
        if (z) {
            // full screen and keep screen on
            WindowManager.LayoutParams attributes = fragment.getActivity().getWindow().getAttributes();
            // 1024 is FLAG_FULLSCREEN and 128 is FLAG_KEEP_SCREEN_ON. OR adds bits without
            // touching the others, so flags of 0 become 1024 and then 1152.
            int i11 = attributes.flags | 1024;
            attributes.flags = i11;
            attributes.flags = i11 | 128;
            // Flags edited on the attributes take effect only once they are written back with
            // setAttributes.
            fragment.getActivity().getWindow().setAttributes(attributes);
            // The lookup returns null when the activity has no toolbar view, so it is checked
            // before the visibility is changed.
            if (fragment.getActivity().findViewById(IdResources.toolbar) != null) {
                fragment.getActivity().findViewById(IdResources.toolbar).setVisibility(View.GONE);
                return;
            }
            return;
        }
        fragment.overlayView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes2 = fragment.getActivity().getWindow().getAttributes();
        // AND with the inverted mask clears only that bit, so 1152 becomes 128 and then 0.
        int i10 = attributes2.flags & ~1024;
        attributes2.flags = i10;
        attributes2.flags = i10 & ~128;
        fragment.getActivity().getWindow().setAttributes(attributes2);
        if (fragment.getActivity().findViewById(IdResources.toolbar) != null) {
            fragment.getActivity().findViewById(IdResources.toolbar).setVisibility(View.VISIBLE);
        }
    }

}
