/*
 * Picks the WebViewClient for a payment page by payment type. Type 5 gets SuccessWebViewClient,
 * which finishes with RESULT_OK on a successful result URL. Any other type gets FailWebViewClient,
 * which closes the activity on the first page load.
 */
package dalnelix;

import android.support.v7.app.AppCompatActivity;
import android.webkit.WebViewClient;

public class DalneLixClientFactory {

    /**
     * 创建WebViewClient
     * @param type 支付方式
     * @param resultUrl 支付结果通知地址
     */
    public static WebViewClient createClient(AppCompatActivity activity, int type, String resultUrl) {
        PayResultWebViewClient client;
        switch (type) {
            case 5: // WAP支付
                client = new SuccessWebViewClient(activity, resultUrl);
                break;
            default:
                client = new FailWebViewClient(activity, resultUrl);
                break;
        }

        return client;
    }
}
