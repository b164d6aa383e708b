// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAd {
    /** Loads a rewarded ad: reports no fill. */
    public static void b(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Unchecked here; the real load rejects null arguments.
        LoadAdError.noFill(callback::onAdFailedToLoad);
    }
}
