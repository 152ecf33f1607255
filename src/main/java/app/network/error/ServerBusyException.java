/*
 * Unchecked exception whose message is always a fixed server-busy text.
 */
package app.network.error;

/**
 * 服务器繁忙exception
 */
public class ServerBusyException extends RuntimeException{

	@Override
	public String getMessage() {
		return "服务器繁忙!!";
	}
	
}
