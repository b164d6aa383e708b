/*
 * Checks the More tab's grid, which is filled from JSON served to the app or, offline, from a
 * bundled asset. It also checks the link that a grid item opens and the privacy page of the third
 * tab.
 */
package com.norvetor.skindetrolerotutos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MoreAndPolicyTest extends AppTest {

    private static RecyclerView moreGrid(MainActivity activity) {
        return activity.getFragments().get(1).getView().findViewById(R.id.recImage);
    }

    @Test
    public void onlineMoreFillsGridAndClosesLoadingDialog() throws Exception {
        // One More entry and no skins, so the grid must hold exactly one item.
        files.put("/skin.json", ("{\"Skin\":[],\"More\":[{\"title\":\"Other\",\"image\":\"o.png\",\"link\":\"https://store.example/o\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        // Set before start, since the fetch begins during start-up.
        AppUtils.jsonUrl = serve() + "/skin.json";
        MainActivity activity = start();
        // Taken just after start: the loading dialog, which must be closed once the grid fills.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The fetch finishes later, so the test waits for the adapter.
        await(() -> moreGrid(activity).getAdapter() != null);
        assertEquals(1, moreGrid(activity).getAdapter().getItemCount());
        assertFalse(loading.isShowing());
    }

    @Test
    public void offlineMoreComesFromAssetAndImageClickOpensLink() {
        MainActivity activity = startOffline();
        RecyclerView grid = moreGrid(activity);
        // The offline list comes from an asset with two entries, the first titled App One.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("App One", ((TextView) grid.getChildAt(0).findViewById(R.id.txtCategory)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.imgWall).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.one", intent.getDataString());
    }

    @Test
    public void privacyPolicyTabLoadsBundledPage() throws Exception {
        MainActivity activity = startOffline();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Idling after paging lets the pager build the policy fragment, whose WebView loads the
        // bundled page.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = activity.findViewById(R.id.webpri);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView only records the URL, so the asset's presence is checked
        // separately.
        assertTrue(activity.getAssets().open("privacy_policy.html").available() > 0);
    }
}
