/*
 * Supplies the mall banner with page holders. Each createHolder call returns a new
 * MallBannerHolder, typed as an ImageBannerHolder.
 */
package com.garvoza.dispensers.ui.main.fragment.mall.widget;

import com.garvoza.business.core.widget.banner.BannerHolderCreator;
import com.garvoza.business.core.widget.banner.view.ImageBannerHolder;

/**
 * 商城 banner 每页一个 MallBannerHolder
 */
public class MallBannerHolderCreator implements BannerHolderCreator {

    @Override
    public ImageBannerHolder createHolder() {
        return new MallBannerHolder();
    }
}
