package com.garvoza.dispensers.rest.bean;

/**
 * Holds only the submit URL.
 */
public class QuickRespBean {
	public String submitUrl;
}
