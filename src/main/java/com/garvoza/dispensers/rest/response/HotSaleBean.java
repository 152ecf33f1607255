package com.garvoza.dispensers.rest.response;

import com.garvoza.dispensers.rest.bean.Commodity;

import java.util.List;

/**
 * 商城热销商品返回
 */
public class HotSaleBean {

    private List<Commodity> data;

    public List<Commodity> getData() {
        return data;
    }
}
