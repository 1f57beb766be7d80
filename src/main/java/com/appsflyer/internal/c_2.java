package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

import com.belrito.BelritoApplication;

import app.bootstrap.ErrorReporter;
import app.bootstrap.ResultCallback;
import app.data.Product;
import io.swagger.client.ApiException;
import resources.R;

/**
 * The app's own kinded runnable (renamed under an SDK package), posted to the main thread with the
 * values of a finished request: kind 0 reports a failed locales request and answers false, kind 1
 * shares a product with its generated short link.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public c_2(ApiException error, String requestId, ResultCallback callback) {
        this(0, error, requestId, callback);
    }

    public c_2(String link, Product product, Context context) {
        this(1, link, product, context);
    }

    private c_2(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ErrorReporter.reportFailedRequest("", a, "Quillstore", "/api/config/locales", (String) b);
                ((ResultCallback) c).onResult(false);
                return;
            default:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, ((Product) b).getShareText() + "\n" + a);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Context) c).startActivity(Intent.createChooser(intent,
                        BelritoApplication.instance.getResources().getString(R.string.preview_button_title_tap_to_share)));
        }
    }
}
