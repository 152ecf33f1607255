/*
 * Carries one order's details and the list of buttons shown with it. Every field is read-only
 * except buttons, which can be replaced.
 */
package com.garvoza.dispensers.rest.response;

import java.util.List;

public class OrderInfo {

    /**
     * The orderStatus value that this constant names as completed.
     */
    public static final int ORDER_STATUS_COMPLETED = 50;

    /**
     * Order-type codes 0, 1 and 2, kept apart from the status values held in orderStatus.
     */
    public static final int ORDER_TYPE_ALL = 0;//全部
    public static final int ORDER_TYPE_UN_ORDERS = 1;//未接单
    public static final int ORDER_TYPE_UN_DONE = 2;//未完成

    private int orderId;
    private int orderStatus;
    private String orderStatusStr;
    private String createTime;
    private String plateNo;
    /**
     * The price arrives and is returned as text, so any arithmetic needs parsing first.
     */
    private String price;
    private boolean ddDelivery;
    private String url;
    private String content;
    private String phone;
    private List<OrderButton> buttons;
    private int workOrderId;

    public int getWorkOrderId() {
        return workOrderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getPrice() {
        return price;
    }

    public boolean isDdDelivery() {
        return ddDelivery;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getPhone() {
        return phone;
    }

    public List<OrderButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<OrderButton> buttons) {
        this.buttons = buttons;
    }
}
