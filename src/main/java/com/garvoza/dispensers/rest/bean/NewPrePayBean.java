/*
 * Read-only pre-payment data: balance and pay price as floats, the offered pay methods, a default
 * method code, success and password flags, balance entries and a remaining-time count. Only
 * getters exist, so the two lists stay null unless filled by something other than this class's
 * methods.
 */
package com.garvoza.dispensers.rest.bean;

import com.garvoza.dispensers.rest.response.OrderPayMethod;

import java.util.List;

public class NewPrePayBean {

	/**
	 * Sentinel meaning no remaining time was supplied; remainSeconds starts at -1 so callers can
	 * compare getRemainSeconds against this constant.
	 */
	public static final long INVALIDATE_REMAIN_SECONDS = -1;

	private float balance;

	private List<OrderPayMethod> payMethods;

	private float payPrice;

	private boolean paySuccess;
	
	private long remainSeconds = INVALIDATE_REMAIN_SECONDS;

	private int defaultPayMethod;

	private boolean needPayPwd;

	private List<BalanceInfo> balanceInfoList;

	public float getBalance() {
		return balance;
	}

	public List<OrderPayMethod> getPayMethods() {
		return payMethods;
	}

	public float getPayPrice() {
		return payPrice;
	}

	public boolean isPaySuccess() {
		return paySuccess;
	}


	public long getRemainSeconds() {
		return remainSeconds;
	}

    public int getDefaultPayMethod() {
        return defaultPayMethod;
    }
	public boolean isNeedPayPwd() {
		return needPayPwd;
	}

	public List<BalanceInfo> getBalanceInfoList() {
		return balanceInfoList;
	}

}
