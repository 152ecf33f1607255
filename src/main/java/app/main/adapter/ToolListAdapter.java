/*
 * Drives the main list from the presenter's list of module type codes: the size of that list is
 * the row count, and the code at each position is that row's view type. Row views come from
 * ViewHolderFactory by type, and each bind hands the whole presenter to the holder, which picks
 * out its own data.
 */
package app.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.main.holder.BaseViewHolder;

import com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter;

public class ToolListAdapter extends RecyclerView.Adapter {
	private MainFragmentPresenter model;
	private View.OnClickListener clickListener;

	public ToolListAdapter(MainFragmentPresenter model){
		this.model = model;
	}

	/**
	 * Called after the presenter's module types or data change.
	 */
	public void refresh() {
		// Rebinds every row; count and types are read again from the presenter on each call, so a
		// changed module list is picked up.
		notifyDataSetChanged();
	}

	public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
		return ViewHolderFactory.getInstance().createViewHolder(parent, viewType);
	}

	public void bindHolder(BaseViewHolder holder, int position) {
		holder.setClickListener(clickListener);
		holder.bind(model);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((BaseViewHolder)holder, position);
	}

	@Override
	public int getItemViewType(int position) {
		return model.getModuleTypes().get(position);
	}

	@Override
	public int getItemCount() {
		return model.getModuleTypes().size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
}
