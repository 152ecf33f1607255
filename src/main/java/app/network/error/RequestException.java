/*
 * Unchecked exception that only carries the message given to its constructor.
 */
package app.network.error;

public class RequestException extends RuntimeException {
    
    public RequestException(final String detailMessage) {
        super(detailMessage);
    }

}
