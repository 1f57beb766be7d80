// Stand-in for OkHttp's named thread factory (scrambled ge.d_2), handed on to okhttp3.internal.Util.threadFactory.
package ge;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

public final class d_2 implements ThreadFactory {
    private final ThreadFactory factory;

    public d_2(String name, boolean daemon) {
        factory = Util.threadFactory(name, daemon);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return factory.newThread(runnable);
    }
}
