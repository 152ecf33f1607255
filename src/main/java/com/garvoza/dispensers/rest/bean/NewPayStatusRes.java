/*
 * Read-only payment status: a success flag and a URL, exposed through getters only.
 */
package com.garvoza.dispensers.rest.bean;

public class NewPayStatusRes {

	private boolean paySuccess;
	private String paySuccessUrl;

	public boolean isPaySuccess() {
		return paySuccess;
	}

	public String getPaySuccessUrl() {
		return paySuccessUrl;
	}

}
