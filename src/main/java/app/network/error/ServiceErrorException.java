/*
 * Unchecked exception holding a message plus a string error code; the code is set once at
 * construction and getErrCode returns it unchanged.
 */
package app.network.error;

public class ServiceErrorException extends RuntimeException {
    
    private static final long serialVersionUID = 1L;
    private final String mErrCode;

    public ServiceErrorException(final String detailMessage, final String errCode) {
        super(detailMessage);
        this.mErrCode = errCode;
    }

    public String getErrCode() {
        return mErrCode;
    }
    
}
