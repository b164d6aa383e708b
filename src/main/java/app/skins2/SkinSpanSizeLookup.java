/*
 * Gives GridLayoutManager the span of each position: 3 for positions AdAwareAdapter marks as ads
 * and 1 otherwise, which matches the three-column grids it is installed on.
 */
package app.skins2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.skins.AdAwareAdapter;

public final class SkinSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    public final int spanMode;
    public final Object owner;
    public SkinSpanSizeLookup(int spanMode, Object o) {
        this.spanMode = spanMode;
        this.owner = o;
    }


    // Ad rows take the full width of the grid.
    @Override
    public final int getSpanSize(final int position) {
        // Both branches compute the same value, so spanMode and owner do not change the result.
        switch (spanMode) {
            default: {

                if (AdAwareAdapter.isAdPosition(position)) {
                    return 3;
                }
                return 1;

            }
            case 0: {

                if (AdAwareAdapter.isAdPosition(position)) {
                    return 3;
                }
                return 1;

            }
        }
    }
}
