// Stand-in for the Play in-app update and review libraries, which no registry here serves.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/** Answers "no update" unless a test sets nextInfo; records what was asked of it. */
public final class AppUpdateManager {
    public static AppUpdateInfo nextInfo = new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, AppUpdateInfo.UNKNOWN);
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    public boolean completed;

    /** Registers an install-state listener. */
    public void c(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    /** Unregisters an install-state listener. */
    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Asks for the update info. */
    public Task<AppUpdateInfo> b() {
        return new Task<>(nextInfo, null);
    }

    /** Starts the update screen for a result under requestCode. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent("com.google.android.play.core.UPDATE_FLOW"), requestCode);
        return true;
    }

    /** Tells the listeners of an install-state change, as a download in progress would. */
    public void publish(int installStatus) {
        for (InstallStateUpdatedListener listener : listeners) listener.onStateUpdate(new InstallState(installStatus));
    }

    public Task<Void> completeUpdate() {
        completed = true;
        return new Task<>(null, null);
    }
}
