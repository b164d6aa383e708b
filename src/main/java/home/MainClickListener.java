/*
 * One listener type shared by the main screen's buttons, choosing its action by the kind fixed at
 * construction. Any kind other than 0, 1 or 2 does nothing.
 */
package home;

import android.view.View;

import com.norvetor.skindetrolerotutos.MainActivity;

/**
 * Clicks of the main screen, by kind: 0 shows the exit panel, 1 exits the app, 2 opens the store
 * page to rate it.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity.exitLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // finishAffinity closes this activity and the ones below it in the same task, not
                // just the current one.
                activity.finishAffinity();
                break;
            case 2:
                activity.ratedialog(view);
                break;
        }
    }
}
