/*
 * Feeds a list of mall categories into a RecyclerView, one CategoryHolder per entry; setCategories
 * replaces the whole list at once.
 */
package app.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.mall.holder.CategoryHolder;

import com.garvoza.dispensers.rest.bean.MallCategory;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    private List<MallCategory> categories;

    /**
     * Keeps the caller's list reference and redraws every row, with no per-item change events.
     */
    public void setCategories(List<MallCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CategoryHolder createHolder(ViewGroup parent, int viewType) {
        return CategoryHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CategoryHolder) holder, position);
    }

    public void bindHolder(CategoryHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument.
        holder.bind(categories.get(holder.getAdapterPosition()));
    }


    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return categories == null ? 0 : categories.size();
    }
}
