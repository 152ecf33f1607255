/*
 * Checked exception whose message is always a fixed text asking to retry after a timeout.
 */
package app.network.error;

/**
 * 网络链接超时exception
 */
public class NetworkTimeoutException extends Exception{

	@Override
	public String getMessage() {
		return "网络连接超时,请重试";
	}
	
}
