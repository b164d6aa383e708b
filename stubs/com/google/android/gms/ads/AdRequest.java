// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        /** Adds a test device id. */
        public Builder a(String id) {
            return this;
        }
    }
}
