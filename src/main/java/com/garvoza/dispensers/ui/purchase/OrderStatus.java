/*
 * Maps the server's integer order codes to enum constants and display names, each lookup scanning
 * values() in order.
 */
package com.garvoza.dispensers.ui.purchase;

/**
 * 订单状态
 */
public enum OrderStatus {
  WAIT_PAY("订单待支付", 1), //待支付
  WAIT_ENTER_HOSE("订单待入库", 10), //待入库
  ALREADY_ENTER_HOUSE("订单已入库", 20), //已入库
  ALL_CLOSE("订单已关闭", 30); //已关闭

  private String name;
  private int code;

  OrderStatus(String name, int code) {
    this.name = name;
    this.code = code;
  }

  public static String getNameByCode(int code) {
    for (OrderStatus orderStatus : OrderStatus.values()) {
      if (orderStatus.code == code) {
        return orderStatus.name;
      }
    }
    return "";
  }

  public static OrderStatus fromCode(int code) {
    for (OrderStatus status : OrderStatus.values()) {
      if (status.code == code) {
        return status;
      }
    }
    // Unknown codes, e.g. 5, fall back to ALREADY_ENTER_HOUSE, while getNameByCode returns an
    // empty name for the same code.
    return OrderStatus.ALREADY_ENTER_HOUSE;
  }
}
