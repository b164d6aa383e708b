/*
 * Turns each loaded native ad into a plain TextView that holds only the ad's headline. The
 * TextView goes into the container of the row that asked for the ad.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad, by its headline, in the row's container.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final ViewGroup container;

    public NativeAdListener(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        TextView headline = new TextView(activity);
        headline.setText(ad.getHeadline());
        // Clearing the container first keeps one headline per container when a recycled row loads
        // another ad.
        container.removeAllViews();
        container.addView(headline);
    }
}
