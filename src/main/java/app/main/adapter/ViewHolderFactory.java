/*
 * Maps a row view type code to a newly inflated holder through a lazily created shared instance.
 * Codes 100001 to 100005 each select one holder class, and any other code falls back to an
 * EmptyViewHolder, so an unexpected code from the presenter still produces a row.
 */
package app.main.adapter;

import android.view.ViewGroup;

import app.main.holder.BaseViewHolder;
import app.main.banner.BannerViewHolder;
import app.main.common.CommonItemViewHolder;
import app.emptystate.EmptyViewHolder;
import app.turnover.TurnoverViewHolder;
import app.pelrotec.PelroTecViewHolder;

import com.garvoza.dispensers.ui.main.fragment.main.adapter.viewholder.tool.list.ToolListViewHolder;

public class ViewHolderFactory {
	private static ViewHolderFactory instance;

	public static ViewHolderFactory getInstance() {
		if (null==instance) {
			instance = new ViewHolderFactory();
		}

		return instance;
	}

	public BaseViewHolder createViewHolder(ViewGroup parent, int viewType){
		BaseViewHolder holder;
		switch (viewType) {
			case 100001:
				holder = ToolListViewHolder.create(parent);
				break;
			case 100002:
				holder = TurnoverViewHolder.create(parent);
				break;
			case 100003:
				holder = BannerViewHolder.create(parent);
				break;
			case 100004:
				holder = CommonItemViewHolder.create(parent);
				break;
			case 100005:
				holder = PelroTecViewHolder.create(parent);
				break;
			// Catches every unlisted code, so holder is assigned on every path.
			default:
				holder = EmptyViewHolder.create(parent);
				break;
		}
		return holder;
	}
}
