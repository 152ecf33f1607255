/*
 * Plain holder of eight public string fields with no behaviour; callers read and write the fields
 * directly.
 */
package com.garvoza.dispensers.rest.bean;

public class AliRespBean {

	public String sellerId;
	public String outTradeNo;
	public String partnerId;
	public String payInfo;
	public String name;
	public String desc;
	public String amount;
	public String notifyUrl;
}
