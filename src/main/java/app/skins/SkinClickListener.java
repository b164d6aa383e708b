package app.skins;

import android.app.Activity;
import android.content.Context;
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
        // The flag is set before the activity starts and before the interstitial is requested.
        AppUtils.interstitialShown = "1";
        SkinListAdapter adapterNat = this.adapter;
        // The launch Intent is stored in a static field shared by every SkinListAdapter.
        SkinListAdapter.launchIntent = new Intent(adapterNat.context, SkinActivity.class);
        SkinListAdapter.launchIntent.putExtra("position", this.position);
        Context contextNat = adapterNat.context;
        contextNat.startActivity(SkinListAdapter.launchIntent);
        Context contexts = adapterNat.context;
        String adUnitId = AdConfig.interstitialAdId;
        // The adapter must be built with an Activity context, or this cast throws.
        AppUtils.showInterstitial((Activity) contexts, adUnitId);
    }
}
