/*
 * Routes one result callback to one of three handlers, chosen by which constructor built the
 * object. Each constructor stores a kind code and three captured values, and onResult casts those
 * values back according to kind. Kinds 0 and 1 hand the flag and payload to a TaskRunnable posted
 * on the main looper, so that work runs on the main thread after onResult returns. Kind 2 handles
 * the result inline and forwards a ContactPanel to the next ResultCallback.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import app.data.ContactPanel;
import app.belrito.callback.CallbackResult;
import app.callbacks.TranslationApi;
import app.tasks.TaskRunnable;

import io.swagger.client.model.InitialDataConfigDto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CallbackDispatcher implements ResultCallback {

    /**
     * Only the constructors set it, to 0, 1 or 2, and it decides how arg1 to arg3 are cast in
     * onResult; a value that does not match its constructor's types would throw
     * ClassCastException.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public CallbackDispatcher(AppInitializer a, List b, InitialDataConfigDto c) {
        kind = 0;
        arg1 = a;
        arg2 = b;
        arg3 = c;
    }

    public CallbackDispatcher(com.shopify.buy3.b_2.u2_2 a, io.realm.x0_2 b, CallbackResult c) {
        kind = 1;
        arg1 = a;
        arg2 = b;
        arg3 = c;
    }

    public CallbackDispatcher(ArrayList a, ContactPanel b, ResultCallback c) {
        kind = 2;
        arg1 = a;
        arg2 = b;
        arg3 = c;
    }

    @Override
    public final void onResult(boolean bl, Object[] arrobject) {
        switch (kind) {
            case 0:
                AppInitializer b = (AppInitializer) arg1;
                List c = (List) arg2;
                InitialDataConfigDto d = (InitialDataConfigDto) arg3;
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.post(new TaskRunnable(b, bl, arrobject, c, d));
                return;
            case 1:
                com.shopify.buy3.b_2.u2_2 a = (com.shopify.buy3.b_2.u2_2) arg1;
                io.realm.x0_2 b2 = (io.realm.x0_2) arg2;
                CallbackResult c2 = (CallbackResult) arg3;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new TaskRunnable(bl, a, arrobject, b2, c2));
                return;
            // Reached only for kind 2, the one other value the constructors set.
            default:
                ArrayList nodes = (ArrayList) this.arg1;
                ContactPanel panel = (ContactPanel) this.arg2;
                ResultCallback d2 = (ResultCallback) this.arg3;
                // On success the payload's first element must be a JSONObject; translations are
                // applied to the captured nodes, and that result goes with the panel to
                // applyFastActionNames before the panel is forwarded.
                if (bl) {
                    TranslationApi.applyFastActionNames(
                            panel,
                            TranslationApi.applyTranslations(
                                    (JSONObject) arrobject[0],
                                    nodes));

                    d2.onResult(true, panel);
                    return;
                }

                // On failure the panel is forwarded unchanged, and the flag passed on is true on
                // both paths.
                d2.onResult(true, panel);
                return;
        }


    }
}
