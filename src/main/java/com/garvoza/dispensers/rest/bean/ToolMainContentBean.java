/*
 * Aggregates the main content for one screen: shop info, service card info, recharge card info, a
 * list of WashCommodityListBean entries, and three strings for an H5 link, a prompt message and a
 * redirect link. Every part has a plain getter and setter and no defaults.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

public class ToolMainContentBean {

    /**
     * 实体店信息
     */
    private ShopInfoBean shopInfo;

    /**
     * 服务卡信息
     */
    private ServiceCardInfoBean serviceCardInfo;

    /**
     * 充值卡信息
     */
    private RechargeCardBean rechargeCard;

    /**
     * Null until set; no empty list is provided.
     */
    private List<WashCommodityListBean> washCommodityList;

    /**
     * h5首页跳转链接
     */
    private String videoH5Url;

    /**
     * 剩余次数用完，提示信息
     */
    private String promptMsg;

    /**
     * 跳转购买页面
     */
    private String redirectUrl;

    /**
     * Getters return the stored references, so edits to the returned objects change this bean's
     * content.
     */
    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    public ServiceCardInfoBean getServiceCardInfo() {
        return serviceCardInfo;
    }

    public void setServiceCardInfo(ServiceCardInfoBean serviceCardInfo) {
        this.serviceCardInfo = serviceCardInfo;
    }

    public RechargeCardBean getRechargeCard() {
        return rechargeCard;
    }

    public void setRechargeCard(RechargeCardBean rechargeCard) {
        this.rechargeCard = rechargeCard;
    }

    public List<WashCommodityListBean> getWashCommodityList() {
        return washCommodityList;
    }

    public void setWashCommodityList(List<WashCommodityListBean> washCommodityList) {
        this.washCommodityList = washCommodityList;
    }

    public String getVideoH5Url() {
        return videoH5Url;
    }

    public void setVideoH5Url(String videoH5Url) {
        this.videoH5Url = videoH5Url;
    }

    public String getPromptMsg() {
        return promptMsg;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
