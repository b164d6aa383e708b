// Stand-in for Google's User Messaging Platform (consent), which no registry here serves: updates succeed.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public ConsentRequestParameters(Builder builder) {
    }

    public static final class Builder {
        /** Whether the user is under the age of consent. */
        public boolean a;
    }
}
