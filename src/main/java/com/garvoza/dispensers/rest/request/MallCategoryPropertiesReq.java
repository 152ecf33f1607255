/*
 * Request parameters for fetching the property list of a mall category: a shop id plus first- and
 * second-level category ids, all three passed together in the constructor and readable or
 * replaceable through getters and setters.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 商城类目属性列表请求
 */
public class MallCategoryPropertiesReq {
    private String shopId ;
    private int  lv1Id;
    private int lv2Id;
    public MallCategoryPropertiesReq(String shopId,int lv1Id,int lv2Id){
        this.shopId=shopId;
        this.lv1Id=lv1Id;
        this.lv2Id=lv2Id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getLv1Id() {
        return lv1Id;
    }

    public void setLv1Id(int lv1Id) {
        this.lv1Id = lv1Id;
    }

    public int getLv2Id() {
        return lv2Id;
    }

    public void setLv2Id(int lv2Id) {
        this.lv2Id = lv2Id;
    }
}
