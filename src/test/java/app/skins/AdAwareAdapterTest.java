/*
 * Checks AdAwareAdapter's position arithmetic over a fake wrapped adapter of size items, recording
 * each bind in bound. It uses the config from ErrorToastListener.adWrapperConfig with adInterval
 * set to 15.
 */
package app.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import listener.ErrorToastListener;

@RunWith(RobolectricTestRunner.class)
public class AdAwareAdapterTest {
    private final List<Integer> bound = new ArrayList<>();
    private int size = 30;
    private final RecyclerView.Adapter items = new RecyclerView.Adapter() {
        public int getItemCount() { return size; }
        // Returns null because the test binds a holder of its own and never asks for one to be
        // created.
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) { return null; }
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { bound.add(position); }
    };

    private AdAwareAdapter wrap() {
        AdWrapperConfig config = (AdWrapperConfig) ErrorToastListener.adWrapperConfig(items).target;
        config.adInterval = 15;
        return new AdAwareAdapter(config);
    }

    @Test
    public void countsOneAdAfterEachFullGroupAndMapsRowsPastTheAds() {
        AdAwareAdapter adapter = wrap();
        // 30 items with an interval of 15 make two full groups, so two ad rows: 30 + 2 = 32, with
        // ads at rows 15 and 31.
        assertEquals(32, adapter.getItemCount());
        assertTrue(AdAwareAdapter.isAdPosition(15));
        assertTrue(AdAwareAdapter.isAdPosition(31));
        assertFalse(AdAwareAdapter.isAdPosition(16));
        assertEquals(0, adapter.getItemViewType(16));
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {};
        // Row 14 comes before the first ad and maps to item 14. Row 16 follows the ad and maps to
        // item 15. Row 30 has one ad before it and maps to item 29.
        adapter.onBindViewHolder(holder, 14);
        adapter.onBindViewHolder(holder, 16);
        adapter.onBindViewHolder(holder, 30);
        assertEquals(List.of(14, 15, 29), bound);
        // With 29 items only one group is full, so there is one ad row: 29 + 1 = 30. The count
        // follows the wrapped size on every call.
        size = 29;
        assertEquals(30, adapter.getItemCount());
    }
}
