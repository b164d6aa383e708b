/*
 * Stores the result of a rewarded ad load in a static field, so the ad outlives this callback and
 * any screen can read it.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import utils.AppUtils;

/**
 * Keeps the loaded rewarded ad, or clears it when the load fails.
 */
public final class RewardedAdListener extends RewardedAdLoadCallback {
    public static RewardedAd rewardedAd;

    @Override
    public void onAdLoaded(RewardedAd ad) {
        rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing on failure means a reader sees null rather than an ad left from an earlier
        // load.
        rewardedAd = null;
        Log.d(AppUtils.tag, "Rewarded ad failed: " + error);
    }
}
