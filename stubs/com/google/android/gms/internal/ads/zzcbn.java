// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcbn {
    /** Logs an error. */
    public static void h(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
