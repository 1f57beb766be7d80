// Stand-in for an internal task of the AppsFlyer SDK, run by the app's kinded DispatchRunnable
// (kind 2); the SDK is not rebuilt, so running it does nothing.
package com.appsflyer.internal;

public class AFc1wSDK {
    public static void c(AFc1wSDK task) {
    }
}
