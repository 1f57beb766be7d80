/*
 * Adapts a Kotlin single-argument callback so that the ShopifyResponse it receives is handed to a
 * CustomerLoginTask posted on the main looper. The task also gets a response captured at
 * construction, a query root, a ResultCallback2, a q3_2 array, query text and a timestamp. The
 * received response goes first in the task's arguments and the captured one second. invoke returns
 * Unit at once, and the task runs later on the main thread.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.q3_2;

import graph.ShopifyResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

public final class MainThreadInvokeHandler implements Function1 {
    public final ShopifyResponse target;
    public final ba_2 builder;
    public final ResultCallback2 callback;
    public final q3_2[] fields;
    public final String query;
    public final DateTime date;

    public MainThreadInvokeHandler(ShopifyResponse shopifyResponse, ba_2 queryRoot, ResultCallback2 resultCallback2, q3_2[] fieldArray, String queryText, DateTime dateTime) {
        this.target = shopifyResponse;
        this.builder = queryRoot;
        this.callback = resultCallback2;
        this.fields = fieldArray;
        this.query = queryText;
        this.date = dateTime;
    }

    @Override
    public final Object invoke(Object obj) {
        ShopifyResponse shopifyResponse = this.target;
        ba_2 queryRoot = this.builder;
        ResultCallback2 resultCallback2 = this.callback;
        q3_2[] fieldArray = this.fields;
        String queryText = this.query;
        DateTime dateTime = this.date;
        ShopifyResponse it = (ShopifyResponse) obj;
        new Handler(Looper.getMainLooper()).post(new CustomerLoginTask((app.result.ShopifyResponse) it, (app.result.ShopifyResponse) shopifyResponse, queryRoot, resultCallback2, fieldArray, queryText, dateTime));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
