// Stand-in for OkHttp's Response (scrambled fe.d0_2) and its Builder (a_2), handed on to okhttp3.Response.
package fe;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class d0_2 {
    public final Response a;

    public d0_2(Response a) {
        this.a = a;
    }

    public static final class a_2 {
        private final Response.Builder builder;
        public ResponseBody g;

        public a_2(d0_2 response) {
            builder = response.a.newBuilder();
            g = response.a.body();
        }

        public d0_2 b() {
            return new d0_2(builder.body(g).build());
        }
    }
}
