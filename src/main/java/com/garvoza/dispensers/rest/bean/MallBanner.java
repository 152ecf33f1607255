/*
 * A mall banner or advert image, exposing its image URL and jump URL through the BannerItem
 * interface so the banner widgets can show it.
 */
package com.garvoza.dispensers.rest.bean;

import ui.banner.BannerItem;

/**
 * 商城banner及广告图
 */
public class MallBanner implements BannerItem {

    private String bannerImgUrl;
    private String bannerJumpUrl;

    @Override
    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    @Override
    public String getBannerJumpUrl() {
        return bannerJumpUrl;
    }
}
