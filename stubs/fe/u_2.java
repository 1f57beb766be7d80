// Stand-in for OkHttp's MediaType (scrambled fe.u_2), handed on to okhttp3.MediaType.
package fe;

import okhttp3.MediaType;

public final class u_2 {
    public final MediaType mediaType;

    private u_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** Parses a content type such as "text/plain; charset=utf-8". */
    public static u_2 a(String contentType) {
        return new u_2(MediaType.get(contentType));
    }
}
