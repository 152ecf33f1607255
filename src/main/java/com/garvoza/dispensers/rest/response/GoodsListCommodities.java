/*
 * Wraps the goods list returned by the mall goods list query.
 */
package com.garvoza.dispensers.rest.response;

import com.garvoza.dispensers.rest.bean.Commodity;

import java.util.List;

/**
 * 商城商品列表返回
 */
public class GoodsListCommodities {

    private List<Commodity> data;

    public List<Commodity> getData() {
        return data;
    }
}
