/*
 * Settings read by AdAwareAdapter: wrapped adapter, ad interval and ad layout ids.
 */
package app.skins;

import androidx.recyclerview.widget.RecyclerView;

public final class AdWrapperConfig {
    public boolean adEnabled;
    public int adContainerId, adInterval, adLayoutId;
    public RecyclerView.Adapter adapter;
}
