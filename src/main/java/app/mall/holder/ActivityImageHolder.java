/*
 * Shows two side-by-side promotional images in one mall row and opens a route when either is
 * tapped. The row height is set once from the screen width, setBanners loads the first two banners
 * into the left and right images, and onClick maps the tapped image back to the banner at the same
 * index. With fewer than two banners, a side without one gets no banner and no click action.
 */
package app.mall.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.bean.MallBanner;

import image.ImageLoader;
import image.ImageOptions;
import util.DensityUtils;
import router.RouteNavigator;

import java.util.List;

@NBSInstrumented
public class ActivityImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    /**
     * Only the first two entries are read; null until setBanners runs.
     */
    private List<MallBanner> banners;
    private ImageOptions imageOptions;
    private LinearLayout container;
    private ImageView leftImage;
    private ImageView rightImage;

    public static ActivityImageHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mall_activity_image_layout, parent, false);
        ActivityImageHolder holder = new ActivityImageHolder(view);
        return holder;
    }

    public ActivityImageHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        imageOptions = new ImageOptions.ImageOptionsBuilder()
                .loadingImage(R.drawable.shape_default_image)
                .errorImage(R.drawable.shape_default_image).build();
        // Runs after context is set, because the height calculation needs it.
        bindViews();
    }

    private void bindViews() {
        container = (LinearLayout) itemView.findViewById(R.id.mall_activity_image_container);
        leftImage = (ImageView) itemView.findViewById(R.id.mall_activity_image_left_iv);
        rightImage = (ImageView) itemView.findViewById(R.id.mall_activity_image_right_iv);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        // Each image takes half of the screen width less 30dp, its height is 0.52 of that, and the
        // container adds 20dp; e.g. a 1080px screen where 30dp is 90px and 20dp is 60px gives
        // width 495, height 257 and container height 317.
        int imageWidth = (int) ((DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30)) * 0.5);
        int imageHeight = (int) (imageWidth * 0.52);
        params.height = imageHeight + DensityUtils.dp2px(context, 20);
        container.setLayoutParams(params);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        MallBanner banner = null;
        switch (v.getId()) {
            case R.id.mall_activity_image_left_iv:
                banner = bannerAt(0);
                break;
            case R.id.mall_activity_image_right_iv:
                banner = bannerAt(1);
                break;
            default:
                break;
        }
        // A tap on a side with no banner or an empty jump URL does nothing.
        if (banner != null && !TextUtils.isEmpty(banner.getBannerJumpUrl())) {
            RouteNavigator.open(context, banner.getBannerJumpUrl());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setBanners(List<MallBanner> banners) {
        this.banners = banners;
        // A missing banner or image URL passes an empty string to the loader rather than null.
        ImageLoader.with(context, imageOptions).display(bannerImageUrl(0), leftImage);
        ImageLoader.with(context, imageOptions).display(bannerImageUrl(1), rightImage);
    }

    private MallBanner bannerAt(int index) {
        MallBanner banner = null;
        // Returns null when the list is unset or too short; e.g. with one banner, index 1 yields
        // null.
        if (banners != null && banners.size() > index) {
            banner = banners.get(index);
        }
        return banner;
    }

    private String bannerImageUrl(int index) {
        MallBanner banner = bannerAt(index);
        return banner != null && !TextUtils.isEmpty(banner.getBannerImgUrl()) ?
                banner.getBannerImgUrl() : "";
    }
}
