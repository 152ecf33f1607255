/*
 * Message record with public fields, whose getSchemeUrl adds a return flag to order-detail links.
 */
package com.garvoza.dispensers.rest.bean;

import android.text.TextUtils;

public class Message {

	public String msgId;
	public int type;
	public String time;
	public String title;
	public String message;
	public boolean isRead;
	public String schemeUrl;// 跳转链接

	public String getSchemeUrl() {
		if(TextUtils.isEmpty(schemeUrl))
			return schemeUrl;
		// The flag is added on each call and never stored, so repeated calls don't stack it; for
		// example "…/purchaseOrder/detail?id=5" yields
		// "…/purchaseOrder/detail?id=5&isBackToMsgList=true".
		if (schemeUrl.contains("purchaseOrder/detail")) {
			return schemeUrl + "&isBackToMsgList=true";
		} else {
			return schemeUrl;
		}
	}
}
