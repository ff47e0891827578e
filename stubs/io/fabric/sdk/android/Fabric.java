/*
 * Stand-in for the Fabric SDK that starts the crash-report service: it only logs the kits.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
        Log.i("Fabric", "started with " + kits.length + " kit(s)");
    }
}
