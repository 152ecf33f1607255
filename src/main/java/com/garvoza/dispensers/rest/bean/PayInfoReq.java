/*
 * Builds a pay request. The order id, pay method, password and balance choice come from setters,
 * while source 6, orderType 2 and the user id are set when the object is created. Call
 * setBalanceInfo to choose or clear a balance.
 */
package com.garvoza.dispensers.rest.bean;

import user.session.UserSession;

public class PayInfoReq {
	
	private String orderId;
	
	private int payMethod;
	
	private String password;
	
	private int source = 6;
	
	private int orderType = 2;
	
	/**
	 * Read from the UserSession singleton at construction, so the request keeps the id current at
	 * that moment even if the session later changes.
	 */
	private String userId = UserSession.getInstance().getUserId();
	
	private int useBalance;
	
	private int useBalanceType;

	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}
	
	/**
	 * Null sets useBalance to 0 but leaves an earlier useBalanceType in place; a non-null info
	 * sets useBalance to 1 and copies its balance type.
	 */
	public void setBalanceInfo(BalanceInfo balanceInfo) {
		setUseBalance(balanceInfo != null);
		if (balanceInfo != null) {
			useBalanceType = balanceInfo.getBalanceType();
		}
	}

	private void setUseBalance(boolean useBalance) {
		// Stored as int 1 or 0; getUseBalance maps it back by comparing with 1.
		this.useBalance = useBalance ? 1 : 0;
	}
	
	public boolean getUseBalance() {
		return useBalance == 1;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getPayMethod() {
		return payMethod;
	}


	public void setPassword(String password) {
		this.password = password;
	}
	
}
