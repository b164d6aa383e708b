package app.skins;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetor.skindetrolerotutos.R;
import com.bumptech.glide.Glide;

import java.util.List;

import listener.ClickAction;
import model.CategoryItem;

public final class CategoryListAdapter extends RecyclerView.Adapter {
    /**
     * The list is static, so each new adapter replaces the list seen by all instances.
     */
    public static List<CategoryItem> items;
    public final Context context;

    public CategoryListAdapter(Context context, List<CategoryItem> items) {
        this.items = items;
        this.context = context;
    }

    public int getItemCount() {
        List<CategoryItem> items = this.items;
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CategoryViewHolder) {
            // A null imageUrl on an item throws at the startsWith check below.
            final CategoryItem menu = this.items.get(i);
            final CategoryViewHolder userViewHolder = (CategoryViewHolder) viewHolder;
            userViewHolder.categoryText.setText(menu.name);
            // Remote images load directly, anything else comes from the bundled assets
            (menu.imageUrl.startsWith("http") ?
                    Glide.with(this.context).load(menu.imageUrl) :
                    Glide.with(this.context)
                            .load("file:///android_asset/" + menu.imageUrl))
                    .into(userViewHolder.wallImage);

            userViewHolder.wallImage.setOnClickListener(new ClickAction(this, 3, menu));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recycle, int i) {
        // Type 0 gets a category row. Any other view type gets a progress row.
        return i == 0
                ? new CategoryViewHolder(LayoutInflater.from(recycle.getContext()).inflate(R.layout.list_more, recycle, false))
                : new ProgressViewHolder(LayoutInflater.from(recycle.getContext()).inflate(R.layout.layout_progressbar, recycle, false), 0);
    }
}
