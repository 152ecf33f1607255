/*
 * Paged member assets request for a shop, with an optional phone or plate keyword.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 会员资产列表请求，keyword为空时查询全部
 */
public class MemberAssetsReq {

    private String shopId;
    /** 手机号或车牌关键字 */
    private String keyword;
    private int page;
    private int pageSize;

    /**
     * Leaves keyword null, which the class doc says queries every member.
     */
    public MemberAssetsReq(String shopId, int page, int pageSize) {
        this(shopId, null, page, pageSize);
    }

    public MemberAssetsReq(String shopId, String keyword, int page, int pageSize) {
        this.shopId = shopId;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
    }
}
