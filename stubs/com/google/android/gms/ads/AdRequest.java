// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    public final List<String> testDeviceIds;

    public AdRequest(Builder builder) {
        testDeviceIds = builder.testDeviceIds;
    }

    public static final class Builder {
        final List<String> testDeviceIds = new ArrayList<>();

        /** Adds a test device id. */
        public Builder a(String id) {
            testDeviceIds.add(id);
            return this;
        }
    }
}
