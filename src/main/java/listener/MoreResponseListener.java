/*
 * Handles a successful Volley string response for MoreFragment. It closes the loading dialog and
 * appends one CategoryItem per entry of the "More" array to fragment.items. It then installs a new
 * CategoryListAdapter on the fragment's grid, or toasts the JSON error's text instead.
 */
package listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.skins.CategoryListAdapter;
import app.skins2.MoreFragment;
import model.CategoryItem;

/**
 * Fills MoreFragment's grid from the "More" entries of the response and closes its loading dialog.
 */
public final class MoreResponseListener implements Response.Listener<String> {
    public final MoreFragment fragment;
    public final ProgressDialog progressDialog;

    public MoreResponseListener(MoreFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first, so the dialog closes whether or not the body parses.
        progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("More");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Each entry needs title, image and link keys. A missing key throws, which leaves
                // earlier entries in items but sets no new adapter. items is only ever appended to
                // here, never cleared.
                fragment.items.add(new CategoryItem(obj.getString("title"), obj.getString("image"), obj.getString("link")));
            }
            fragment.adapter = new CategoryListAdapter(fragment.getContext(), fragment.items);
            fragment.recyclerView.setAdapter(fragment.adapter);
        } catch (JSONException e) {
            Toast.makeText(fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
