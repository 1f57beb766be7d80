/*
 * Receives the outcome of a rich-text API request and moves it onto the main thread by posting to
 * a Handler on the main Looper. A failure posts DispatchTask with the handle, exception, locale
 * and callback; a success casts the result to PdpRichTextResponseDto and posts MultiTaskRunnable
 * with the callback. The two progress methods do nothing.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.PdpRichTextResponseDto;

import app.task.DispatchTask;
import app.checkout.callbacks.MultiTaskRunnable;

import java.util.Map;

public class PdpRichTextCallback
implements ApiCallback {
    public final String handle;
    public final String locale;
    public final ResultCallback callback;

    public PdpRichTextCallback(String s, String s2, ResultCallback resultCallback) {
        this.handle = s;
        this.locale = s2;
        this.callback = resultCallback;
    }

    @Override
    public void a(ApiException apiException, int n, Map map) {
        new Handler(Looper.getMainLooper()).post(new DispatchTask(this.handle, apiException, this.locale, this.callback));
    }

    @Override
    public void c(Object object, int n, Map map) {
        PdpRichTextResponseDto pdpRichTextResponseDto = (PdpRichTextResponseDto)object;
        new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this.callback, pdpRichTextResponseDto));
    }

    @Override
    public void b(long l, long l2, boolean bl) {
    }

    @Override
    public void d(long l, long l2, boolean bl) {
    }
}
