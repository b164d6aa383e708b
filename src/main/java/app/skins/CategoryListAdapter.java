/*
 * Lists categories, each row showing a name and a Glide-loaded image whose click goes to a
 * ClickAction handler. The list lives in a static field, so building another instance replaces the
 * list every instance reads.
 */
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
    public static List<CategoryItem> items;
    public final Context context;

    public CategoryListAdapter(Context context, List<CategoryItem> items) {
        this.items = items;
        this.context = context;
    }

    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return items == null ? 0 : items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CategoryViewHolder) {
            final CategoryItem item = this.items.get(i);
            final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            holder.categoryText.setText(item.name);
            // Remote images load directly, anything else comes from the bundled assets
            (item.imageUrl.startsWith("http") ?
                    Glide.with(this.context).load(item.imageUrl) :
                    Glide.with(this.context)
                            .load("file:///android_asset/" + item.imageUrl))
                    .into(holder.wallImage);

            // The handler is given this adapter, the constant 3 and the bound item.
            holder.wallImage.setOnClickListener(new ClickAction(this, 3, item));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // getItemViewType is not overridden, so the base adapter reports type 0 and every row is a
        // category row; other types get a progress row with style 0.
        return i == 0
                ? new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_more, parent, false))
                : new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false), 0);
    }
}
