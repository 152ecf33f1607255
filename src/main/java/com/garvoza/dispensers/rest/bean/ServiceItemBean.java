/*
 * Read-only service item: labor code, name and alias, shelf, wash and edit flags held as ints, a
 * double fee, two levels of category id, code and name, and remarks. Getters only.
 */
package com.garvoza.dispensers.rest.bean;

public class ServiceItemBean {

	private String laborCode;

	private String laborName;

	private String alias;

	private int isOnShelve;
	private int isWash;
	/**
	 * Stored as double, so fee values can carry binary rounding error.
	 */
	private double workfee;

	/**
	 * Two groups of three strings, one group per level, each declared on one line.
	 */
	private String lv1CategoryId, lv1CategoryCode,lv1CategoryName;
	private String lv2CategoryId, lv2CategoryCode,lv2CategoryName;

	private String remarks;
	private int isEdit;

	/**
	 * @return the laborCode
	 */
	public String getLaborCode() {
		return laborCode;
	}

	public String getLaborName() {
		return laborName;
	}

	public String getAlias() {
		return alias;
	}

	public String getLv1CategoryId() {
		return lv1CategoryId;
	}

	public String getLv2CategoryId() {
		return lv2CategoryId;
	}

	public String getLv1CategoryCode() {
		return lv1CategoryCode;
	}

	public String getLv2CategoryCode() {
		return lv2CategoryCode;
	}

	public String getLv1CategoryName() {
		return lv1CategoryName;
	}

	public String getLv2CategoryName() {
		return lv2CategoryName;
	}

	public String getRemarks() {
		return remarks;
	}

	public boolean isOnShelve() {
		// Only exactly 1 reads as true; 0, 2 or any other value reads as false. isWash and isEdit
		// follow the same rule.
		return isOnShelve == 1;
	}

	public boolean isWash() {
		return isWash == 1;
	}

	public boolean isEdit() {
		return isEdit == 1;
	}

	public double getWorkfee() {
		return workfee;
	}

}
