/*
 * Mutable static values shared app-wide, among them the log tag that every listener uses.
 * showInterstitial asks for a new interstitial on each call.
 */
package utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shared values and the interstitial shown when a skin is opened.
 */
public final class AppUtils {
    public static String interstitialShown = "0";
    // The skins host; the system property "skins.jsonUrl" points it elsewhere.
    public static String jsonUrl = System.getProperty("skins.jsonUrl", "");
    public static String tag = "SkinsApp";

    public static void showInterstitial(final Activity activity, String adUnitId) {
        // Builds a new AdRequest on every call. The callback holds the activity and shows the ad
        // on it once loaded. On failure it logs the line that FreeSkinsTest waits for.
        InterstitialAd.b(activity, adUnitId, new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d(tag, "Interstitial failed: " + error);
            }
        });
    }
}
