// Stand-in for the Play in-app update and review libraries, which no registry here serves.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    /** Creates the manager. */
    public static AppUpdateManager a(Context context) {
        return new AppUpdateManager();
    }
}
