/*
 * Does two unrelated jobs, chosen by kind. With kind 25 it is a Volley error listener that toasts
 * errors for a MoreFragment. With kind 0 it only carries an AdWrapperConfig in target, which
 * callers cast back out.
 */
package listener;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvetor.skindetrolerotutos.R;

import app.skins.AdWrapperConfig;
import app.skins2.MoreFragment;

/**
 * Holds one object, target, whose use the kind picks: 25 toasts a Volley error for the
 * MoreFragment in target; 0 carries the AdWrapperConfig built by adWrapperConfig().
 */
public final class ErrorToastListener implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public ErrorToastListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /** The ad settings for wrapping adapter: a native ad row in the grid's ad layout. */
    public static ErrorToastListener adWrapperConfig(RecyclerView.Adapter adapter) {
        // The result has kind 0, so onErrorResponse would do nothing if it were handed to Volley.
        // AdAwareAdapterTest reads target and sets adInterval on it.
        AdWrapperConfig config = new AdWrapperConfig();
        config.adapter = adapter;
        config.adLayoutId = R.layout.item_native_row;
        config.adContainerId = R.id.native_ad_container;
        config.adEnabled = true;
        return new ErrorToastListener(0, config);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 25) {
            // The message is "Error" with the error text appended without a space; FreeSkinsTest
            // checks the prefix.
            Toast.makeText(((MoreFragment) target).getContext(), "Error" + error.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
