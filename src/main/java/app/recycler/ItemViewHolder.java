/*
 * Plain holder that keeps the given item view and context; HeaderFooterAdapter creates one through
 * create() to wrap each header or footer view, and its views map starts empty.
 */
package app.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private SparseArray<View> views;

    private View rootView;

    public ItemViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        views = new SparseArray<View>();
    }

    public static ItemViewHolder create(Context context, View itemView) {
        return new ItemViewHolder(context, itemView);
    }
}
