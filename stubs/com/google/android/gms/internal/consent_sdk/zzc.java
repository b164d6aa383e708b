// Stand-in for Google's User Messaging Platform (consent), which no registry here serves: updates succeed.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/** Hands out the consent information; an update always succeeds, and ads may then be requested. */
public final class zzc implements ConsentInformation {
    private boolean updated;

    public static zzc a(Context context) {
        return new zzc();
    }

    public ConsentInformation b() {
        return this;
    }

    @Override
    public boolean a() {
        return updated;
    }

    @Override
    public void b(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener success,
                  OnConsentInfoUpdateFailureListener failure) {
        updated = true;
        // Succeeds at once and never fails; the real update is a network request that may fail.
        success.onConsentInfoUpdateSuccess();
    }
}
