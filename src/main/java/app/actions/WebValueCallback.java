/*
 * WebView value callback that casts each received value to String; a value of any other type
 * throws ClassCastException.
 */
package app.actions;

import android.webkit.ValueCallback;

import com.belrito.base.activity.CommonPickUpActivity;

public class WebValueCallback implements ValueCallback {

    public WebValueCallback(final CommonPickUpActivity commonPickUpActivity) {
    }

    @Override
    public void onReceiveValue(Object o) {
        String result = (String) o;
    }
}
