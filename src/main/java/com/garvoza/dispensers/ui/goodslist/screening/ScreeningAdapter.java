/*
 * Feeds the screening RecyclerView from a shared list whose index 0 is a category header
 * (Lv2CategoriesReps), followed by property rows (CommodityPropertyDto). Header rows get a
 * CategoryFilterHolder whose picks reach selectCategory through CategoryOutputListener, and
 * selectCategory drops the property rows and asks the presenter for that category's properties.
 * Property rows record each picked attribute in selectedAttributes by row position. The fragment
 * reads the result through getSelectedCategory and getSelectedAttributes and drives a reset
 * through clearSelection and refreshHeader; the fragment and the adapter both edit the list, so
 * each change needs a notify call to reach the view.
 */
package com.garvoza.dispensers.ui.goodslist.screening;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.filter.CategoryFilterHolder;
import app.filter.PropertyFilterHolder;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.response.CommodityPropertyAttr;
import com.garvoza.dispensers.rest.response.CommodityPropertyDto;
import com.garvoza.dispensers.rest.response.Lv2CategoriesReps;
import com.garvoza.dispensers.rest.response.MallCategoryOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScreeningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> items;
    private ScreeningPresenter presenter;
    /**
     * The most recently created header holder, used by getSelectedCategory and refreshHeader; it
     * stays null until a type-1 row has been created.
     */
    private CategoryFilterHolder headerHolder;

    // selected attribute per property row, keyed by the row's position
    private HashMap<Integer, CommodityPropertyAttr> selectedAttributes;

    public ScreeningAdapter(Context context, List<Object> items, ScreeningPresenter presenter) {
        this.context = context;
        this.items = items;
        this.presenter = presenter;
        selectedAttributes = new HashMap<>();
    }

    // 1: category header, 2: property row
    @Override
    public int getItemViewType(int position) {
        Object bean = items.get(position);
        if(bean instanceof Lv2CategoriesReps) return 1;
        if(bean instanceof CommodityPropertyDto) return 2;
        // Any other item gets the base adapter's default type, which onCreateViewHolder treats
        // like a property row because it is not 1.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if(viewType == 1){
            holder = CategoryFilterHolder.create(parent);
            headerHolder = (CategoryFilterHolder) holder;
        }else{
            holder = PropertyFilterHolder.create(parent);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int currentPosition = holder.getAdapterPosition();
        Object bean = items.get(currentPosition);
        if(holder instanceof CategoryFilterHolder){
            ((CategoryFilterHolder)holder).bind((Lv2CategoriesReps) bean);
            ((CategoryFilterHolder)holder).setListener(CategoryOutputListener.create(this));
        }else if(holder instanceof PropertyFilterHolder){
            ((PropertyFilterHolder)holder).bind((CommodityPropertyDto) bean);
            ((PropertyFilterHolder)holder).setListener(new PropertyFilterHolder.PropertySelectionListener() {
                @Override
                public void onPropertySelected(CommodityPropertyAttr attr) {
                    // Keyed by layout position, so a second pick in the same row replaces that
                    // row's earlier attribute instead of adding another.
                    selectedAttributes.put(holder.getLayoutPosition(), attr);
                }
            });
        }
    }

    void selectCategory(MallCategoryOutput output){
        // Property rows and stored attributes are dropped first, so the rows that the properties
        // response appends later follow the header alone, not the previous category's rows.
        clearSelection();
        notifyDataSetChanged();
        // The presenter sends this id as the subcategory, paired with the parent category id it
        // stored in loadSubCategories.
        presenter.loadCategoryProperties(output.getCategoryId());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }


    public class ScreeningItemHolder extends RecyclerView.ViewHolder {
        protected ScreeningItemHolder() {
            super(null);
        }

        @BindView(R.id.text_name)
        TextView textName;
    }

    /**
     * Null while no category header has been created, as when nothing was picked.
     */
    public MallCategoryOutput getSelectedCategory(){
        return headerHolder == null ? null : headerHolder.getSelectedCategory();
    }

    public List<CommodityPropertyAttr> getSelectedAttributes(){
        List<CommodityPropertyAttr> attrs = new ArrayList<CommodityPropertyAttr>();
        // Yields one attribute per row that had a pick, in HashMap key order, or an empty list
        // when nothing was picked.
        for (Integer integer : selectedAttributes.keySet()) {
            attrs.add(selectedAttributes.get(integer));
        }
        return attrs;
    }

    // removes all property rows, keeping only the category header at index 0
    public void clearSelection() {

        // Removing index i shifts the next item into i, so i is stepped back to check that slot
        // again; only index 0 survives, and an empty list is left as it is.
        for(int i = 0; i < items.size(); i++){
            if(i != 0){
                items.remove(i);
                i--;
            }
        }
        selectedAttributes.clear();
    }

    public void refreshHeader() {
        // With no header created yet there is nothing to reset.
        if (headerHolder == null) return;
        headerHolder.reset();
    }
}
