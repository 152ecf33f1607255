/*
 * Finishes with RESULT_OK only when the result URL also carries payResult=10; for example
 * ...rurl?payResult=10 matches, while ...rurl?payResult=11 keeps loading.
 */
package dalnelix;

import android.support.v7.app.AppCompatActivity;

/**
 * 支付成功的WebViewClient
 */
class SuccessWebViewClient extends PayResultWebViewClient {

	public SuccessWebViewClient(AppCompatActivity activity, String resultUrl) {
		super(activity, resultUrl);
	}

    @Override
    protected boolean isResultUrl(String url) {
        return url.contains(resultUrl) && url.contains("payResult=10");
    }
}
