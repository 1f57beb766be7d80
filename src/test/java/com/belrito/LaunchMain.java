/*
 * Runs AppLauncher's single test through JUnitCore with preinstrumented jars turned off. It prints
 * each failure's trace to standard error and exits with 0 on success and 1 otherwise.
 */
package com.belrito;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Command-line entry: starts the app under Robolectric (through JUnitCore) and prints the screen. */
public final class LaunchMain {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(AppLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
