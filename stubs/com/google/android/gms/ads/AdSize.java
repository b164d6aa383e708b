// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads never fill.
package com.google.android.gms.ads;

public final class AdSize {
    /** The 320x50 banner. */
    public static final AdSize j = new AdSize(320, 50);
    private AdSize(int width, int height) {
    }
}
