/*
 * Writes one debug line under AppUtils.tag when the ads SDK calls back after initialising, and
 * keeps no state.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import utils.AppUtils;

/**
 * Logs that the ads SDK has finished initialising.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        Log.d(AppUtils.tag, "Ads initialised");
    }
}
