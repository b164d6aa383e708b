/*
 * Opens SkinActivity for a tapped skin row with its position as the "position" extra, then asks
 * AppUtils to show an interstitial ad.
 */
package app.skins;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvetor.skindetrolerotutos.SkinActivity;

import config.AdConfig;
import utils.AppUtils;

public final class SkinClickListener implements View.OnClickListener {
    public final SkinListAdapter adapter;
    public final int position;

    public SkinClickListener(SkinListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.interstitialShown = "1";
        // The intent is kept in SkinListAdapter's static field and replaced on every click.
        SkinListAdapter.launchIntent = new Intent(this.adapter.context, SkinActivity.class);
        SkinListAdapter.launchIntent.putExtra("position", this.position);
        this.adapter.context.startActivity(SkinListAdapter.launchIntent);
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // context or this line throws after the launch.
        AppUtils.showInterstitial((Activity) this.adapter.context, AdConfig.interstitialAdId);
    }
}
