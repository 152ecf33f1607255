package com.garvoza.dispensers.rest.bean;

/**
 * Two independent flags; either can be true without the other.
 */
public class OrderStatusBean {
	public boolean orderPayStatus;
	public boolean orderStatus;

}
