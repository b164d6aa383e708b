// Stand-in for Google's User Messaging Platform (consent), which no registry here serves: updates succeed.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters(Builder builder) {
        tagForUnderAgeOfConsent = builder.a;
    }

    public static final class Builder {
        /** Whether the user is under the age of consent. */
        public boolean a;
    }
}
