package g;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvetor.skindetrolerotutos.R;

import app.skins.AdWrapperConfig;
import app.skins2.MoreFragment;

/**
 * Holds one object, i, whose use the kind picks: 25 toasts a Volley error for the MoreFragment in
 * i; 0 carries the AdWrapperConfig built by z().
 */
public final class u0_2 implements Response.ErrorListener {
    public final int kind;
    public final Object i;

    public u0_2(int kind, Object obj) {
        this.kind = kind;
        this.i = obj;
    }

    /** The ad settings for wrapping adapter: a native ad row in the grid's ad layout. */
    public static u0_2 z(RecyclerView.Adapter adapter) {
        AdWrapperConfig config = new AdWrapperConfig();
        config.adapter = adapter;
        config.adLayoutId = R.layout.item_native_row;
        config.adContainerId = R.id.native_ad_container;
        config.adEnabled = true;
        return new u0_2(0, config);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 25) {
            Toast.makeText(((MoreFragment) i).getContext(), "Error" + error.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
