/*
 * Watches page loads in a payment WebView and closes the host activity once the browser reaches
 * the result page. onPageStarted is final and passes every non-null URL to the overridable
 * handlePageUrl, which asks isResultUrl; subclasses may replace either step. SSL errors stop the
 * load.
 */
package dalnelix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 支付跳转过程中处理结果的WebViewClient的基类
 */
class PayResultWebViewClient extends WebViewClient {

	protected final AppCompatActivity activity;
	protected final String resultUrl;

	public PayResultWebViewClient(AppCompatActivity activity, String resultUrl) {
		super();
		this.activity = activity;
		this.resultUrl = resultUrl;
	}

	/**
	 * 每次页面加载都会调用
	 */
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Null URLs are skipped, so subclasses never receive null in handlePageUrl or isResultUrl.
		if (url != null) {
			if (url.contains("99bill.com/mobilegateway/mobilePayAction.htm?")) {
				// The up arrow is hidden while the payment gateway page is shown.
				activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			}
			
            handlePageUrl(view, url);
		}
	}
	
	protected void handlePageUrl(WebView view, String url) {
		if (isResultUrl(url)) {
			view.setVisibility(View.GONE);
			
            // 跳转到支付结果页面
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
		}
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// 证书校验失败时不再继续加载
		handler.cancel();
	}
	
	/**
	 * 跳转过程中的页面是否是指定的跳转结果页面
	 */
	protected boolean isResultUrl(String url) {
		return url.contains(resultUrl);
	}

}
