/*
 * Pay result holding an order id, paid flag, an OrderPay pre-pay object, the pay method and a
 * balance flag; the method and balance flag also have setters.
 */
package com.garvoza.dispensers.rest.bean;

import com.garvoza.dispensers.rest.response.OrderPay;

public class PayInfoRes {

	private String orderId;
	private boolean paid;
	private OrderPay prepayDto;
	private int payMethod;
	private boolean useBalance;

	public boolean isPaid() {
		return paid;
	}

	/**
	 * The getter's name differs from the field; it returns prepayDto.
	 */
	public OrderPay getPrePayBean() {
		return prepayDto;
	}


	public int getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}

	public boolean isUseBalance() {
		return useBalance;
	}

	public void setUseBalance(boolean useBalance) {
		this.useBalance = useBalance;
	}
}
