package com.garvoza.dispensers.rest.response;

import com.garvoza.dispensers.rest.bean.MemberAssetsBean;

import java.util.List;

/**
 * 会员资产列表返回
 */
public class MemberAssetsReps {

    private List<MemberAssetsBean> data;
    /** 会员总数 */
    private int totalSize;

    public List<MemberAssetsBean> getData() {
        return data;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
