// Stand-in for the GraphQL support library's response error (scrambled p9.d_2; ShopifyError).
package p9;

public class d_2 {
    public final String a;
    public final String message;

    public d_2(String message) {
        a = message;
        this.message = message;
    }

    @Override
    public String toString() {
        return a;
    }
}
