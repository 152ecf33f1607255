/*
 * The WeChat share image set: a list of picture entries and a shop block holding the shop's QR
 * code content and name, each a nested read-only class.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

/**
 * 微信分享图
 */
public class WxShareImgModel {

    private List<PictureSetBean> pictureSet;
    private ShopInfoBean shopInfo;

    public List<PictureSetBean> getPictureSet() {
        return pictureSet;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    /**
     * Each entry wraps a single image string.
     */
    public static class PictureSetBean {
        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * Inside WxShareImgModel this nested class shadows the top-level ShopInfoBean of the same
     * package, so getShopInfo returns this one.
     */
    public static class ShopInfoBean {
        /** 门店二维码内容 */
        private String shopQrCode;
        private String shopName;

        public String getShopQrCode() {
            return shopQrCode;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
