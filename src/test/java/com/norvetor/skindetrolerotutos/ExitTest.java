/*
 * Drives MainActivity's two exit paths with no network: the back button's dialog and the toolbar's
 * exit panel. It checks that each button opens the store page, shares it, closes, or finishes as
 * expected.
 */
package com.norvetor.skindetrolerotutos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.BannerHolder;

@RunWith(RobolectricTestRunner.class)
public class ExitTest extends AppTest {
    /**
     * Same text as AdConfig.rdrct_url, which the rate and share intents must carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.app";

    private static Dialog back(MainActivity activity) {
        activity.onBackPressed();
        // The dialog is taken from Robolectric's record of the latest dialog shown, not from the
        // activity.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backShowsExitDialogWithBannerWhoseButtonsRateCloseAndExit() {
        MainActivity activity = startOffline();
        Dialog dialog = back(activity);
        assertTrue(dialog.isShowing());
        // Not cancelable, so the dialog closes only through its own buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        // BannerHolder.adView must be the very banner placed as the first child of layAds2.
        assertEquals(BannerHolder.adView, ((ViewGroup) dialog.findViewById(R.id.layAds2)).getChildAt(0));
        assertTrue(BannerHolder.adView instanceof AdView);

        dialog.findViewById(R.id.tbRate).performClick();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        // imgExit closes the dialog without leaving the activity.
        dialog.findViewById(R.id.imgExit).performClick();
        assertFalse(dialog.isShowing());

        // A fresh back press opens a new dialog, whose tbYes finishes the activity.
        back(activity).findViewById(R.id.tbYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitIconShowsPanelWhoseButtonsCloseShareAndRate() {
        MainActivity activity = startOffline();
        View panel = activity.findViewById(R.id.layExit);
        assertEquals(View.GONE, panel.getVisibility());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The exit icon is reached by clicking every ImageButton child of the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        // The panel is reopened by hand before each button, so each button's hiding of the panel
        // is checked on its own.
        panel.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the share text is fixed, so any wording before the store link may
        // change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        assertEquals(View.GONE, panel.getVisibility());

        panel.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.btnRate).performClick();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, panel.getVisibility());
    }
}
