// Stand-in for the Play in-app update and review libraries, which no registry here serves.
package com.google.android.play.core.review;

import android.content.Context;

/** The review service of a context. */
public final class zzi {
    public zzi(Context context) {
    }
}
