/*
 * Holds the work-order id and shop id sent when committing a work order; both are set together
 * through the constructor.
 */
package com.garvoza.dispensers.rest.param;

/**
 * 工单提交请求参数
 */
public class OrderCommitBody {

    /** 工单id */
    private int workOrderId;
    /** 门店id */
    private int shopId;

    /**
     * Both ids are primitive ints, so they can never be null and are always sent as numbers.
     */
    public OrderCommitBody(int workOrderId, int shopId) {
        this.workOrderId = workOrderId;
        this.shopId = shopId;
    }

    public int getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(int workOrderId) {
        this.workOrderId = workOrderId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
