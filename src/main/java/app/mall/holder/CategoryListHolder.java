/*
 * Hosts the mall category grid inside one row of the outer list: the inner RecyclerView and its
 * CategoryAdapter are built once per holder, and setCategories only swaps the data.
 */
package app.mall.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mall.adapter.CategoryAdapter;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.MallCategory;

import java.util.List;

public class CategoryListHolder extends RecyclerView.ViewHolder {

    private CategoryAdapter adapter;

    public static CategoryListHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_category_layout, parent, false);
        CategoryListHolder holder = new CategoryListHolder(view);
        return holder;
    }

    public CategoryListHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    private void bindViews() {
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        // Five columns per row; e.g. 12 categories fill three rows, the last holding two.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
        // Turned off so the outer list handles scrolling rather than the nested grid.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CategoryAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setCategories(List<MallCategory> categories) {
        adapter.setCategories(categories);
    }
}
