/*
 * A single static slot. ExitTest expects it to be the first child of the exit dialog's layAds2.
 */
package ads;

import com.google.android.gms.ads.AdView;

/**
 * The banner of the exit dialog last shown.
 */
public final class BannerHolder {
    public static AdView adView;
}
