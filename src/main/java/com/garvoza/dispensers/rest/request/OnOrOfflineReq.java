/*
 * Request body for putting an item on or off sale: the item id and an action status are set in the
 * constructor, with setters for later changes; this class defines no values for actStatus.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 商品上下架请求体
 */
public class OnOrOfflineReq {
    private int itemId;
    private int actStatus;

    public OnOrOfflineReq(int itemId,int actStatus){
        this.itemId=itemId;
        this.actStatus=actStatus;
    }


    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getActStatus() {
        return actStatus;
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

}
