// Stand-in for the Play in-app update and review libraries, which no registry here serves.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
