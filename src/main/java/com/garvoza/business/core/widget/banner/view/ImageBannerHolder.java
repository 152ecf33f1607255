package com.garvoza.business.core.widget.banner.view;

import android.content.Context;
import android.widget.ImageView;

import com.garvoza.business.core.widget.banner.BannerHolderCreator;

import ui.banner.BannerItem;

/**
 * banner 一页的 holder: ConvenientBanner 先填好 context 和 imageView, 再调用 bindView.
 * holder 也可直接当作 creator 传入, 这时同一个 holder 依次绑定每一页.
 */
public abstract class ImageBannerHolder implements BannerHolderCreator {

    protected Context context;
    protected ImageView imageView;

    public abstract void bindView(Context context, int position, BannerItem item);

    public void bind(Context context, ImageView imageView, int position, BannerItem item) {
        this.context = context;
        this.imageView = imageView;
        bindView(context, position, item);
    }

    @Override
    public ImageBannerHolder createHolder() {
        return this;
    }
}
