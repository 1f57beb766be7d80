// Stand-in for the Realm helper that makes the exception a proxy throws on a forbidden write.
package io.realm;

public final class Errors {
    public static RuntimeException create(BaseRealm realm, String message) {
        return new IllegalStateException(message);
    }
}
