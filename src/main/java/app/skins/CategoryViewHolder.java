/*
 * Holds a category row's name text and image, looked up once by id when the row view is created.
 */
package app.skins;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetor.skindetrolerotutos.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryText;
    public final ImageView wallImage;

    public CategoryViewHolder(View view) {
        super(view);
        this.categoryText = view.findViewById(R.id.txtCategory);
        this.wallImage = view.findViewById(R.id.imgWall);
    }
}
