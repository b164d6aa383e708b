// Stand-in for Google's User Messaging Platform (consent), which no registry here serves: updates succeed.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /** Whether ads may be requested. */
    boolean a();

    /** Requests the consent information update. */
    void b(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener success,
           OnConsentInfoUpdateFailureListener failure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
