package app.recycler;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * span helper.
 */
public class GridSpanHelper {

    /**
     * forwards the call to the adapter, then installs a span size lookup on a GridLayoutManager.
     *
     * @param adapter Adapter.
     * @param view RecyclerView.
     * @param callback callback.
     */
    public static void attach(RecyclerView.Adapter adapter, RecyclerView view, final SpanSizeCallback callback) {
        // Forwards first, so any lookup the inner adapter installs is the one captured as
        // originalLookup.
        adapter.onAttachedToRecyclerView(view);
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Kept so the callback can fall back to the lookup that was in place before this one.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, originalLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * set a item view span full size.
     *
     * @param holder holder
     */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only staggered-grid params carry a full-span flag. Other layouts are left as they are.
        if (layoutParams != null
                && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    /**
     * Decides each position's span size. It receives the manager and the lookup that attach()
     * replaced.
     */
    public interface SpanSizeCallback {

        /**
         * called by the span size lookup installed in attach() for each position.
         *
         * @param layoutManager GridLayoutManager
         * @param origSpanSize  the previous GridLayoutManager.SpanSizeLookup
         * @param position int
         * @return int
         */
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup origSpanSize, int position);

    }
}
