/*
 * Shows the presenter's banner list as a paged carousel with an indicator, or collapses the row
 * when there is nothing to show. bind reads the list from the main content on each call and
 * toggles visibility. On a non-empty list it hands the list to the carousel along with a fresh
 * BannerImageHolder, which renders each page and routes its taps.
 */
package app.main.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chediandian.owner.R;
import com.garvoza.business.core.widget.banner.ConvenientBanner;
import com.garvoza.business.core.widget.banner.view.PagerIndicator;
import com.garvoza.dispensers.rest.response.BannerItemBean;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter;

import app.main.bannerclick.BannerImageHolder;
import app.main.holder.BaseViewHolder;

import java.util.List;

public class BannerViewHolder extends BaseViewHolder<MainFragmentPresenter> {

	public ConvenientBanner banner;
	public PagerIndicator indicator;

	public static BannerViewHolder create(ViewGroup parent){
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_banner, parent, false);
		return new BannerViewHolder(itemView);
	}

	private BannerViewHolder(View itemView) {
		super(itemView);
		initViews();
	}

	private void initViews() {
		banner = (ConvenientBanner)itemView.findViewById(R.id.vp_banner);
		indicator = (PagerIndicator)itemView.findViewById(R.id.vp_banner_indicator);
	}

	@Override
	public void bind(MainFragmentPresenter model) {
		List<BannerItemBean> list = model.getMainContent().getBannerList();
		if (list!=null && !list.isEmpty()){
			itemView.setVisibility(View.VISIBLE);
		    setBanners(list);
		}else {
			// GONE rather than INVISIBLE, so an empty banner row takes no space. Visibility is set
			// in both branches because holders are reused and may still carry the previous state.
			itemView.setVisibility(View.GONE);
		}
	}

	private void setBanners(List<BannerItemBean> list){
		if (list!=null && list.size()>0) {
			BannerImageHolder holder = new BannerImageHolder();
			banner.setPages(null,holder,indicator,list);
		}
	}
}
