/*
 * Lazily created shared factory that maps an integer view type to a freshly inflated row holder;
 * each of the four listed codes gets its own holder type, and every other code falls back to
 * EmptyViewHolder.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.view.ViewGroup;

public class ViewHolderFactory {

    private static ViewHolderFactory instance;

    public static ViewHolderFactory getInstance() {
        if (instance == null) {
            instance = new ViewHolderFactory();
        }
        return instance;
    }

    /**
     * Never returns null: an unknown or mistyped code still yields an empty row, so a code
     * mismatch shows blank rows instead of failing.
     */
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            // 营销工具-顶部项
            case 200001:
                holder = TopViewHolder.create(parent);
                break;
            // 营销工具-商品项
            case 200002:
                holder = WashCommodityViewHolder.create(parent);
                break;
            // 营销工具-卡项
            case 200003:
                holder = CardViewHolder.create(parent);
                break;
            // 营销工具-充值项
            case 200004:
                holder = TopUpViewHolder.create(parent);
                break;
            // 营销工具-空布局
            default:
                holder = EmptyViewHolder.create(parent);
                break;
        }
        return holder;
    }
}
