/*
 * Read-only holder for one balance entry, with five private fields exposed only through getters
 * and no setters or constructor, so nothing in this class writes them. PayInfoReq.setBalanceInfo
 * copies getBalanceType from an instance into its pay request.
 */
package com.garvoza.dispensers.rest.bean;

public class BalanceInfo {

	private int balanceType;
	private String balanceName;
	private float amount;
	private boolean available;
	private boolean enable;

	public int getBalanceType() {
		return balanceType;
	}

	public String getBalanceName() {
		return balanceName;
	}

	public float getAmount() {
		return amount;
	}

	public boolean isAvailable() {
		return available;
	}

	public boolean isEnable() {
		return enable;
	}

}
