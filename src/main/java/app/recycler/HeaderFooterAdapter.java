/*
 * Wraps another adapter and shows added header views before its items and footer views after them.
 * Positions run headers, then inner items, then footers. Each header or footer gets its own view
 * type counting up from 100000 or 200000. That type routes holder creation to ItemViewHolder and
 * gives the row full width in grids. All other positions and types go to the inner adapter with
 * the header count subtracted.
 */
package app.recycler;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import android.util.SparseArray;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SparseArray<View> headers = new SparseArray<>();
    private SparseArray<View> footers = new SparseArray<>();

    private RecyclerView.Adapter innerAdapter;

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An inner view type equal to a header or footer key would be created as that header or
        // footer.
        return headers.get(viewType) != null ? ItemViewHolder.create(parent.getContext(), headers.get(viewType))
                : footers.get(viewType) != null ? ItemViewHolder.create(parent.getContext(), footers.get(viewType))
                : innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Keys are added in rising order, so keyAt matches the index. Example with 2 headers, 5
        // items and 1 footer: position 7 gives footers.keyAt(7 - 2 - 5 = 0) = 200000, and position
        // 3 gives the inner type of item 1.
        return isHeaderPosition(position) ? headers.keyAt(position)
                : isFooterPosition(position) ? footers.keyAt(position - headerCount() - innerCount())
                : innerAdapter.getItemViewType(position - headerCount());
    }

    private int innerCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are left unbound, because their views are handed over whole
        // through addHeader and addFooter.
        int itemPosition = holder.getAdapterPosition();
        if (!isHeaderPosition(itemPosition) && !isFooterPosition(itemPosition)) {
            innerAdapter.onBindViewHolder(holder, itemPosition - headerCount());
        }
    }

    @Override
    public int getItemCount() {
        return headerCount() + footerCount() + innerCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        GridSpanHelper.attach(innerAdapter, recyclerView, new GridSpanHelper.SpanSizeCallback() {

            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldSizeLookup, int position) {
                int type = getItemViewType(position);
                // Headers and footers take gridLayoutManager.getSpanCount() spans. Other positions
                // defer to the replaced lookup, or take 1 when there was none.
                return headers.get(type) != null
                        ? gridLayoutManager.getSpanCount()
                        : footers.get(type) != null
                        ? gridLayoutManager.getSpanCount()
                        : oldSizeLookup != null
                        ? oldSizeLookup.getSpanSize(position - headerCount())
                        : 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);

        int position = holder.getLayoutPosition();
        // Staggered grids do not use the span lookup set in onAttachedToRecyclerView(), so headers
        // and footers are flagged full-span here.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            GridSpanHelper.setFullSpan(holder);
        }
    }

    private boolean isHeaderPosition(int position) {
        return position < headerCount();
    }

    private boolean isFooterPosition(int position) {
        // Any position at or past headers plus inner items counts as a footer, e.g. 7 or more with
        // 2 headers and 5 items.
        return position >= headerCount() + innerCount();
    }

    public void addHeader(View view) {
        // The key is the current count plus 100000, so the third header added gets type 100002.
        headers.put(headers.size() + 100000, view);
    }

    public void addFooter(View view) {
        footers.put(footers.size() + 200000, view);
    }

    public int headerCount() {
        return headers.size();
    }

    public int footerCount() {
        return footers.size();
    }
}
