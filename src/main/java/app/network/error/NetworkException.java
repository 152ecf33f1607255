/*
 * Unchecked exception whose message is always a fixed network-connection-error text.
 */
package app.network.error;

public class NetworkException extends RuntimeException {

    @Override
    public String getMessage() {
        return "网络连接异常";
    }
}
