/*
 * Starts a WAP payment by opening PayWapActivity with type 5, the order's submit URL and a result
 * path. pay itself reports only a missing URL, as -1; any later outcome reaches the stored
 * callback through notifyResult. The payer is a shared instance, so each pay replaces the
 * callback.
 */
package pay;

import android.app.Activity;
import android.text.TextUtils;

import com.garvoza.dispensers.rest.response.OrderPay;
import com.garvoza.dispensers.ui.pay.paywap.PayWapActivity;

import app.util2.AppHelper;
import ui.banner.PageSelectListener;
import util.ToastUtil;

/**
 * Wap 支付
 */
class WapPayer implements Payer {
	
	private static WapPayer instance;
	public static WapPayer getInstance() {
		if (instance == null) {
			instance = new WapPayer();
		}
		return instance;
	}
	private WapPayer() {
	}
	
	private PageSelectListener callback;
	
	/**
	 * 通知支付结果
	 * @param type 0表示成功，-1表示失败
	 */
	@Override
	public void notifyResult(int type) {
		AppHelper.notifyCallback(callback, type);
	}
	
	@Override
	public void pay(Activity activity, OrderPay order, PageSelectListener callback) {
		this.callback = callback;
		String submitUrl = order.getResp().getSubmitUrl();
		if (TextUtils.isEmpty(submitUrl)) {
			notifyResult(-1);
			ToastUtil.showToast("获取支付页面失败");
		} else {
			PayWapActivity.start(activity, 5, 
            		submitUrl,
            		"/kqpay/notify/rurl");
		}
	}

}
