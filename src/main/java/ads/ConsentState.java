/*
 * Static holders that listeners read without a reference to any activity. ActivityCallbacks
 * dereferences consentInformation, so it must be assigned before a consent update can succeed.
 */
package ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Consent state shared by the whole process.
 */
public final class ConsentState {
    public static ConsentInformation consentInformation;
    public static ConsentRequestParameters consentParams;
    // Set once the ads SDK has been initialised after consent.
    public static final AtomicBoolean consentRequested = new AtomicBoolean(false);
}
