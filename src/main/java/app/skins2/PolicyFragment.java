package app.skins2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.s_2;

import com.norvetor.skindetrolerotutos.R;

/**
 * Shows the privacy policy bundled with the app, so it works without a network.
 */
public class PolicyFragment  extends s_2 {

    public WebView webView;

    @Override
    public final View z(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.S(true);
        return layoutInflater.inflate(R.layout.fragment_policy, viewGroup, false);
    }

    @Override
    public final void G(final Bundle bundle) {
    }

    @Override
    public final void J(final View view) {
        webView = (WebView) view.findViewById(R.id.webpri);
        webView.loadUrl("file:///android_asset/privacy_policy.html");

    }
}
