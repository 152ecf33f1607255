/*
 * Unchecked exception that only carries the message given to its constructor.
 */
package app.network.error;

public class ResultException extends RuntimeException {

    public ResultException(final String detailMessage) {
        super(detailMessage);
    }
}
