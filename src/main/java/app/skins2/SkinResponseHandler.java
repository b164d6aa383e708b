/*
 * Parses the network skin list into the owning RecentSkinsFragment, shows request failures as a
 * toast, and filters the shown skins as search text changes. onResponse keeps the non-premium
 * entries and appends them to the fragment's skinList. It then binds a new SkinListAdapter and,
 * when ads are on, wraps it in an AdAwareAdapter with a full-width span lookup. Filtering works on
 * SkinListAdapter's static skins and currentSkins lists, so it has effect only once an adapter
 * exists.
 */
package app.skins2;

import config.AdConfig;

import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.skins.AdAwareAdapter;
import app.skins.AdWrapperConfig;
import app.skins.SkinListAdapter;
import listener.ErrorToastListener;
import model.SkinItem;

public final class SkinResponseHandler implements SearchView.OnQueryTextListener,Response.Listener,Response.ErrorListener
{
    public final RecentSkinsFragment fragment;

    public SkinResponseHandler(final RecentSkinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(final Object response) {
        final String json = (String) response;
        try {
            // Only a JSONException is caught and printed; items appended before it stay in
            // skinList with no adapter bound.
            final JSONArray jsonArray = new JSONObject(json).getJSONArray("Skin");
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (!jsonObject.getBoolean("premium_skin")) {
                    jsonObject.getInt("id");
                    final String name = jsonObject.getString("name_skin");
                    final String imageUrl = jsonObject.getString("install_skin");
                    jsonObject.getBoolean("premium_skin");
                    // Items are appended to the fragment's existing list rather than replacing it.
                    this.fragment.skinList.add(new SkinItem(name, imageUrl));
                }
            }
            this.fragment.adapter = new SkinListAdapter(this.fragment.skinList, this.fragment.getContext());
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);

            if (AdConfig.adsEnabled.equals("1")) {
                final AdWrapperConfig adConfig = (AdWrapperConfig) ErrorToastListener.adWrapperConfig(this.fragment.adapter).target;
                adConfig.adInterval = 15;
                final AdAwareAdapter adAwareAdapter = new AdAwareAdapter(adConfig);
                this.fragment.layoutManager.setSpanSizeLookup(new SkinSpanSizeLookup(0,this));
                this.fragment.recyclerView.setAdapter(adAwareAdapter);
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows only the skins whose title contains the text, ignoring case; empty text shows all.
     */
    @Override
    public final boolean onQueryTextChange(final String text) {
        // Before the response or asset has bound an adapter, the query is reported as unhandled
        // with false.
        if (this.fragment.adapter == null) {
            return false;
        }
        final ArrayList<SkinItem> matches = new ArrayList<>();
        for (final SkinItem skin : SkinListAdapter.skins) {
            // Both sides are lowercased, so "red" matches a title "Dark Red".
            if (skin.title.toLowerCase().contains(text.toLowerCase())) {
                matches.add(skin);
            }
        }
        // The matches become the adapter's static current list, and the adapter is told to redraw
        // from it.
        SkinListAdapter.currentSkins = matches;
        this.fragment.adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(final String text) {
        // Submitting applies the same filter as typing.
        return onQueryTextChange(text);
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        Toast.makeText(fragment.getActivity(), ( "Error" + error.toString()), Toast.LENGTH_SHORT).show();
    }

}
