/*
 * Writes a warning under AppUtils.tag with the form error's message when a consent information
 * update fails. It makes no retry.
 */
package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import utils.AppUtils;

/**
 * Logs a failed consent update.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w(AppUtils.tag, "Consent update failed: " + error.message);
    }
}
