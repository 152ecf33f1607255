/*
 * Shows one filter group as a title above a flow of clickable category tags, and keeps at most one
 * tag selected. bind rebuilds every tag from the group's categories and stores each category on
 * its view so a click can read it back. A click clears all tags in tagViews, selects the clicked
 * one, records it and notifies the listener. The recorded selection survives rebinding. reset
 * clears it and rebinds the last group.
 */
package app.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.rest.response.Lv2CategoriesReps;
import com.garvoza.dispensers.rest.response.MallCategoryOutput;
import com.garvoza.ui.widget.viewgroup.XKFlowLayout;

import util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TextView titleView;
    private XKFlowLayout tagLayout;

    /**
     * The last group passed to bind, kept so reset can rebuild the tags from it.
     */
    private Lv2CategoriesReps categories;
    /**
     * Tag views from the current bind, used to clear the old selection on a click. This list must
     * be cleared together with the layout.
     */
    private List<View> tagViews;
    private int tagPadding;
    private MallCategoryOutput selectedCategory;

    private CategorySelectionListener listener;

    public static CategoryFilterHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screening, parent, false);
        return new CategoryFilterHolder(view);
    }

    public CategoryFilterHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        tagPadding = DensityUtils.dip2px(context, 8.0F);
        tagViews = new ArrayList<>();

        bindViews();
    }

    private void bindViews() {
        titleView = (TextView) itemView.findViewById(R.id.text_title);
        tagLayout = (XKFlowLayout) itemView.findViewById(R.id.ll_mark);
    }

    /**
     * Old tags are removed before new ones are added, so repeated binds never stack tags.
     * itemView's tag is set only for a non-empty category list, so an empty group keeps whatever
     * tag an earlier bind set.
     */
    public void bind(Lv2CategoriesReps data) {
        this.categories = data;
        titleView.setText(categories.getTitleName());
        tagLayout.removeAllViews();
        tagViews.clear();
        if (data.getMallCategoryOutputs() != null && data.getMallCategoryOutputs().size() != 0) {
            for (MallCategoryOutput mallCategoryOutput : data.getMallCategoryOutputs()) {
                View tagView = createTagView(mallCategoryOutput);
                tagView.setTag(mallCategoryOutput);
                tagViews.add(tagView);
                tagLayout.addView(tagView);
            }
            itemView.setTag(data);
        }
    }

    private View createTagView(MallCategoryOutput data) {
        TextView tagView = new TextView(context);
        // The text colour is a state list, so setSelected changes how the tag is drawn.
        tagView.setTextColor(context.getResources().getColorStateList(R.color.selector_text_screening_item));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tagView.setGravity(Gravity.CENTER);
        tagView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
        tagView.setText(data.getCategoryName());
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is forwarded to onTagClicked between the surrounding enter and exit
                // trace calls.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                onTagClicked(v);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Restores the highlight on rebind: a new tag starts selected when its category id equals
        // the remembered selection's id.
        if (selectedCategory != null && selectedCategory.getCategoryId() == data.getCategoryId()) {
            tagView.setSelected(true);
        }
        return tagView;
    }

    private void onTagClicked(View v) {
        // The category comes from the view tag set in bind. Every click, even on the already
        // selected tag, notifies the listener again.
        selectedCategory = (MallCategoryOutput) v.getTag();
        for (View tagView : tagViews) {
            tagView.setSelected(false);
        }
        v.setSelected(true);

        if (listener != null) {
            listener.onCategorySelected(selectedCategory);
        }
    }

    public void setListener(CategorySelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Must follow at least one bind, because bind reads the title from the stored group. Clearing
     * the selection first means createTagView finds none, so every rebuilt tag starts unselected.
     */
    public void reset() {
        selectedCategory = null;
        bind(categories);
    }

    public MallCategoryOutput getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * 选择监听器
     */
    public interface CategorySelectionListener {
        void onCategorySelected(MallCategoryOutput selected);
    }
}
