package n1;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** The app's own request filter (renamed under another package): matches every queued search request. */
public final class t_2 implements RequestQueue.RequestFilter {
    public static final t_2 n = new t_2();

    @Override
    public boolean apply(Request<?> request) {
        return true;
    }
}
