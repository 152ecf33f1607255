package pay;

import android.app.Activity;

import com.garvoza.dispensers.rest.response.OrderPay;

import ui.banner.PageSelectListener;

/**
 * Each implementation sends its outcome through notifyResult to the callback passed to pay.
 */
public interface Payer {
	
	/**
	 * 开始支付
	 * @param activity 调用支付的activity
	 * @param order 从服务器获取的订单
	 * @param callback 支付完成后的回调
	 */
	void pay(Activity activity, OrderPay order, PageSelectListener callback);

	/**
	 * 通知支付结果
	 * @param type 0表示成功，-1表示失败
	 */
	void notifyResult(int type);
}
