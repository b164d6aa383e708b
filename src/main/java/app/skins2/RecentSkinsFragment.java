/*
 * Fills a three-column grid with the non-premium skins, taken from a Volley request when a network
 * is active or from the "Skin" array in the bundled skin.json otherwise. Online,
 * SkinResponseHandler takes both the response and any error and does the same parsing and binding
 * as the offline branch here. When ads are enabled the SkinListAdapter is wrapped in an
 * AdAwareAdapter, and a span lookup makes ad rows fill a whole row. A search field in the options
 * menu filters the list.
 */
package app.skins2;

import config.AdConfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetor.skindetrolerotutos.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.StringRequest;

import app.skins.AdAwareAdapter;
import app.skins.AdWrapperConfig;
import app.skins.SkinListAdapter;
import listener.ErrorToastListener;
import model.SkinItem;
import utils.AppUtils;

public class RecentSkinsFragment extends Fragment
{
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public FragmentActivity activity;
    public SkinListAdapter adapter;
    public ArrayList skinList;


    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.setRetainInstance(true);
        return layoutInflater.inflate(R.layout.fragment_recent, viewGroup, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Enable the options menu and refresh it when the fragment is shown.
        setHasOptionsMenu(true);

        recyclerView = view.findViewById(R.id.recImage);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // skinList and adapter are public because SkinResponseHandler fills and replaces them when
        // the network response arrives.
        skinList = new ArrayList();
        activity = getActivity();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if(activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {

            // The same handler class serves as the success listener and the error listener, as two
            // separate instances pointing at this fragment.
            Volley.newRequestQueue( getActivity()).add(new StringRequest(AppUtils.jsonUrl, new SkinResponseHandler(RecentSkinsFragment.this),new SkinResponseHandler(RecentSkinsFragment.this) ));
        }
        else {
            try {
                // Offline: read the bundled skin list.
                String json;
                try {
                    InputStream is = activity.getAssets().open("skin.json");
                    byte[] buffer = new byte[is.available()];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, StandardCharsets.UTF_8);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    json = null;
                }
                // Every entry needs a boolean "premium_skin", and entries with it false also need
                // "id", "name_skin" and "install_skin", or a JSONException ends parsing.
                JSONArray jsonArray = new JSONObject(json).getJSONArray("Skin");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // Premium entries are skipped, so three entries flagged false, true, false put
                    // the first and third in the grid.
                    if(!obj.getBoolean("premium_skin")) {
                        int id = obj.getInt("id");
                        String name = obj.getString("name_skin");
                        String imageUrl = obj.getString("install_skin");
                        boolean premium = obj.getBoolean("premium_skin");
                        SkinItem skinItem = new SkinItem(name, imageUrl);
                        skinList.add(skinItem);
                    }
                }

                adapter = new SkinListAdapter(skinList, RecentSkinsFragment.this.getContext());
                recyclerView.setAdapter(adapter);

                // Ads apply only when the AdConfig flag is exactly the string "1"; otherwise the
                // plain SkinListAdapter stays on the grid.
                if(AdConfig.adsEnabled.equals("1")) {
                    // The AdWrapperConfig comes from ErrorToastListener.adWrapperConfig called on
                    // the new adapter, and its adInterval is set to 15 before the AdAwareAdapter
                    // is built from it.
                    AdWrapperConfig adConfig = (AdWrapperConfig) ErrorToastListener.adWrapperConfig(adapter).target;
                    adConfig.adInterval = 15;
                    AdAwareAdapter adAwareAdapter = new AdAwareAdapter(adConfig);
                    // The lookup makes positions that AdAwareAdapter reports as ads take all 3
                    // columns, while skin cells take 1.
                    this.layoutManager.setSpanSizeLookup(new SkinSpanSizeLookup(1,this));
                    recyclerView.setAdapter(adAwareAdapter);
                }

            } catch (JSONException e) {
                Toast.makeText(RecentSkinsFragment.this.getContext(), e.toString(), Toast.LENGTH_LONG).show();

            }


        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
    }

    @Override
    public final void onDestroyOptionsMenu() {

    }



    /**
     * This runs because setHasOptionsMenu(true) was called in onViewCreated; the search view gets
     * a new SkinResponseHandler that filters this fragment's adapter.
     */
    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_search, menu);
        ((SearchView)menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(new SkinResponseHandler(this));
    }

}
