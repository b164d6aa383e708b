/*
 * Holds a skin row's WebView, click area and title, setting up the WebView once when the holder is
 * created so each bind only has to load a page. The settings allow JavaScript for the page's
 * scripts and show it zoomed out on a wide viewport without scroll bars.
 */
package app.skins;

import android.graphics.Color;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetor.skindetrolerotutos.R;
import com.norvetor.skindetrolerotutos.config.ScrollDisabledWebView;

public final class SkinViewHolder extends RecyclerView.ViewHolder {
    public final ScrollDisabledWebView webView;
    public final LinearLayout clickArea;
    public final TextView titleText;

    public SkinViewHolder(View view) {
        super(view);

        // The WebView is found under the imgWall id, the same id name the category row uses for
        // its image.
        this.webView = view.findViewById(R.id.imgWall);
        this.clickArea = view.findViewById(R.id.cdklik);

        WebSettings webSettings = this.webView.getSettings();

        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        // The page loaded by SkinListAdapter includes script tags, which run only with JavaScript
        // on.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        // The page pulls stylesheets and scripts from other hosts, and this lets those hosts set
        // cookies in this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        // Overview mode with a wide viewport fits the page width into the view, and an initial
        // scale of 50 starts it at 50 percent.
        webSettings.setLoadWithOverviewMode(true);
        this.webView.setInitialScale(50);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        this.titleText = view.findViewById(R.id.txtCategory);
    }
}
