/*
 * Copies the varargs test device ids into a fixed-size list and passes that list, with appId, to
 * zzej.c().e. With no ids given, the list is empty.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.internal.client.zzej;

import java.util.Arrays;

/**
 * Hands the app id and the test device ids to the ads SDK, for every later request.
 */
public final class AdInitializer {
    public static void init(Activity activity, String appId, String... testDeviceIds) {
        zzej.c().e(appId, Arrays.asList(testDeviceIds));
    }
}
