/*
 * Displays the privacy policy by loading the privacy_policy.html file bundled in the assets folder
 * into a WebView; the instance is retained across recreation and nothing is saved to the bundle.
 */
package app.skins2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.norvetor.skindetrolerotutos.R;

public class PolicyFragment  extends Fragment {

    public WebView webView;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.setRetainInstance(true);
        return layoutInflater.inflate(R.layout.fragment_policy, viewGroup, false);
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        webView = view.findViewById(R.id.webpri);
        webView.loadUrl("file:///android_asset/privacy_policy.html");

    }
}
