/*
 * Shows a three-column grid of category entries. When a network is active it fetches them with
 * Volley, and otherwise it parses the "More" array from the bundled skin.json asset. Online, a
 * progress dialog is shown, the response goes to MoreResponseListener with this fragment and the
 * dialog, and failures go to ErrorToastListener. The public fields hold the state shared with
 * those listeners and are set in onViewCreated before any request is sent.
 */
package app.skins2;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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

import app.skins.CategoryListAdapter;
import model.CategoryItem;
import listener.ErrorToastListener;
import listener.MoreResponseListener;
import utils.AppUtils;

public class MoreFragment extends Fragment {

    public RecyclerView recyclerView;
    public FragmentActivity activity;
    public CategoryListAdapter adapter;
    public ArrayList items;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Retaining the instance keeps this fragment object and its public fields across activity
        // recreation, though the view is still inflated again each time.
        this.setRetainInstance(true);
        return layoutInflater.inflate(R.layout.fragment_recent, viewGroup, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {

        recyclerView = view.findViewById(R.id.recImage);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // Each view creation starts from an empty list, so entries from an earlier view are not
        // carried over.
        items = new ArrayList();
        activity = getActivity();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only a network that is non-null, connected and available takes the online path; with no
        // active network the bundled asset is used.
        if(activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            ProgressDialog progressDialog = new ProgressDialog( getActivity());
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            Volley.newRequestQueue( getActivity()).add(new StringRequest(AppUtils.jsonUrl, new MoreResponseListener(MoreFragment.this, progressDialog),new ErrorToastListener(25,MoreFragment.this) ));
        }
        else {
            try {
                // Offline: read the bundled list.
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
                // Offline entries come from the "More" key, and each element needs string "title",
                // "image" and "link" fields or getString throws.
                JSONArray jsonArray = new JSONObject(json).getJSONArray("More");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String title = obj.getString("title");
                    String image = obj.getString("image");
                    String link = obj.getString("link");

                    CategoryItem item = new CategoryItem(title, image, link);
                    items.add(item);


                }
                // The adapter is set only after the whole array parses; a JSONException partway
                // through leaves the grid without an adapter and shows the exception text as a
                // toast.
                adapter = new CategoryListAdapter(getContext(), items);
                recyclerView.setAdapter(adapter);

            }  catch (JSONException e) {
                Toast.makeText(MoreFragment.this.getContext(), e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Nothing is written to the bundle, so no state is saved here.
     */
    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
    }

}
