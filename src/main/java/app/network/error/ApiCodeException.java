/*
 * Unchecked exception carrying a message plus an integer code, which getCode returns exactly as
 * passed to the constructor.
 */
package app.network.error;

public class ApiCodeException extends RuntimeException {
    
    private static final long serialVersionUID = 1L;
    private int mCode;

    public ApiCodeException(final String detailMessage, final int code) {
        super(detailMessage);
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
