/*
 * Carries the lists for a mall page: top banners, categories and two further image lists. Each
 * getter hands back the stored list itself, so a change made through it also changes this bean.
 */
package com.garvoza.dispensers.rest.response;

import com.garvoza.dispensers.rest.bean.MallBanner;
import com.garvoza.dispensers.rest.bean.MallCategory;

import java.util.List;

/**
 * 描述 ：商城列表
 */
public class MallListBean {

    private List<MallBanner> bannerImages;
    private List<MallCategory> categories;
    //banner下的广告图
    private List<MallBanner> v22ActivityBannerImages;
    private List<MallBanner> activityImages;

    public List<MallBanner> getBannerImages() {
        return bannerImages;
    }

    public void setBannerImages(List<MallBanner> bannerImages) {
        this.bannerImages = bannerImages;
    }

    public List<MallCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<MallCategory> categories) {
        this.categories = categories;
    }

    /**
     * Like activityImages, this list has no setter here, so it can only be read through this
     * class.
     */
    public List<MallBanner> getV22ActivityBannerImages() {
        return v22ActivityBannerImages;
    }

    public List<MallBanner> getActivityImages() {
        return activityImages;
    }
}
