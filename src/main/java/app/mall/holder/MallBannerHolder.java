/*
 * Binds a row of two to six mall banner images inside a RecyclerView and opens a banner's jump URL
 * when its image is tapped. The static create picks a layout from the banner count, and the
 * constructor looks up the image views for that same count and registers the holder as their click
 * listener. setBanners then stores the list and loads each banner's image URL into the view at the
 * same position, while onClick maps the tapped view id back to a list index. Both paths read the
 * list through getBanner, which returns null rather than throwing, and the list size given to
 * setBanners is expected to equal the count given to create, since it picks which view fields are
 * read.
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
import router.RouteNavigator;

import java.util.List;

@NBSInstrumented
public class MallBannerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private LinearLayout imageContainer;
    /**
     * The left and right views belong only to the two-image layout; the numbered views below serve
     * the three- to six-image layouts, and any view past the count stays null.
     */
    private ImageView leftImageView;
    private ImageView rightImageView;

    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private ImageView imageView5;
    private ImageView imageView6;

    /**
     * Stays null until setBanners runs; getBanner treats a null list as having no banner, so a tap
     * before binding does nothing.
     */
    private List<MallBanner> banners;

    private Context context;

    /**
     * Placeholder and error share one default shape drawable, so a loading or failed image looks
     * the same.
     */
    private ImageOptions imageOptions;

    /**
     * The layout comes from bannerNum. For example, 4 inflates the four-image layout, and the same
     * 4 reaches the constructor so bindImageViews looks up iv1 to iv4 in that layout.
     */
    public static MallBannerHolder create(ViewGroup parent, int bannerNum) {
        int layoutId = 0;
        switch (bannerNum) {
            case 2://2张图片
                layoutId = R.layout.item_mall_activity_image2_layout;
                break;
            case 3://3张图片
                layoutId = R.layout.item_mall_activity_image3_layout;
                break;
            case 4://4张图片
                layoutId = R.layout.item_mall_activity_image4_layout;
                break;
            case 5://5张图片
                layoutId = R.layout.item_mall_activity_image5_layout;
                break;
            case 6://6张图片
                layoutId = R.layout.item_mall_activity_image6_layout;
                break;
        }
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the root's layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MallBannerHolder(itemView, bannerNum);
    }

    public MallBannerHolder(View itemView, int bannerNum) {
        super(itemView);
        context = itemView.getContext();
        // Built once per holder and reused for every image it loads.
        imageOptions = new ImageOptions.ImageOptionsBuilder().placeholder(R.drawable.shape_default_image).error(R.drawable.shape_default_image).build();
        bindImageViews(bannerNum);
    }

    /**
     * Each branch finds only the ids its layout contains and makes this holder their click
     * listener. The two-image layout uses its own left and right ids while the larger layouts
     * share iv1 to ivN, so onClick has to handle both id sets.
     */
    private void bindImageViews(int bannerNum) {
        if (bannerNum == 2) {
            imageContainer = (LinearLayout) itemView.findViewById(R.id.mall_activity_image_container);
            leftImageView = (ImageView) itemView.findViewById(R.id.mall_activity_image_left_iv);
            rightImageView = (ImageView) itemView.findViewById(R.id.mall_activity_image_right_iv);
            leftImageView.setOnClickListener(this);
            rightImageView.setOnClickListener(this);
        } else if (bannerNum == 3) {
            imageView1 = (ImageView) itemView.findViewById(R.id.iv1);
            imageView2 = (ImageView) itemView.findViewById(R.id.iv2);
            imageView3 = (ImageView) itemView.findViewById(R.id.iv3);
            imageView1.setOnClickListener(this);
            imageView2.setOnClickListener(this);
            imageView3.setOnClickListener(this);
        } else if (bannerNum == 4) {
            imageView1 = (ImageView) itemView.findViewById(R.id.iv1);
            imageView2 = (ImageView) itemView.findViewById(R.id.iv2);
            imageView3 = (ImageView) itemView.findViewById(R.id.iv3);
            imageView4 = (ImageView) itemView.findViewById(R.id.iv4);
            imageView1.setOnClickListener(this);
            imageView2.setOnClickListener(this);
            imageView3.setOnClickListener(this);
            imageView4.setOnClickListener(this);
        } else if (bannerNum == 5) {
            imageView1 = (ImageView) itemView.findViewById(R.id.iv1);
            imageView2 = (ImageView) itemView.findViewById(R.id.iv2);
            imageView3 = (ImageView) itemView.findViewById(R.id.iv3);
            imageView4 = (ImageView) itemView.findViewById(R.id.iv4);
            imageView5 = (ImageView) itemView.findViewById(R.id.iv5);
            imageView1.setOnClickListener(this);
            imageView2.setOnClickListener(this);
            imageView3.setOnClickListener(this);
            imageView4.setOnClickListener(this);
            imageView5.setOnClickListener(this);
        } else if (bannerNum == 6) {
            imageView1 = (ImageView) itemView.findViewById(R.id.iv1);
            imageView2 = (ImageView) itemView.findViewById(R.id.iv2);
            imageView3 = (ImageView) itemView.findViewById(R.id.iv3);
            imageView4 = (ImageView) itemView.findViewById(R.id.iv4);
            imageView5 = (ImageView) itemView.findViewById(R.id.iv5);
            imageView6 = (ImageView) itemView.findViewById(R.id.iv6);
            imageView1.setOnClickListener(this);
            imageView2.setOnClickListener(this);
            imageView3.setOnClickListener(this);
            imageView4.setOnClickListener(this);
            imageView5.setOnClickListener(this);
            imageView6.setOnClickListener(this);
        }
    }

    /**
     * The trace enter and exit calls wrap the whole handler, so any early return added here must
     * still reach the exit call.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        MallBanner banner = null;
        // Each view id maps to a list index. For example, a tap on iv3 reads index 2, and the left
        // and right ids map to 0 and 1. Any other id leaves banner null.
        switch (v.getId()) {
            case R.id.mall_activity_image_left_iv:
                banner = getBanner(0);
                break;
            case R.id.mall_activity_image_right_iv:
                banner = getBanner(1);
                break;
            case R.id.iv1:
                banner = getBanner(0);
                break;
            case R.id.iv3:
                banner = getBanner(2);
                break;
            case R.id.iv2:
                banner = getBanner(1);
                break;
            case R.id.iv4:
                banner = getBanner(3);
                break;
            case R.id.iv5:
                banner = getBanner(4);
                break;
            case R.id.iv6:
                banner = getBanner(5);
                break;
        }
        // A missing banner or an empty jump URL makes the tap do nothing.
        if (banner != null) {
            if (!TextUtils.isEmpty(banner.getBannerJumpUrl())) {
                RouteNavigator.open(context, banner.getBannerJumpUrl());
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The list size picks which views get loaded. For example, a five-item list fills imageView1
     * to imageView5 with indexes 0 to 4. The list is kept so later taps resolve against it, and a
     * size outside two to six stores the list but loads no image.
     */
    public void setBanners(List<MallBanner> banners) {
        this.banners = banners;
        if (banners.size() == 2) {
            ImageLoader.with(context, imageOptions).display(getImageUrl(0), leftImageView);
            ImageLoader.with(context, imageOptions).display(getImageUrl(1), rightImageView);
        } else if (banners.size() == 3) {
            ImageLoader.with(context, imageOptions).display(getImageUrl(0), imageView1);
            ImageLoader.with(context, imageOptions).display(getImageUrl(1), imageView2);
            ImageLoader.with(context, imageOptions).display(getImageUrl(2), imageView3);
        } else if (banners.size() == 4) {
            ImageLoader.with(context, imageOptions).display(getImageUrl(0), imageView1);
            ImageLoader.with(context, imageOptions).display(getImageUrl(1), imageView2);
            ImageLoader.with(context, imageOptions).display(getImageUrl(2), imageView3);
            ImageLoader.with(context, imageOptions).display(getImageUrl(3), imageView4);
        } else if (banners.size() == 5) {
            ImageLoader.with(context, imageOptions).display(getImageUrl(0), imageView1);
            ImageLoader.with(context, imageOptions).display(getImageUrl(1), imageView2);
            ImageLoader.with(context, imageOptions).display(getImageUrl(2), imageView3);
            ImageLoader.with(context, imageOptions).display(getImageUrl(3), imageView4);
            ImageLoader.with(context, imageOptions).display(getImageUrl(4), imageView5);
        } else if (banners.size() == 6) {
            ImageLoader.with(context, imageOptions).display(getImageUrl(0), imageView1);
            ImageLoader.with(context, imageOptions).display(getImageUrl(1), imageView2);
            ImageLoader.with(context, imageOptions).display(getImageUrl(2), imageView3);
            ImageLoader.with(context, imageOptions).display(getImageUrl(3), imageView4);
            ImageLoader.with(context, imageOptions).display(getImageUrl(4), imageView5);
            ImageLoader.with(context, imageOptions).display(getImageUrl(5), imageView6);
        }
    }

    /**
     * Returns null when no list is set or i is past its end. For example, i = 2 with a two-item
     * list gives null instead of an IndexOutOfBoundsException.
     */
    private MallBanner getBanner(int i) {
        if (banners != null) {
            if (banners.size() > i) {
                return banners.get(i);
            }
        }
        return null;
    }

    /**
     * Returns an empty string when the banner is missing or its image URL is empty, so the loader
     * always gets a non-null string.
     */
    private String getImageUrl(int index) {
        MallBanner banner = getBanner(index);
        if (banner != null) {
            if (!TextUtils.isEmpty(banner.getBannerImgUrl())) {
                return banner.getBannerImgUrl();
            }
        }
        return "";
    }
}
