/*
 * Fallback payer for unrecognised payment types. pay ignores the activity and order, keeps the
 * callback, shows a toast and hands the callback -1 right away.
 */
package pay;

import android.app.Activity;

import com.garvoza.dispensers.rest.response.OrderPay;

import app.util2.AppHelper;
import ui.banner.PageSelectListener;
import util.ToastUtil;

class UnknownPayer implements Payer {
	
	private static Payer instance;
	private UnknownPayer() {
	}
	public static Payer getInstance() {
		if (instance == null) {
			instance = new UnknownPayer();
		}
		return instance;
	}
	
	private PageSelectListener callback;

	@Override
	public void pay(Activity activity, OrderPay order, PageSelectListener callback) {
		this.callback = callback;
		ToastUtil.showToast("获取支付方式失败，请重新进入支付页面");
		notifyResult(-1);
	}
	
	@Override
	public void notifyResult(int type) {
		AppHelper.notifyCallback(callback, type);
	}

}
