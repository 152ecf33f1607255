/*
 * Drives the mall page list, where each row's kind comes from the presenter's item-type list and
 * its data from the items list at the same position. onCreateViewHolder turns a type number into a
 * holder, onBindViewHolder casts the row's data to what that holder expects, and resumeBanner and
 * pauseBanner pass on to the carousel holder. The two lists must line up position by position, or
 * a holder receives data of the wrong class.
 */
package app.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.emptystate.EmptyViewHolder;
import app.mall.holder.ActivityImageHolder;
import app.mall.holder.BannerHolder;
import app.mall.holder.CategoryListHolder;
import app.mall.holder.GoodsHolder;
import app.mall.holder.MallBannerHolder;
import app.mall.holder.ModuleTitleHolder;

import com.garvoza.dispensers.rest.bean.Commodity;
import com.garvoza.dispensers.rest.bean.MallBanner;
import com.garvoza.dispensers.rest.bean.MallCategory;
import com.garvoza.dispensers.ui.main.fragment.mall.MallListPresenter;

import java.util.List;

public class MallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The last carousel holder created; resumeBanner and pauseBanner act only on this one.
     */
    private BannerHolder currentBannerHolder;
    private MallListPresenter fragment;
    /**
     * Untyped because elements differ by row: a banner list, a category list, a Commodity or a
     * title String.
     */
    private List items;


    public MallAdapter(MallListPresenter fragment) {
        this.fragment = fragment;
    }

    /**
     * A positive start means the rows from start to the end are new; e.g. a list grown from 10 to
     * 15 with start 10 reports 5 rows inserted at 10, otherwise everything is redrawn.
     */
    public void setItems(List items, int start) {
        this.items = items;
        if (start > 0) {
            notifyItemRangeInserted(start, this.items.size() - start);
        } else {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            holder = currentBannerHolder = BannerHolder.create(parent);
        } else if (viewType == 2) {
            holder = CategoryListHolder.create(parent);
        } else if (viewType == 3) {
            holder = GoodsHolder.create(parent, fragment);
        } else if (viewType == 4) {
            holder = ModuleTitleHolder.create(parent);
        } else if (viewType == 10) {
            holder = ActivityImageHolder.create(parent);
        } else if (viewType == 5) {
            // Types 5 to 9 all use MallBannerHolder, with the second create argument running from
            // 2 to 6.
            holder = MallBannerHolder.create(parent, 2);
        } else if (viewType == 6) {
            holder = MallBannerHolder.create(parent, 3);
        } else if (viewType == 7) {
            holder = MallBannerHolder.create(parent, 4);
        } else if (viewType == 8) {
            holder = MallBannerHolder.create(parent, 5);
        } else if (viewType == 9) {
            holder = MallBannerHolder.create(parent, 6);
        } else {
            holder = EmptyViewHolder.create(parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object data = items.get(position);
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).setBanners((List<MallBanner>) data);
        } else if (holder instanceof CategoryListHolder) {
            ((CategoryListHolder) holder).setCategories((List<MallCategory>) data);
        } else if (holder instanceof GoodsHolder) {
            ((GoodsHolder) holder).bind((Commodity) data);
        } else if (holder instanceof ModuleTitleHolder) {
            ((ModuleTitleHolder) holder).setTitle((String) data);
            // A title directly below a category grid (type 2) shows its divider; e.g. types [1, 2,
            // 4] give the title at position 2 a visible divider.
            if (position > 0 && getItemViewType(position - 1) == 2) {
                ((ModuleTitleHolder) holder).setDividerVisible(true);
            } else {
                ((ModuleTitleHolder) holder).setDividerVisible(false);
            }
        } else if (holder instanceof MallBannerHolder) {
            ((MallBannerHolder) holder).setBanners((List<MallBanner>) data);
        } else if (holder instanceof ActivityImageHolder) {
            ((ActivityImageHolder) holder).setBanners((List<MallBanner>) data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions beyond the presenter's type list fall back to the superclass value, which maps
        // to the empty holder.
        return position < fragment.getItemTypes().size() ? fragment.getItemTypes().get(position) : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void resumeBanner() {
        if (currentBannerHolder != null) {
            currentBannerHolder.resumeBanner();
        }
    }

    public void pauseBanner() {
        if (currentBannerHolder != null) {
            currentBannerHolder.pauseBanner();
        }
    }
}
