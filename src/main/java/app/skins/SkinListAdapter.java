/*
 * Lists skins, each row rendering its skin image in a WebView as a spinning 3D figure from an
 * inline HTML page, with a title and a click area that opens the skin screen. The skin lists and
 * the last launch intent are static fields shared by every instance. The constructor points skins
 * and currentSkins at the same list, and counting and binding read currentSkins. The position
 * given to SkinClickListener is the row's index in currentSkins at bind time.
 */
package app.skins;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetor.skindetrolerotutos.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import model.SkinItem;

public final class SkinListAdapter extends RecyclerView.Adapter {
    public static Intent launchIntent;
    public static ArrayList<SkinItem> skins;
    public static ArrayList<SkinItem> currentSkins;
    public final Context context;

    public SkinListAdapter(ArrayList<SkinItem> skins, Context context) {
        this.skins = skins;
        this.currentSkins = skins;
        this.context = context;
    }

    public int getItemCount() {
        // A null list shows as an empty list.
        return currentSkins == null ? 0 : currentSkins.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SkinViewHolder) {
            // Position indexes currentSkins, not skins.
            final SkinItem skinItem = currentSkins.get(position);
            final SkinViewHolder holder = (SkinViewHolder) viewHolder;

            try {
                String imageUrl = skinItem.imageUrl;
                // A null URL is left null, and string concatenation then writes "null" into the
                // CSS url.
                if (imageUrl != null) {
                    // Percent-encode characters that could end the CSS string or the style element
                    imageUrl = imageUrl.replace("'", "%27").replace("<", "%3C").replace(">", "%3E");
                }
                // Renders the skin as a rotating 3D model using a CSS skin viewer
                String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Minecraft 3D and 2D Skin Viewer in pure CSS</title><meta name=\"author\" content=\"Alex Sample\"><meta name=\"viewport\" content=\"width=200, height=150, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><link rel=\"stylesheet\" href=\"https://skinviewer.example/uploads/demo/skinmincraft/view.css\"><link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\"><script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script><script>hljs.initHighlightingOnLoad();</script><style>body { max-width: 200px;margin: 0 auto;}</style></head><body><style>#skin-viewer *{ background-image: url('" + imageUrl + "'); }</style><div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\"><div class=\"player\"><div class=\"head\" ><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"body\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div></div></div></body></html>";
                // URLEncoder produces form encoding, where a space becomes "+"; turning "+" into
                // "%20" gives plain percent encoding for loadData, and a literal "+" was already
                // encoded as "%2B" so only spaces change, e.g. "<!doctype html>" becomes
                // "%3C%21doctype%20html%3E".
                holder.webView.loadData(URLEncoder.encode(html, "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, but the checked exception
                // must still be caught; on failure the row keeps no page and binding goes on.
                Log.e("webview", "", e);
            }

            // A non-recyclable holder is not put back in the pool for other positions, so its
            // WebView page stays with this row and RecyclerView creates new holders instead.
            holder.setIsRecyclable(false);
            holder.titleText.setText(skinItem.title);

            // The listener keeps the position at bind time.
            View.OnClickListener click = new SkinClickListener(this, position);
            holder.clickArea.setOnClickListener(click);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Type 0, the base adapter's default, gives a skin row; any other type gives a progress
        // row with style 1.
        return i == 0
                ? new SkinViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.skin_list, parent, false))
                : new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false), 1);
    }
}
