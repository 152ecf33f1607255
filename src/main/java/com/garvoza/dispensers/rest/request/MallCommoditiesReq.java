/*
 * Query state for the paged mall goods list. It starts with a shop and a page number; the
 * category, model and series ids, sort rule, search name, discount flag and attribute filters are
 * set as the user picks them, and the boxed ids stay null while unused. The page counter changes
 * in place, so one object serves every page of a listing.
 */
package com.garvoza.dispensers.rest.request;

import java.util.List;

/**
 * 商城商品列表请求，筛选条件为空时不提交
 */
public class MallCommoditiesReq {

    private String shopId;
    private int pageNumber;
    private Integer lv1Id;
    private Integer lv2Id;
    /** 车型id */
    private Integer modelId;
    /** 车系id */
    private Integer seriesId;
    /** 排序规则 */
    private int sortRule;
    /** 搜索的商品名称 */
    private String stuffName;
    /** 只看优惠商品 */
    private boolean discountStuff;
    private List<Attribute> attributes;

    public MallCommoditiesReq(String shopId, int pageNumber) {
        this.shopId = shopId;
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Paired with subPageNumber, which steps back by one: page 3 becomes 4, then back to 3.
     */
    public void addPageNumber() {
        pageNumber++;
    }

    public void subPageNumber() {
        pageNumber--;
    }

    public void setLv1Id(Integer lv1Id) {
        this.lv1Id = lv1Id;
    }

    public void setLv2Id(Integer lv2Id) {
        this.lv2Id = lv2Id;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    /**
     * Unlike the boxed ids, sortRule can't be null; it stays 0 until set.
     */
    public void setSortRule(int sortRule) {
        this.sortRule = sortRule;
    }

    public void setStuffName(String stuffName) {
        this.stuffName = stuffName;
    }

    public void setDiscountStuff(boolean discountStuff) {
        this.discountStuff = discountStuff;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    /**
     * 属性筛选：属性id及选中的值
     */
    public static class Attribute {
        private Integer id;
        private List<String> values;

        public Attribute(Integer id, List<String> values) {
            this.id = id;
            this.values = values;
        }
    }
}
