/*
 * Feeds one instance of each failure kind to ErrorParser.parse and checks the message, code and
 * error type of the resulting RestError.
 */
package errorparse;

import static org.junit.Assert.assertEquals;

import app.network.error.ApiCodeException;
import app.network.error.ApiException;
import app.network.error.NonOfficialVersionException;
import app.network.error.ResultException;

import com.garvoza.network.model.RestError;

import org.junit.Test;

/** How a failure is shown: 500 logs out, 501 opens a dialog, others carry the server's code and message. */
public class ErrorParserTest {

    private static void check(Throwable e, String msg, int code, int type) {
        RestError error = ErrorParser.parse(e);
        assertEquals(msg, error.getMsg());
        assertEquals(code, error.getCode());
        assertEquals(type, error.getErrorType());
    }

    @Test
    public void mapsEachFailureKind() {
        // A ResultException becomes a session error with code 0 that keeps its own message.
        check(new ResultException("登录已过期"), "登录已过期", 0, RestError.TYPE_SESSION);
        check(new NonOfficialVersionException(), "非官方版本请下载官方版本!", 0, RestError.TYPE_DIALOG);
        // Only ApiCodeException keeps a server code; the other kinds get code 0.
        check(new ApiCodeException("库存不足", 40012), "库存不足", 40012, 0);
        check(new ApiException("数据异常"), "数据异常", 0, 0);
    }
}
