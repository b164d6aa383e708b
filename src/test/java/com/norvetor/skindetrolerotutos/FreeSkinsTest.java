/*
 * Checks the free skins grid, fed by catalogue JSON from AppTest's local server or, offline, by
 * the bundled asset. It covers premium entries left out, and an ad row after every 15 skins
 * spanning all 3 columns. It also covers case-insensitive title search, clicks that open
 * SkinActivity at the shown position, toasted Volley errors, and saving an image to the game
 * folder.
 */
package com.norvetor.skindetrolerotutos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.skins.AdAwareAdapter;
import app.skins.SkinListAdapter;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class FreeSkinsTest extends AppTest {

    /**
     * Builds a Skin array that starts with one premium entry titled Paid, followed by free entries
     * Skin 1 up to Skin n for n = free, each using imageUrl. An empty More array closes it, so
     * free = 16 gives 17 entries.
     */
    private static String skinsJson(String imageUrl, int free) {
        StringBuilder json = new StringBuilder("{\"Skin\":[{\"id\":0,\"name_skin\":\"Paid\",\"install_skin\":\"x\",\"premium_skin\":true}");
        for (int i = 1; i <= free; i++) {
            json.append(",{\"id\":").append(i).append(",\"name_skin\":\"Skin ").append(i)
                    .append("\",\"install_skin\":\"").append(imageUrl).append("\",\"premium_skin\":false}");
        }
        return json.append("],\"More\":[]}").toString();
    }

    private static RecyclerView grid(MainActivity activity) {
        return activity.findViewById(R.id.recImage);
    }

    @Test
    public void onlineListLeavesOutPremiumAndPutsAnAdRowAfterEvery15Skins() throws Exception {
        files.put("/skin.json", skinsJson("x", 16).getBytes(StandardCharsets.UTF_8));
        AppUtils.jsonUrl = serve() + "/skin.json";
        MainActivity activity = start();
        // Waits for both the ad-aware adapter and laid-out rows, since the response arrives
        // asynchronously.
        await(() -> grid(activity).getAdapter() instanceof AdAwareAdapter && grid(activity).getChildCount() > 0);

        assertEquals(16, SkinListAdapter.currentSkins.size());
        assertFalse(SkinListAdapter.currentSkins.stream().anyMatch(skin -> skin.title.equals("Paid")));
        RecyclerView.Adapter adapter = grid(activity).getAdapter();
        // 16 skins fill one group of 15, giving one ad row: 16 + 1 = 17, with the ad at position
        // 15 and type 900.
        assertEquals(17, adapter.getItemCount());
        assertEquals(900, adapter.getItemViewType(15));
        GridLayoutManager layout = (GridLayoutManager) grid(activity).getLayoutManager();
        assertEquals(3, layout.getSpanCount());
        // The ad row spans all 3 columns, while position 16, the sixteenth skin, takes one column.
        assertEquals(3, layout.getSpanSizeLookup().getSpanSize(15));
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(16));
        assertEquals("Skin 1", ((TextView) grid(activity).getChildAt(0).findViewById(R.id.txtCategory)).getText().toString());
        // Scrolling binds the ad row. Its native ad load fails under test and AdOptionsListener
        // kind 2 logs the failure.
        grid(activity).scrollToPosition(15);
        await(() -> logged("Ad 2 failed"));
    }

    @Test
    public void volleyErrorsToastOnBothTabs() throws Exception {
        // No file is registered, so both tabs' requests get a 500, and each tab toasts once
        // through its error listener.
        AppUtils.jsonUrl = serve() + "/skin.json";
        start();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void offlineListComesFromBundledAssetWithoutPremium() {
        MainActivity activity = startOffline();
        // The asset's four free skins stay below 15, so no ad row is added.
        assertEquals(4, grid(activity).getAdapter().getItemCount());
        assertEquals("Steve Classic", SkinListAdapter.currentSkins.get(0).title);
        assertFalse(SkinListAdapter.currentSkins.stream().anyMatch(skin -> skin.title.equals("Premium Gold")));
    }

    @Test
    public void searchFiltersByTitleAndClearingShowsAllThenClickOpensShownSkin() throws Exception {
        MainActivity activity = startOffline();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();

        // An upper-case query still finds Ninja Black, showing that the filter ignores case and
        // runs without a submit.
        search.setQuery("NINJA", false);
        await(() -> grid(activity).getChildCount() == 1);
        // currentSkins is replaced by the filtered list, so position 0 now names Ninja Black, and
        // the intent's position indexes that list.
        assertEquals("Ninja Black", SkinListAdapter.currentSkins.get(0).title);
        grid(activity).getChildAt(0).findViewById(R.id.cdklik).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ninja Black", SkinListAdapter.currentSkins.get(intent.getIntExtra("position", -1)).title);

        // An empty query restores all four skins.
        search.setQuery("", false);
        assertEquals(4, SkinListAdapter.currentSkins.size());
    }

    @Test
    public void clickingRowOpensSkinAtItsPositionAndAsksForInterstitial() throws Exception {
        MainActivity activity = startOffline();
        await(() -> grid(activity).getChildCount() > 2);
        // Clicking the third row starts SkinActivity with position 2 and asks for an interstitial,
        // whose failed load is logged.
        grid(activity).getChildAt(2).findViewById(R.id.cdklik).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", -1));
        await(() -> logged("Interstitial failed"));
    }

    @Test
    public void savingDownloadsImageIntoGameFolderAndAFailedDownloadToastsTheError() throws Exception {
        // The bytes served as the image; only their length is compared after saving.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The server starts first, because the JSON must hold its base URL for the image.
        String base = serve();
        files.put("/steve.png", png);
        files.put("/skin.json", skinsJson(base + "/steve.png", 1).getBytes(StandardCharsets.UTF_8));
        AppUtils.jsonUrl = base + "/skin.json";
        MainActivity activity = start();
        await(() -> grid(activity).getChildCount() > 0);
        // Built directly with position 0, which indexes the currentSkins list filled by the online
        // load.
        SkinActivity skin = Robolectric.buildActivity(SkinActivity.class, new Intent().putExtra("position", 0)).setup().get();
        assertEquals("Skin 1", ((TextView) skin.findViewById(R.id.txtTitle)).getText().toString());
        skin.findViewById(R.id.btnDownload).performClick();
        File file = new File(MainActivity.minecraftDirectory, "Skin 1.png");
        // The save runs on its own thread, so the test waits for the toast instead of reading it
        // at once.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Saved to " + file.getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(png.length, Files.readAllBytes(file.toPath()).length);

        ShadowToast.reset();
        // Without the file the server answers 500, so opening the URL stream throws. The exception
        // text, which names the URL, is then toasted.
        files.remove("/steve.png");
        skin.findViewById(R.id.btnDownload).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("steve.png"));
    }
}
