/*
 * Carries a phone and code fixed in the constructor; it has no accessors or setters.
 */
package com.garvoza.dispensers.rest.bean;

public class LoginReq {

	private String phone;
	private String code;



	public LoginReq(String phone, String code) {
		super();
		this.phone = phone;
		this.code = code;
	}
	
	
}
