// Stand-in for the Play in-app update and review libraries, which no registry here serves.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

/** The review manager: requests and launches complete at once; it counts the launches. */
public final class zzd {
    public int launches;

    public zzd(zzi service) {
    }

    /** Requests the review flow. */
    public Task<ReviewInfo> b() {
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        launches++;
        return new Task<>(null, null);
    }
}
