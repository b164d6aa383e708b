package app.skins;

import androidx.recyclerview.widget.h0_2;

/**
 * Shared settings for AdAwareAdapter. adInterval must be above zero because it is used as a
 * divisor.
 */
public final class AdWrapperConfig {
    public boolean adEnabled;
    public int adContainerId, adInterval, adLayoutId;
    public h0_2 adapter;
}
