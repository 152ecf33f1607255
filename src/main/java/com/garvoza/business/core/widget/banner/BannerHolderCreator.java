/*
 * Supplies a holder for each banner page; ConvenientBanner calls it once per page it builds.
 */
package com.garvoza.business.core.widget.banner;

import com.garvoza.business.core.widget.banner.view.ImageBannerHolder;

/**
 * 为 ConvenientBanner 的每一页提供 holder
 */
public interface BannerHolderCreator {

    ImageBannerHolder createHolder();
}
