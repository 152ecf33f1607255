/*
 * Public fields: a balance as a string, a list of PayMethodBean entries and a default pay-method
 * code.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

public class PrePayBean {

	public String balance;
	public List<PayMethodBean> orderPayMethodList;
	public int defaultPayMethod;

}
