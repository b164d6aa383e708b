// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/** The SDK's process-wide client. */
public final class zzej {
    private static final zzej instance = new zzej();
    public boolean initialized;
    public String appId;
    public List<String> testDeviceIds = new ArrayList<>();

    public static zzej c() {
        return instance;
    }

    /** Initialises the SDK; the listener hears that it is done. */
    public void d(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) listener.onInitializationComplete();
    }

    /** Sets the app id and the test device ids of later requests. */
    public void e(String appId, List<String> testDeviceIds) {
        this.appId = appId;
        this.testDeviceIds = testDeviceIds;
    }
}
