/*
 * Groups several small callbacks under one int mode: a cursor reducer that joins blob rows,
 * writers that append query selection text, and a network error logger. Shared instances live in
 * the static fields. Of the methods shown, only b reads mode. The selection writers append to the
 * StringBuilder exposed as field a on the writer they receive, so the text comes out in exactly
 * the order of the calls.
 */
package app.product.detail;

import android.database.Cursor;
import android.util.Log;

import androidx.constraintlayout.core.state.o_2;

import app.bootstrap.ProductQueryWriter;

import app.callbacks2.QueryFieldWriter;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belrito.BelritoApplication;

import java.util.ArrayList;

import transportapi.EventEncoding;

public final class QueryWriter implements EventStoreHolder.Function, Response.ErrorListener, com.shopify.buy3.b_2.h4_2,
        com.shopify.buy3.b_2.i9_2, com.shopify.buy3.b_2.v5_2 {
    public static final QueryWriter modeOne = new QueryWriter(1);
    public static final QueryWriter modeEleven = new QueryWriter(11);
    public static final QueryWriter modeTwelve = new QueryWriter(12);
    public static final QueryWriter modeNine = new QueryWriter(9);
    public final int mode;

    public QueryWriter(int i) {
        this.mode = i;
    }

    /**
     * Writes, in order, pageInfo with hasNextPage and hasPreviousPage, then filters with their
     * values, then edges with cursor and node.
     */
    public void a(com.shopify.buy3.b_2.h9_2 writer) {
        writer.b("pageInfo");
        writer.a.append('{');
        androidx.constraintlayout.core.state.PairAppender.appendFields(writer.a, "hasNextPage", ',', "hasPreviousPage");
        writer.a.append('}');
        writer.b("filters");
        writer.a.append('{');
        StringBuilder writerx = writer.a;
        androidx.constraintlayout.core.state.l_2.a(writerx, "id", ',', "type", ',');
        androidx.constraintlayout.core.state.l_2.a(writerx, "label", ',', "values", '{');
        androidx.constraintlayout.core.state.l_2.a(writerx, "id", ',', "input", ',');
        androidx.constraintlayout.core.state.l_2.a(writerx, "label", ',', "count", '}');
        writer.a.append('}');
        writer.b("edges");
        writer.a.append('{');
        StringBuilder writerxx = writer.a;
        writerxx.append("cursor");
        ProductQueryWriter productQueryWriter = new ProductQueryWriter();
        writerxx.append(',');
        writerxx.append("node");
        writerxx.append('{');
        // ProductQueryWriter fills the node block through a writer wrapping the same builder, so
        // its fields land between the braces appended just before and after.
        productQueryWriter.a(new com.shopify.buy3.b_2.q9_2(writerxx));
        writerxx.append('}');
        writer.a.append('}');
    }

    // Concatenates the blob chunks of all rows into one array
    @Override // EventStoreHolder.Function
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        EventEncoding encoding = EventStoreHolder.DEFAULT_ENCODING;
        ArrayList chunks = new ArrayList<>();
        int totalLength = 0;
        // The total length is only known after every row is read, so chunks are collected first
        // and copied in a second pass. Blobs of 3 and 5 bytes give an 8-byte array, with the
        // second copied at offset 3; an empty cursor gives an empty array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            chunks.add(blob);
            totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int i = 0; i < chunks.size(); i++) {
            byte[] chunk = (byte[]) chunks.get(i);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override // com.shopify.buy3.b_2.v5_2
    public final void b(com.shopify.buy3.b_2.u5_2 writer) {
        // Of the shared instances, only modeEleven takes the id-and-url branch; modes 1, 9 and 12
        // take the default branch.
        switch (this.mode) {
            default: {
                writer.b("id");
                writer.d();
                return;
            }
            case 11: {
                writer.b("id");
                writer.b("url");
                com.shopify.buy3.b_2.u5_2.a_2 argumentsWriter = writer.new a_2(writer.a);
                com.shopify.buy3.b_2.w5_2 productImageQueryWriterSchema = new com.shopify.buy3.b_2.w5_2();
                // Schema fields i and j both receive values computed from the application instance
                // before the arguments are written.
                productImageQueryWriterSchema.i = androidx.constraintlayout.core.state.o_2.a(BelritoApplication.instance);
                productImageQueryWriterSchema.j = androidx.constraintlayout.core.state.o_2.a(BelritoApplication.instance);
                argumentsWriter.b(productImageQueryWriterSchema);
                // The closing parenthesis is appended to the arguments writer's builder only when
                // its flag c is false.
                if (!argumentsWriter.c) {
                    argumentsWriter.a.append(')');
                    return;
                }
                return;
            }
        }
    }

    @Override // com.shopify.buy3.b_2.h4_2
    public final void i(com.shopify.buy3.b_2.g4_2 writer) {
        // The selection is id, email, firstName, lastName and acceptsMarketing, with the last
        // field written separately after the four passed together.
        QueryFieldWriter.appendFields(writer, "id", "email", "firstName", "lastName");
        writer.b("acceptsMarketing");
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        Object status;
        NetworkResponse networkResponse;
        StringBuilder sb = android.support.v4.media.e_2.a("response :");
        // When the error or its networkResponse is null, the word error is logged in place of a
        // status code, so a missing response does not throw here.
        if (volleyError == null || (networkResponse = volleyError.networkResponse) == null) {
            status = "error";
        } else {
            status = networkResponse.statusCode;
        }
        sb.append(status);
        Log.i("klaviyo", sb.toString());
    }
}
