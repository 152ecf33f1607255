/*
 * Shows one property filter as a title above a flow of clickable value tags, and keeps at most one
 * tag selected. bind rebuilds the tags from the property's sub-attributes and stores each
 * attribute on its view. A click deselects every tag in tagViews, selects the clicked one, records
 * the attribute and passes it to the listener. Rebinding restores no highlight: new tags always
 * start unselected, even though selectedAttr keeps its value.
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
import com.garvoza.dispensers.rest.response.CommodityPropertyAttr;
import com.garvoza.dispensers.rest.response.CommodityPropertyDto;
import com.garvoza.ui.widget.viewgroup.XKFlowLayout;

import util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyFilterHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TextView titleView;
    private XKFlowLayout tagLayout;

    /**
     * Tag views from the latest bind, walked on each click to clear the previous selection.
     */
    private List<View> tagViews;
    private int tagPadding;
    private CommodityPropertyAttr selectedAttr;

    private PropertySelectionListener listener;

    public static PropertyFilterHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screening, parent, false);
        return new PropertyFilterHolder(view);
    }

    public PropertyFilterHolder(View itemView) {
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
     * The layout and tagViews are cleared before adding, so only the current property's tags
     * remain. itemView's tag is replaced only when the sub-attribute list is non-empty; an empty
     * list keeps the earlier tag.
     */
    public void bind(CommodityPropertyDto data) {
        titleView.setText(data.getName());

        tagLayout.removeAllViews();
        tagViews.clear();
        if (data.getSubAttrList() != null && data.getSubAttrList().size() != 0) {
            for (CommodityPropertyAttr subAttr : data.getSubAttrList()) {
                View tagView = createTagView(subAttr);
                tagView.setTag(subAttr);
                tagLayout.addView(tagView);
                tagViews.add(tagView);
            }
            itemView.setTag(data);
        }
    }

    private View createTagView(CommodityPropertyAttr data) {
        TextView tagView = new TextView(context);
        // The text colour is a state list, so toggling the selected state switches how the tag is
        // coloured.
        tagView.setTextColor(context.getResources().getColorStateList(R.color.selector_text_screening_item));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tagView.setGravity(Gravity.CENTER);
        tagView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
        tagView.setText(data.getName());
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

        return tagView;
    }

    private void onTagClicked(View v) {
        // The attribute comes from the view tag set in bind. The listener is notified on every
        // click, including a repeat click on the selected tag.
        selectedAttr = (CommodityPropertyAttr) v.getTag();
        for (View tagView : tagViews) {
            tagView.setSelected(false);
        }
        v.setSelected(true);

        if (listener != null) {
            listener.onPropertySelected(selectedAttr);
        }
    }

    public void setListener(PropertySelectionListener listener) {
        this.listener = listener;
    }

    /**
     * 选择监听器
     */
    public interface PropertySelectionListener {
        void onPropertySelected(CommodityPropertyAttr selected);
    }
}
