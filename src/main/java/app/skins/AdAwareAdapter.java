/*
 * Wraps another RecyclerView adapter and mixes native ad rows into its list, spaced by the
 * interval from the config given at construction. Item count, view type and binding each map a
 * visible position either to an ad slot (view type 900) or to a position in the wrapped adapter.
 * Most lifecycle and observer calls are forwarded unchanged to the wrapped adapter. The config is
 * kept in a static field, so the position math of every instance reads the config of the most
 * recently constructed wrapper.
 */
package app.skins;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetor.skindetrolerotutos.R;

public final class AdAwareAdapter extends RecyclerView.Adapter {
    public static AdWrapperConfig config;
    public final RecyclerView.Adapter origAdapter;

    public AdAwareAdapter(AdWrapperConfig config) {
        origAdapter = config.adapter;
        origAdapter.registerAdapterDataObserver(new WrapperDataObserver(1, this));
        AdAwareAdapter.config = config;
    }

    // Every (adInterval + 1)-th slot holds a native ad
    public static boolean isAdPosition(int i) {
        // With adInterval 4, positions 4, 9 and 14 are ads because i + 1 is then 5, 10 and 15.
        return (i + 1) % (config.adInterval + 1) == 0;
    }

    public final int getItemCount() {
        int i = this.origAdapter.getItemCount();
        // One ad row is added per full adInterval items: 10 items with adInterval 4 give 10 + 10 /
        // 4 = 12 rows, with ads at positions 4 and 9.
        i += i / config.adInterval;
        return i;
    }

    public final long getItemId(int i) {
        return this.origAdapter.getItemId(i);
    }

    public final int getItemViewType(int i) {
        if (isAdPosition(i)) {
            return 900;
        }
        // Subtracts the number of ad slots before i: with adInterval 4, position 7 becomes 7 - 8 /
        // 5 = 6, since rows 0 to 3 are items 0 to 3, row 4 is an ad and rows 5 to 7 are items 4 to
        // 6.
        i -= (i + 1) / (config.adInterval + 1);
        return this.origAdapter.getItemViewType(i);
    }

    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.origAdapter.onAttachedToRecyclerView(recyclerView);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int j = getItemViewType(i);
        // Ad rows bind nothing here; their ad is requested when the holder is created.
        if (j == 900) {
        } else {
            // This must stay the same mapping as in getItemViewType(), or rows would bind to the wrong
            // items.
            j = i - (i + 1) / (config.adInterval + 1);
            this.origAdapter.onBindViewHolder(viewHolder, j);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (i == 900) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The configured row layout is inflated first and the native ad layout is then nested
            // inside the view with adContainerId, so the holder sees both layouts' ids in one
            // tree.
            View itemView = inflater.inflate(config.adLayoutId, parent, false);
            ViewGroup container = itemView.findViewById(config.adContainerId);
            View adLayout = inflater.inflate(R.layout.item_admob_native_ad, parent, false);
            container.addView(adLayout);
            return new NativeAdViewHolder(itemView);
        } else {
            return this.origAdapter.onCreateViewHolder(parent, i);
        }
    }

    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.origAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        return this.origAdapter.onFailedToRecycleView(viewHolder);
    }

    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        this.origAdapter.onViewAttachedToWindow(viewHolder);
    }

    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        this.origAdapter.onViewDetachedFromWindow(viewHolder);
    }

    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        this.origAdapter.onViewRecycled(viewHolder);
    }

    /**
     * Observers are attached to the wrapped adapter, so they receive its notifications directly.
     */
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        this.origAdapter.registerAdapterDataObserver(adapterDataObserver);
    }

    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        this.origAdapter.unregisterAdapterDataObserver(adapterDataObserver);
    }
}
