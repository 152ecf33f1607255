/*
 * Checked exception whose message is always a fixed text asking to check the network connection.
 */
package app.network.error;

/**
 * 没有链接到网络exception
 */
public class NoNetworkException extends Exception{

	@Override
	public String getMessage() {
		return "没有连接到网络,请检查";
	}
	
}
