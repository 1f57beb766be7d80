/*
 * A base fragment for the app's screens, whose one helper hands out the hosting activity as a
 * plain Context.
 */
package com.belrito.base.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;


public class BaseFragment extends Fragment {
    /** The hosting activity as a context; throws when the fragment is detached. */
    public Context requireActivityContext() {
        return requireActivity();
    }
}
