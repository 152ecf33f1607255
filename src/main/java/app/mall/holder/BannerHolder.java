/*
 * Wraps an auto-turning banner carousel and its page indicator for the mall list. setBanners fills
 * the pages and shows or hides the row, while pauseBanner and resumeBanner stop and start turning
 * from outside.
 */
package app.mall.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chediandian.owner.R;
import com.garvoza.business.core.widget.banner.ConvenientBanner;
import com.garvoza.business.core.widget.banner.view.PagerIndicator;
import com.garvoza.dispensers.rest.bean.MallBanner;
import com.garvoza.dispensers.ui.main.fragment.mall.widget.MallBannerHolderCreator;

import java.util.List;

public class BannerHolder extends RecyclerView.ViewHolder {
    public ConvenientBanner banner;
    public PagerIndicator indicator;

    public static BannerHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_banner, parent, false);
        BannerHolder holder = new BannerHolder(view);
        return holder;
    }

    private BannerHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    private void bindViews() {
        banner = (ConvenientBanner) itemView.findViewById(R.id.vp_banner);
        indicator = (PagerIndicator) itemView.findViewById(R.id.vp_banner_indicator);
    }

    public void setBanners(List<MallBanner> banners) {
        // An empty or null list collapses the whole row to GONE instead of showing an empty
        // carousel.
        if (banners == null || banners.size() == 0) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            startBanner(banners);
        }
    }

    private void startBanner(List<MallBanner> banners) {
        if (banners != null && banners.size() > 0) {
            // A fresh creator is built on every call, and the pages are replaced with the given
            // list.
            MallBannerHolderCreator creator = new MallBannerHolderCreator();
            banner.setPages(null, creator, indicator, banners);
        }
    }

    /**
     * Both guards make repeated calls harmless: pausing stops only a turning carousel and resuming
     * starts only a stopped one.
     */
    public void pauseBanner() {
        if (banner != null && banner.isTurning()) {
            banner.stopTurning();
        }
    }

    public void resumeBanner() {
        if (banner != null && !banner.isTurning()) {
            banner.startTurning(4000L);
        }
    }
}
