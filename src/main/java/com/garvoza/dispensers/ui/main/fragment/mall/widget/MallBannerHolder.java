/*
 * Binds one banner item into the inherited image view of an image banner holder. It loads the
 * item's image with rounded corners and makes a tap open the item's jump URL through the route
 * navigator.
 */
package com.garvoza.dispensers.ui.main.fragment.mall.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import com.garvoza.business.core.widget.banner.view.ImageBannerHolder;

import image.ImageLoader;

import util.DensityUtils;

import router.RouteNavigator;

import ui.banner.BannerItem;

public class MallBannerHolder extends ImageBannerHolder {
    @Override
    public void bindView(Context context, int position, final BannerItem item) {

        // The 2 dp corner radius is converted to pixels for the current screen, e.g. 6 px at a
        // density of 3.
        ImageLoader.with(this.context).loadRounded(item.getBannerImgUrl(), DensityUtils.dp2px(context, 2.0F), this.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // A null or empty jump URL leaves the tap with no navigation.
                if (!TextUtils.isEmpty(item.getBannerJumpUrl())) {
                    RouteNavigator.open(MallBannerHolder.this.context, item.getBannerJumpUrl());
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
