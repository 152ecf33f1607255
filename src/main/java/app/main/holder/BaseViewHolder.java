/*
 * Base for the main list's row holders. It caches the item view's context for subclasses and keeps
 * a click listener that the adapter sets before each bind, which receives the typed presenter
 * model.
 */
package app.main.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import loading.presenter.CallbackHolder;

public abstract class BaseViewHolder<T extends CallbackHolder> extends RecyclerView.ViewHolder {

	protected View.OnClickListener clickListener;
	protected Context context;

	public BaseViewHolder(View itemView) {
		super(itemView);
		context = itemView.getContext();
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public abstract void bind(T model);
}
