// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);

    /** Loads an interstitial: reports no fill. */
    public static void b(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Unchecked here; the real load rejects null arguments.
        LoadAdError.noFill(callback::onAdFailedToLoad);
    }
}
