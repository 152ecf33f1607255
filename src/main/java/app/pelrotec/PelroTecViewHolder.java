/*
 * Shows a web page for one entry of the presenter's common items inside the main list. bind works
 * out which entry belongs to this row from its adapter position relative to the first module of
 * type 100004 or 100005. It hides the row when no entry matches, and it loads the entry's URL only
 * when the entry has changed.
 */
package app.pelrotec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.main.holder.BaseViewHolder;

import com.chediandian.owner.R;
import com.garvoza.business.core.base.activity.BaseActivity;
import com.garvoza.business.core.base.h5.SignUrlWebView;
import com.garvoza.business.core.base.h5.UrlWebViewClient;
import com.garvoza.dispensers.rest.response.MainCommonItemBean;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter;

import java.util.List;

public class PelroTecViewHolder extends BaseViewHolder<MainFragmentPresenter> {
    private SignUrlWebView webView;
    /**
     * The entry whose URL was last loaded; bind compares against it to avoid reloading the same
     * page.
     */
    private MainCommonItemBean banner;

    public static PelroTecViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_webview_layout, parent, false);
        PelroTecViewHolder holder = new PelroTecViewHolder(view);
        return holder;
    }

    public PelroTecViewHolder(View itemView) {
        super(itemView);
        setupWebView();
    }

    private void setupWebView() {
        webView = (SignUrlWebView) itemView.findViewById(R.id.web_view);
        // The inherited context is cast to BaseActivity, so this holder must live in one.
        webView.setWebViewClient(new UrlWebViewClient((BaseActivity) context));
    }

    @Override
    public void bind(MainFragmentPresenter data) {
        MainCommonItemBean banner = findBanner(data);
        if (banner == null) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            if (!banner.equals(this.banner)) {
                this.banner = banner;
                loadBannerUrl();
            }
        }
    }

    private void loadBannerUrl() {
        webView.loadUrl(this.banner.getUrl());
    }

    protected MainCommonItemBean findBanner(MainFragmentPresenter data) {
        List<MainCommonItemBean> items = data.getCommonItems();
        if (items != null && !items.isEmpty()) {
            // E.g. types [100001, 100004, 100004] and a holder at position 2 give index 2 - 1 = 1,
            // the second common item.
            int index = bannerIndex(data);
            if (index >= 0 && index < items.size()) {
                return items.get(index);
            }
        }
        return null;
    }

    private int bannerIndex(MainFragmentPresenter data) {
        int index = getAdapterPosition();
        int bannerIndex = findBannerTagIndex(data);
        return index - bannerIndex;
    }

    private int findBannerTagIndex(MainFragmentPresenter data) {
        List<Integer> types = data.getModuleTypes();
        // 100004 is checked first, so when both types are present its position wins.
        if (types.contains(100004)) {
            return types.indexOf(100004);
        } else if (types.contains(100005)) {
            return types.indexOf(100005);
        }
        return -1;
    }
}
