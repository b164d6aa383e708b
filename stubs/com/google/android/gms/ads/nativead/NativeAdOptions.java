// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public NativeAdOptions(Builder builder) {
    }

    public static final class Builder {
        public VideoOptions d;
    }
}
