// Stand-in for an internal task of the AppsFlyer SDK, run by the app's kinded DispatchRunnable
// (kind 3); the SDK is not rebuilt, so running it does nothing.
package com.appsflyer.internal;

public class AFf1bSDK {
    public static void a(AFf1bSDK task) {
    }
}
