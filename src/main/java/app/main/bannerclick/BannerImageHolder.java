/*
 * Renders one banner page by loading the item's image with corners rounded to 2dp in pixels, and
 * on tap opens the item's jump address through the router. Click handling is wrapped in the
 * tracing agents' enter and exit calls.
 */
package app.main.bannerclick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import com.garvoza.business.core.widget.banner.view.ImageBannerHolder;

import image.ImageLoader;

import util.DensityUtils;

import router.Router;

import ui.banner.BannerItem;

public class BannerImageHolder extends ImageBannerHolder {
	@Override
	public void bindView(Context context, int position, final BannerItem item) {
		//2dp换算成的像素值
		int roundingRadius = DensityUtils.dip2px(context,2.0F);
		//通过图片加载器加载图片
		ImageLoader.with(this.context).load(item.getBannerImgUrl(),roundingRadius,imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				VdsAgent.onClick(this, v);
				// An empty jump address makes the tap a no-op. The exit call before returning
				// keeps each enter paired with an exit.
				if (TextUtils.isEmpty(item.getBannerJumpUrl())){
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				Router.create().from(BannerImageHolder.this.context, item.getBannerJumpUrl()).navigate();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}
}
