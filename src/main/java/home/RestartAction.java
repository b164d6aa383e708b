/*
 * Tied to the snackbar that is shown once a flexible update has downloaded. A click asks the
 * activity's appUpdateManager to complete the update, which restarts the app.
 */
package home;

import android.view.View;

import com.norvetor.skindetrolerotutos.MainActivity;

/**
 * The RESTART action of the update snackbar (kind 0): installs the downloaded update.
 */
public final class RestartAction implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public RestartAction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
