/*
 * Unchecked exception whose message is always a fixed server-content parse error text.
 */
package app.network.error;

public class ResponseParseException extends RuntimeException{

	@Override
	public String getMessage() {
		return "服务器内容解析错误!";
	}
	
}
