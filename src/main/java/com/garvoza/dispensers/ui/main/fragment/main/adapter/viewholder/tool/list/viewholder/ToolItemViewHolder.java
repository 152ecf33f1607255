package com.garvoza.dispensers.ui.main.fragment.main.adapter.viewholder.tool.list.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.rest.response.ToolItemBean;

import router.RouteNavigator;

import image.options.ImageOptionsFactory;

import image.ImageOptions;
import image.ImageLoader;

/**
 * One tool cell: icon, title and a click that opens the item's url.
 */
public class ToolItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_service_icon)
    ImageView mIvServiceIcon;
    /**
     * This field holds the title text even though its id names an icon tip.
     */
    @BindView(R.id.iv_service_icon_tip)
    TextView  mTvServiceName;

    private ImageOptions options;
    private Context      context;

    public static ToolItemViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_tool_item, parent, false);
        return new ToolItemViewHolder(view);
    }

    public ToolItemViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);
        options = new ImageOptions.ImageOptionsBuilder()
                .placeholder(R.drawable.main_service_icon_default).
                        error(R.drawable.main_service_icon_default)
                .build();
    }

    /**
     * A null item leaves the cell exactly as last bound, including its old click listener.
     */
    public void bind(final ToolItemBean item) {
        if (item != null) {
            ImageLoader.load(context, options).display(item.getIcon(),mIvServiceIcon);
            mTvServiceName.setText(item.getTitle());
            // The listener is replaced on each bind, so a recycled cell always opens the url of
            // its latest item.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The enter and exit trace calls must stay paired around the navigation.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // The holder's context must be an Activity, or this cast fails.
                    RouteNavigator.open((Activity)itemView.getContext(),item.getUrl());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
