// Stand-in for the Play in-app update and review libraries, which no registry here serves.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1, UPDATE_AVAILABLE = 2;
    public static final int UNKNOWN = 0, DOWNLOADED = 11;
    public static final int FLEXIBLE = 0;
    private final int updateAvailability, installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }
}
