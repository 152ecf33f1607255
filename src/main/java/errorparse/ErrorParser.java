package errorparse;

import com.garvoza.network.model.RestError;

import app.network.error.ApiCodeException;
import app.network.error.ApiException;
import app.network.error.NonOfficialVersionException;
import app.network.error.ResultException;

/**
 * Turns a request failure into a RestError: a session error (ResultException) gets error type 500,
 * a non-official build (NonOfficialVersionException, shown in a dialog) 501, anything else 0 with
 * the server's code where there is one.
 */
public class ErrorParser {

    public static RestError parse(Throwable e) {
        int code = 0;
        int type = 0;
        if (e instanceof ResultException) {
            type = RestError.TYPE_SESSION;
        } else if (e instanceof NonOfficialVersionException) {
            type = RestError.TYPE_DIALOG;
        } else if (e instanceof ApiCodeException) {
            code = ((ApiCodeException) e).getCode();
        } else if (e instanceof ApiException) {
            code = ((ApiException) e).getCode();
        }
        return new RestError(e.getMessage(), code, type);
    }
}
