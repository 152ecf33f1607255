/*
 * Callback that receives the data item of a clicked row from BaseRecyclerAdapter.
 */
package app.ui.adapter;

/**
 * 条目点击事件监听
 *
 */
public interface ItemClickListener<T> {

    void onClick(T item);
}
