/*
 * setLoaded(true) hides the bar with GONE, so it also gives up its space in the layout, and
 * setLoaded(false) shows it again. It can be toggled as often as pages load.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import callbacks.LoadStateListener;

/** The spinner under a list while its next page loads; it goes away once the page is loaded. */
public class LoadingStateView extends ProgressBar implements LoadStateListener {
    public LoadingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoaded(boolean loaded) {
        setVisibility(loaded ? View.GONE : View.VISIBLE);
    }
}
