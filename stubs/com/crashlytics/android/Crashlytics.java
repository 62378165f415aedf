// Stand-in for Crashlytics (Fabric, com.crashlytics.android.Crashlytics): logException only,
// which writes the exception to the Android log instead of sending a crash report.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private Crashlytics() {}

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
