/*
 * Public fields of a pay result: order id, method, trade number, description, status and a nested
 * OrderPay.PayResp.
 */
package com.garvoza.dispensers.rest.bean;

import com.garvoza.dispensers.rest.response.OrderPay;

public class PayResponseBean {
	public int orderId;
	public int orderPaymentMethod;
	public String outTradeNo;
	public String payDesc;
	public int payStatus;
	public OrderPay.PayResp resp;
}
