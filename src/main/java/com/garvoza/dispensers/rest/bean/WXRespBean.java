/*
 * Six public string fields with no behaviour; every value, including timeStamp, is kept as text.
 */
package com.garvoza.dispensers.rest.bean;

public class WXRespBean {
	
	public String partnerId;
	
	public String prepayId;
	
	public String nonceStr;
	
	public String timeStamp;
	
	public String packageValue;
	
	public String sign;
	
}
