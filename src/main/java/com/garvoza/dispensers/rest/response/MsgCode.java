/*
 * Holds one code string, which can be read only through getCode.
 */
package com.garvoza.dispensers.rest.response;

public class MsgCode
{
	private String code;// 验证码

	public String getCode()
	{
		return code;
	}
}
