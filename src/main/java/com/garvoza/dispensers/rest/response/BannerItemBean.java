/*
 * Banner entry that adapts server data to the BannerItem interface: the banner image URL comes
 * from the image field and the jump URL from the url field.
 */
package com.garvoza.dispensers.rest.response;

import ui.banner.BannerItem;

public class BannerItemBean implements BannerItem{
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getBannerImgUrl() {
        return image;
    }

    @Override
    public String getBannerJumpUrl() {
        return url;
    }
}
