/*
 * Provides shared instances of one multi-interface callback. It offers a cursor check that reports
 * whether a row exists, selection writers that emit id or delegate to ProductQueryWriter, and a
 * logger for string responses.
 */
package app.product.detail;

import android.database.Cursor;
import android.util.Log;

import app.bootstrap.ProductQueryWriter;

import com.android.volley.Response;

public final class RowExistsChecker implements EventStoreHolder.Function, com.shopify.buy3.b_2.v5_2, Response.Listener,
        com.shopify.buy3.b_2.a8_2 {
    public static final RowExistsChecker modeOne = new RowExistsChecker(1);
    public static final RowExistsChecker modeZero = new RowExistsChecker(0);
    public final int mode;

    public RowExistsChecker(int i) {
        this.mode = i;
    }

    @Override // EventStoreHolder.Function
    public final Object apply(Object obj) {
        // On an unread cursor, moveToNext is true exactly when there is at least one row; the
        // cursor is left on that row.
        return ((Cursor) obj).moveToNext();
    }

    @Override // com.shopify.buy3.b_2.v5_2
    public final void b(com.shopify.buy3.b_2.u5_2 writer) {
        writer.b("id");
        writer.d();
    }

    @Override // com.shopify.buy3.b_2.a8_2
    public final void f(com.shopify.buy3.b_2.z7_2 writer) {
        writer.f(new ProductQueryWriter());
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        // The cast throws ClassCastException if the response is not a String.
        Log.i("klaviyo", "response :" + (String) response);
    }
}
