// Stand-in for OkHttp's ResponseBody (scrambled fe.f0_2): length c(), type d() and source h(), handed on to okhttp3.ResponseBody.
package fe;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public abstract class f0_2 extends ResponseBody {
    public abstract long c();

    public abstract u_2 d();

    public abstract BufferedSource h();

    @Override
    public long contentLength() {
        return c();
    }

    @Override
    public MediaType contentType() {
        u_2 type = d();
        return type == null ? null : type.mediaType;
    }

    @Override
    public BufferedSource source() {
        return h();
    }
}
