/*
 * Unchecked exception built from a message alone, with an int code readable through getCode.
 */
package app.network.error;

public class ApiException extends RuntimeException {
    
    private static final long serialVersionUID = 1L;
    private int code;

    public ApiException(final String detailMessage) {
        super(detailMessage);
    }
    
    public int getCode() {
        return code;
    }
}
