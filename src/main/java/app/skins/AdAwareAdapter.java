package app.skins;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.z0_2;

import com.norvetor.skindetrolerotutos.R;

public final class AdAwareAdapter extends h0_2 {
    public static AdWrapperConfig config;
    public final h0_2 origAdapter;

    public AdAwareAdapter(AdWrapperConfig config) {
        origAdapter = config.adapter;
        origAdapter.m(new z0_2(1, this));
        // The config is static, so the most recently constructed wrapper's settings apply to every
        // instance.
        AdAwareAdapter.config = config;
    }

    // Every (adInterval + 1)-th slot holds a native ad
    public static boolean isAdPosition(int i) {
        // With adInterval 4, positions 4, 9 and 14 are ads. An interval of 0 would make every
        // position an ad.
        return (i + 1) % (config.adInterval + 1) == 0;
    }

    public final int a() {
        int i = this.origAdapter.a();
        // With 10 items and adInterval 4 this gives 10 + 2 = 12 slots. A trailing ad is counted
        // only after a full group of items.
        i += i / config.adInterval;
        return i;
    }

    public final long b(int i) {
        return this.origAdapter.b(i);
    }

    public final int c(int i) {
        if (isAdPosition(i)) {
            // 900 is reserved for ad slots, so the wrapped adapter must never use 900 as its own
            // view type.
            return 900;
        }
        // This removes the ads before the position. With adInterval 4, position 6 becomes 6 - 7/5
        // = 5.
        i -= (i + 1) / (config.adInterval + 1);
        return this.origAdapter.c(i);
    }

    public final void e(RecyclerView recyclerView) {
        this.origAdapter.e(recyclerView);
    }

    public final void f(g1_2 viewHolder, int i) {
        int j = c(i);
        if (j == 900) {
            // Binding does not reload the ad. The request was already sent when the holder was
            // created.
            NativeAdViewHolder adHolder = (NativeAdViewHolder) viewHolder;
            boolean adEnabled = config.adEnabled;
        } else {
            // This must stay the same mapping as in c(), or rows would bind to the wrong items.
            j = i - (i + 1) / (config.adInterval + 1);
            this.origAdapter.f(viewHolder, j);
        }
    }

    public final g1_2 g(RecyclerView recyclerView, int i) {
        if (i == 900) {
            LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
            // The adLayoutId layout must contain a ViewGroup with the adContainerId id.
            View itemView = inflater.inflate(config.adLayoutId, recyclerView, false);
            ViewGroup container = (ViewGroup) itemView.findViewById(config.adContainerId);
            // A fresh ad view is inflated for each holder and added to that holder's container.
            LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.item_admob_native_ad, recyclerView, false);
            container.addView(adLayout);
            return new NativeAdViewHolder(itemView);
        } else {
            return this.origAdapter.g(recyclerView, i);
        }
    }

    public final void h(RecyclerView recyclerView) {
        this.origAdapter.h(recyclerView);
    }

    public final boolean i(g1_2 viewHolder) {
        return this.origAdapter.i(viewHolder);
    }

    public final void j(g1_2 viewHolder) {
        this.origAdapter.j(viewHolder);
    }

    public final void k(g1_2 viewHolder) {
        this.origAdapter.k(viewHolder);
    }

    public final void l(g1_2 viewHolder) {
        this.origAdapter.l(viewHolder);
    }

    public final void m(z0_2 adapterDataObserver) {
        this.origAdapter.m(adapterDataObserver);
    }

    public final void n(z0_2 adapterDataObserver) {
        this.origAdapter.n(adapterDataObserver);
    }
}
