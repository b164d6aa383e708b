// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.ads;

public final class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static final class Builder {
    }
}
