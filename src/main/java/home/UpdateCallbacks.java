package home;

import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.norvetor.skindetrolerotutos.MainActivity;

import utils.AppUtils;

/**
 * Task callbacks of the start: kind 0 launches the review flow once it has been got, kind 1 logs
 * a failed review request, kind 2 acts on the update info.
 */
public final class UpdateCallbacks implements Task.OnCompleteListener<ReviewInfo>, Task.OnFailureListener,
        Task.OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;
    public final int kind;

    public UpdateCallbacks(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }

    @Override
    public void onFailure(Exception e) {
        Log.e(AppUtils.tag, "Review request failed", e);
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE) {
            activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateInfo.FLEXIBLE, activity, 17326);
        } else if (info.installStatus() == AppUpdateInfo.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
