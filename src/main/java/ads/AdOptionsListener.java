/*
 * Logs the outcome of an ad load under AppUtils.tag. Each line is prefixed with the kind given at
 * construction, so the exit banner's lines and a native row's lines can be told apart.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import utils.AppUtils;

/**
 * Logs what became of an ad: kind 1 is the exit dialog's banner, kind 2 a native row.
 */
public final class AdOptionsListener extends AdListener {
    public final int kind;

    public AdOptionsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        Log.d(AppUtils.tag, "Ad " + kind + " loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // FreeSkinsTest waits for the text "Ad 2 failed" from here to know that a native row's
        // load was tried.
        Log.d(AppUtils.tag, "Ad " + kind + " failed: " + error);
    }
}
