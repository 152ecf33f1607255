/*
 * Lists the child rows of one common item with a single holder type. setItems swaps in the bean's
 * children and rebinds everything. Until then, or when the children list is null, the count is
 * zero, so bindItem is only reached once a list is present.
 */
package app.main.detail;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.main.detailitem.DetailItemViewHolder;

import com.garvoza.dispensers.rest.response.MainCommonItemBean;
import com.garvoza.dispensers.rest.response.MainCommonItemChildBean;

import java.util.List;

public class CommonDetailAdapter extends RecyclerView.Adapter{

	private List<MainCommonItemChildBean> items;

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((DetailItemViewHolder)holder,position);
	}

	@Override
	public int getItemCount() {
		return null==items?0:items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	/**
	 * The view type is ignored, and every row uses the same layout.
	 */
	public DetailItemViewHolder createHolder(ViewGroup parent, int type){
		return DetailItemViewHolder.create(parent);
	}

	public void bindItem(DetailItemViewHolder holder, int position){
		holder.bind(items.get(position));
	}

	public void setItems(MainCommonItemBean bean){
		items = bean.getChildrenItems();
		notifyDataSetChanged();
	}
}
