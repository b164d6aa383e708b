/*
 * One class serves three Play task callbacks on MainActivity: a finished review-info request, a
 * failed review request, and fetched update info. Each method is reached through the task it was
 * registered on, so an instance acts only through the callback it was handed to.
 */
package home;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.norvetor.skindetrolerotutos.MainActivity;

import utils.AppUtils;

/**
 * Task callbacks of the start: kind 0 launches the review flow once it has been got, kind 1 logs
 * a failed review request, kind 2 acts on the update info.
 */
public final class UpdateCallbacks implements OnCompleteListener<ReviewInfo>, OnFailureListener,
        OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;
    public final int kind;

    public UpdateCallbacks(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // A failed task is ignored here; the kind 1 instance logs review failures through
            // onFailure.
            activity.reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }

    @Override
    public void onFailure(Exception e) {
        Log.e(AppUtils.tag, "Review request failed", e);
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            try {
                // FLEXIBLE lets the download run while the app stays in use. The flow's outcome
                // comes back to the activity's onActivityResult under request code 17326.
                // UpdateStateListener reacts once the download finishes.
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 17326);
            } catch (IntentSender.SendIntentException e) {
                Log.e(AppUtils.tag, "Update flow failed", e);
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            // An update that was downloaded earlier but not yet installed gets the restart
            // snackbar straight away.
            activity.showUpdateSnackbar();
        }
    }
}
