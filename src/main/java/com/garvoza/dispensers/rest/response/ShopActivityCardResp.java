package com.garvoza.dispensers.rest.response;

import com.garvoza.dispensers.rest.bean.CardBean;

import java.util.List;

/**
 * 门店会员卡列表返回
 */
public class ShopActivityCardResp {

    private List<CardBean> data;

    public List<CardBean> getData() {
        return data;
    }
}
