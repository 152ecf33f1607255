/*
 * Runs an Alipay payment off the main thread and reports the outcome through the caller's
 * callback. pay copies the order's payInfo into fields and starts a worker thread. The SDK call
 * blocks there, and its result string comes back to the handler as message 2. The handler maps the
 * status to 0 or -1 plus a toast. The payer is one shared instance, so each pay replaces the
 * stored activity and callback.
 */
package pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.response.OrderPay;
import com.garvoza.dispensers.rest.response.Result;

import app.util2.AppHelper;
import ui.banner.PageSelectListener;
import util.ToastUtil;
import util.PayUtils;

/**
 * 支付宝支付
 */
class AlipayPayer implements Payer {
	
	private Activity activity;
	private PageSelectListener callback;
	private String tradeNo;
	private String amount;
	private String payInfo;
	private String statusMessage = "";

	private static AlipayPayer instance;
	public static AlipayPayer getInstance() {
		if (instance == null) {
			instance = new AlipayPayer();
		}
		return instance;
	}
	
	@Override
	public void pay(Activity activity, OrderPay pay, PageSelectListener callback) {
		this.activity = activity;
		this.callback = callback;
		amount = String.valueOf(pay.getOrderPayPrice());
		tradeNo = pay.getOutTradeNo();
		payInfo = pay.getResp().getPayInfo();
		startAlipay();
	}
	
	@Override
	public void notifyResult(int type) {
		AppHelper.notifyCallback(callback, type);
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // Message 1 carries a version string: a version that is too low ends with -1, and
            // otherwise the payment is started again.
            case 1: {
                // 检查支付宝版本
                if (!PayUtils.checkAlipayVersion(msg.obj.toString())) {
                    notifyResult(-1);
                    ToastUtil.showToast(R.string.alipay_version_low);
                    return;
                }
                
                startAlipay();
                break;
            }
            case 2:
                String resultString = (String) msg.obj;
                Result payResult = new Result(resultString);

                // resultStatus 为“9000”代表支付成功
                String resultStatus = payResult.resultStatus;
                
                // Only 9000 reports 0; the pending 8000 case and all other statuses report -1,
                // differing only in the toast shown.
                if (TextUtils.equals(resultStatus, "9000")) {
                	notifyResult(0);
                    ToastUtil.showToast(R.string.alipay_success);
                } else {
                    // “8000”代表支付结果等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                    	notifyResult(-1);
                        ToastUtil.showToast(R.string.alipay_handle);
                    } else {
                        // 其他值判断为支付失败
                        ToastUtil.showToast(R.string.alipay_failed);
                        notifyResult(-1);
                    }
                }
                
                break;
            default:
                break;
            }
        };
    };
    
    private void startAlipay() {  	
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                
                // Blocks until the SDK returns, which is why this runs on the worker thread.
                String result = alipay.pay(payInfo, true);

                // what=2 routes the result string to the status branch of the handler.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
