package com.garvoza.dispensers.ui.main.fragment.main.widget.title.bar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.event.ShopSelectEvent;
import com.garvoza.dispensers.rest.response.Shop;

import app.shop.ShopStore;

import org.greenrobot.eventbus.EventBus;

/**
 * One shop row; a tap either reports the current shop or makes this shop the default.
 */
@NBSInstrumented
public class ShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Shop shop;
    TextView nameView;


    public static ShopViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_select_item_layout, parent, false);
        return new ShopViewHolder(view);
    }

    private ShopViewHolder(View itemView) {
        super(itemView);
        this.nameView = (TextView)itemView.findViewById(R.id.ctv_select_content);
        // The click is on the name view, not the whole row.
        this.nameView.setOnClickListener(this);
    }

    public void bind(Shop shop, boolean isSelected) {
        this.shop = shop;
        this.nameView.setText(shop.getShopName());
        // The selected state set here decides which event a tap posts.
        this.nameView.setSelected(isSelected);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // A tap on the already selected shop posts 200001 and saves nothing.
        if (this.nameView.isSelected()) {
            EventBus.getDefault().post(new ShopSelectEvent(200001));
            NBSEventTraceEngine.onClickEventExit();
        } else {
            // The new default is saved before the events are posted, so receivers can read it from
            // ShopStore; 200003 then reloads every live page once.
            ShopStore.getInstance().saveDefaultShop(this.shop);
            EventBus.getDefault().post(new ShopSelectEvent(200002));
            EventBus.getDefault().post(new ShopSelectEvent(200003));
            NBSEventTraceEngine.onClickEventExit();
        }

    }
}
