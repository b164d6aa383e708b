/*
 * Requests a Google Mobile Ads native ad as soon as an ad row's holder is built, so each newly
 * created ad holder issues its own request. Provider, ad unit and five extra strings come from
 * AdConfig's static fields. They go into an AdLoader with a NativeAdListener bound to the row's
 * layAds layout, native ad options and a request, and the load is started at the end of the
 * constructor.
 */
package app.skins;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetor.skindetrolerotutos.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;

import ads.AdOptionsListener;
import ads.NativeAdListener;
import config.AdConfig;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdViewHolder(View view) {
        super(view);
        LinearLayout adContainer = view.findViewById(R.id.native_ad_container);
        RelativeLayout adsLayout = view.findViewById(R.id.layAds);
        // The container's context must be an Activity, or this cast throws.
        Activity activity = (Activity) adContainer.getContext();
        String adNetwork = AdConfig.adProvider;
        // Only the "ADMOB" value builds and loads an ad; any other network leaves this holder's ad
        // area empty. A null AdConfig.adProvider throws here.
        if (adNetwork.equals("ADMOB")) {
            String adUnit = AdConfig.adUnitId;
            String testDeviceId1 = AdConfig.keyword1;
            String testDeviceId2 = AdConfig.keyword2;
            String testDeviceId3 = AdConfig.keyword3;
            String testDeviceId4 = AdConfig.keyword4;
            String testDeviceId5 = AdConfig.keyword5;
            AdLoader.Builder adLoader = new AdLoader.Builder(activity, adUnit);
            NativeAdListener nativeAdListener = new NativeAdListener(activity, adsLayout);
            // Registers the native ad callback on the loader's internal client
            try {
                adLoader.b.o1(new zzbte(nativeAdListener));
            } catch (RemoteException e) {
                // A failure here is only logged; the builder still goes on and the load is started
                // without this listener.
                zzcbn.h("Failed to add google native ad listener", e);
            }
            VideoOptions videoOptions = new VideoOptions(new VideoOptions.Builder());
            NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
            // Default video options are put into the builder before NativeAdOptions is built from
            // it.
            builder.d = videoOptions;
            adLoader.c(new NativeAdOptions(builder));
            AdRequest.Builder request = new AdRequest.Builder();
            // Each of the five AdConfig strings is passed to the request builder in its own call.
            request.a(testDeviceId1);
            request.a(testDeviceId2);
            request.a(testDeviceId3);
            request.a(testDeviceId4);
            request.a(testDeviceId5);
            AdRequest adRequest = new AdRequest(request);
            AdOptionsListener adListener = new AdOptionsListener(2);
            adLoader.b(adListener);
            // Builds the loader and issues the request; nothing waits for the result here.
            adLoader.a().a(adRequest);
        }
    }
}
