/*
 * Public fields for one pay method: an int code, an icon, a title, a subtitle and an int isShow
 * value.
 */
package com.garvoza.dispensers.rest.bean;

public class PayMethodBean {

	public int payMethod;
	public String icon;
	public String title;
	public String subTitle;
	public int isShow;
}
