/*
 * Called when a consent information update succeeds, and logs the value of a() on the shared
 * ConsentState.consentInformation under AppUtils.tag.
 */
package callbacks;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;

import ads.ConsentState;
import utils.AppUtils;

/**
 * Activity callbacks by kind; kind 1 logs a finished consent update and whether ads may be asked for.
 */
public final class ActivityCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final int kind;

    public ActivityCallbacks(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // ConsentState.consentInformation must already be set when this fires, or this line throws
        // a NullPointerException.
        Log.d(AppUtils.tag, "Consent updated, ads allowed: " + ConsentState.consentInformation.a());
    }
}
