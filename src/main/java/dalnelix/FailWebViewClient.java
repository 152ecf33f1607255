/*
 * Ends the payment page on the first page start of any non-null URL: it shows a failure toast and
 * finishes without setting a result code.
 */
package dalnelix;

import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import util.ToastUtil;

class FailWebViewClient extends PayResultWebViewClient {

	public FailWebViewClient(AppCompatActivity activity, String resultUrl) {
		super(activity, resultUrl);
	}
	
	@Override
	protected void handlePageUrl(WebView view, String url) {
		ToastUtil.showToast("获取支付方式失败，请稍后重试");
        activity.finish();
	}

}
