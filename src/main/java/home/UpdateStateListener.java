/*
 * Receives every install state change of an update. Only DOWNLOADED acts, by showing the snackbar
 * whose RESTART action installs the update. Other statuses, such as downloading or failed, are
 * ignored.
 */
package home;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.norvetor.skindetrolerotutos.MainActivity;

/**
 * Offers the restart once a flexible update has been downloaded.
 */
public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
