// Stand-in for OkHttp's FileSystem (scrambled me.a_2): a is the system file system, handed on to okhttp3.internal.io.FileSystem.
package me;

import okhttp3.internal.io.FileSystem;

public final class a_2 {
    public static final FileSystem a = FileSystem.SYSTEM;
}
