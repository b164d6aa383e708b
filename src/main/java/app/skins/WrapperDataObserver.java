/*
 * Registered on a wrapped adapter, this observer turns every change notice into a full
 * notifyDataSetChanged on the adapter held in wrapper.
 */
package app.skins;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Observes a wrapped adapter and passes each change on to its wrapper (kind 1: AdAwareAdapter).
 * Positions differ between the two, so every change refreshes the whole wrapper.
 */
public final class WrapperDataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final RecyclerView.Adapter wrapper;

    public WrapperDataObserver(int kind, RecyclerView.Adapter wrapper) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    /**
     * Ranged notices can't be passed on as they are. With an ad row after every 15 items, an
     * insert at wrapped position 20 lands at wrapper position 21, and the number of ad rows may
     * change too. So every range callback falls back to this full refresh.
     */
    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
