/*
 * Writes customer and storefront query text, with the shape chosen by mode in j, while i always
 * writes the same mutation. i renews a customer access token and asks for userErrors plus the new
 * token with accessToken and expiresAt. In j, mode 0 hands value to w.d with COLLECTION_FIELDS,
 * and mode 3 looks up a page by handle. Mode 4 reads the customer's name, id, email and phone, and
 * every other mode lists collections, 250 at a time, after an optional cursor. Modes 3 and default
 * write their argument lists by hand, tracking whether '(' has been written yet.
 */
package app.bootstrap;

import java.util.HashSet;

import app.queries.CollectionFieldSets;

import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;
import com.shopify.buy3.b_2.r8_2;
import com.shopify.buy3.b_2.u5_2;
import com.shopify.buy3.b_2.w7_2;
import com.shopify.buy3.b_2.x7_2;
import com.shopify.buy3.b_2.y2_2;

import p9.g_2;

public final class StorefrontQuery implements ca_2, x7_2 {

    public final int mode;

    /**
     * For mode 3 it is a page handle, for mode 4 and in i a customer access token, and for the
     * collections modes a cursor; mode 0 hands it to w.d.
     */
    public final String value;

    public StorefrontQuery(String value, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                this.value = value;
                break;
            case 1:
                this.value = value;
                break;
            case 2:
                this.value = value;
                break;
            case 3:
                this.value = value;
                break;
            case 4:
                this.value = value;
                break;
            case 5:
                this.value = value;
                break;
            case 6:
                this.value = value;
                break;
            default:
                this.value = value;
                break;
        }
    }

    @Override
    public void i(w7_2 n) {
        // Must not be null, because toString is called on it.
        String accessTokenInput = value;
        n.b("customerAccessTokenRenew");
        n.a.append("(customerAccessToken:");
        g_2.a(n.a, accessTokenInput.toString());
        n.a.append(')');
        n.a.append('{');

        StringBuilder sb = n.a;
        // The helpers write userErrors with field and message, then customerAccessToken with
        // accessToken and expiresAt; the two '}' close that object and the mutation's selection.
        androidx.constraintlayout.core.state.l_2.a(sb, "userErrors", '{', "field", ',');
        androidx.constraintlayout.core.state.ArgumentAppender.appendFields(sb, "message", '}', ',', "customerAccessToken");
        androidx.constraintlayout.core.state.t_2.a(sb, '{', "accessToken", ',', "expiresAt");
        sb.append('}');
        n.a.append('}');
    }

    @Override
    public void j(ba_2 w) {
        // 1 while no argument has been written yet, 0 afterwards
        int isFirst = 1;
        // Supplies the value isFirst takes after a later argument; on the shown paths it is 0
        // whenever it is read.
        int notFirst = 0;
        switch (mode) {
            case 0:
                w.d(this.value, CollectionFieldSets.COLLECTION_FIELDS);
                return;
            case 3: {
                String handle = this.value;
                w.b("page");
                StringBuilder args = w.a;
                // Records argument names so that a repeated name throws; on this path each name is
                // added once.
                HashSet set = new HashSet<>();
                if (handle != null) {
                    if (!set.add("handle")) {
                        throw new RuntimeException("Already specified argument handle");
                    }
                    // A non-null handle opens the list as (handle: followed by the value through
                    // g_2.a; with a null handle no parentheses appear and the selection follows
                    // page directly.
                    args.append('(');
                    args.append("handle");
                    args.append(':');
                    g_2.a(w.a, handle);
                    isFirst = 0;
                }
                // isFirst becomes 0 only once an argument was written, so ')' is appended only
                // when '(' was.
                if (isFirst == 0) {
                    args.append(')');
                }
                w.a.append('{');
                g_2<r8_2> page = new r8_2(w.a);
                page.b("body");
                page.b("handle");
                page.b("title");
                page.b("onlineStoreUrl");
                w.a.append('}');
                return;
            }
            case 4: {
                String customerToken2 = value;
                w.b("customer");
                w.a.append("(customerAccessToken:");
                // Must not be null; since this single argument is always written, no bookkeeping
                // is needed.
                g_2.a(w.a, customerToken2.toString());
                w.a.append(')');
                w.a.append('{');
                w.a.append("firstName")
                        .append(',')
                        .append("lastName")
                        .append(',')
                        .append("id")
                        .append(',')
                        .append("email")
                        .append(',')
                        .append("phone");
                w.a.append('}');
                return;
            }
            default: {
                String cursor2 = value;
                w.b("collections");
                StringBuilder args = w.a;
                HashSet set = new HashSet<>();
                // Always 250 and never null, so first is always written and opens the list; a null
                // cursor gives (first:250), and cursor c1 gives (first:250,after: then c1 through
                // g_2.a, then ')'.
                Integer collectionsFirst = 250;
                if (collectionsFirst != null) {
                    if (!set.add("first")) {
                        throw new RuntimeException("Already specified argument first");
                    }
                    args.append('(');
                    args.append("first");
                    args.append(':');
                    w.a.append(collectionsFirst);
                    isFirst = 0;
                }
                if (cursor2 != null) {
                    if (!set.add("after")) {
                        throw new RuntimeException("Already specified argument after");
                    }
                    // Because first was already written, isFirst is 0 here and the comma branch
                    // runs.
                    if (isFirst != 0) {
                        args.append('(');
                    } else {
                        args.append(',');
                        notFirst = isFirst;
                    }
                    args.append("after");
                    args.append(':');
                    g_2.a(w.a, cursor2);
                    isFirst = notFirst;
                }
                if (isFirst == 0) {
                    args.append(')');
                }
                w.a.append('{');

                StringBuilder sb2 = w.a;
                sb2.append("pageInfo");
                sb2.append('{');
                sb2.append("hasNextPage");
                sb2.append('}');
                sb2.append(',');
                sb2.append("edges");
                sb2.append('{');
                sb2.append("cursor");
                sb2.append(',');
                sb2.append("node");
                sb2.append('{');
                g_2<y2_2> collectionFields = new y2_2(sb2);
                collectionFields.b("title");
                collectionFields.b("image");
                // Opens the image selection; the three '}' below close image, node and edges, and
                // the last one closes collections.
                sb2.append('{');
                u5_2 imageFields = new u5_2(sb2);
                imageFields.b("id");
                imageFields.d();
                sb2.append('}').append('}').append('}');
                w.a.append('}');
                return;
            }
        }
    }
}
