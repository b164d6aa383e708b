// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Carries a native-ad listener into the loader. */
public final class zzbte {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public zzbte(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
