/*
 * Holder for a row inflated from the progress bar layout; the skin list passes layoutStyle 1 and
 * the category list passes 0.
 */
package app.skins;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetor.skindetrolerotutos.R;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressViewHolder(View view, int layoutStyle) {
        super(view);

        switch (layoutStyle) {
            case 1: ProgressBar progressBarVertical = view.findViewById(R.id.progressBar); break;
            default: ProgressBar progressBarHorizontal = view.findViewById(R.id.progressBar); break;
        }
    }
}
