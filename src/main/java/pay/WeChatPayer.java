/*
 * Sends a WeChat payment request built from the server's order and reports the outcome through the
 * stored callback. Each pay creates a fresh PayReq and API object, registers appId, then calls
 * fillRequest to fill and send the request. The payer is one shared instance, so each pay replaces
 * the callback.
 */
package pay;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.garvoza.dispensers.rest.response.OrderPay;

import app.util2.AppHelper;
import ui.banner.PageSelectListener;

public class WeChatPayer implements Payer {

	/**
	 * Used both to register the API and as the request's appId, so the two always match.
	 */
	public String appId = "YOUR_WECHAT_APP_ID";
	
	private WeChatPayer() {
		super();
	}
	
	private PayReq request;
	private IWXAPI api;
	
	private static WeChatPayer instance;
	public static WeChatPayer getInstance() {
		if (instance == null) {
			instance = new WeChatPayer();
		}
		return instance;
	}
	
	private PageSelectListener callback;
	@Override
	public void pay(Activity activity, OrderPay order,
			PageSelectListener callback) {
		
		this.callback = callback;
		
		request = new PayReq();
		api = WXAPIFactory.createWXAPI(activity, null);

		api.registerApp(appId);
					
        fillRequest(order);
	}

	@Override
	public void notifyResult(int type) {
		AppHelper.notifyCallback(callback, type);
	}

	/**
	 * Copies the server-signed fields unchanged into the request. A request that WeChat does not
	 * take is reported as -1 at once; otherwise the outcome arrives through a later notifyResult.
	 */
	public void fillRequest(OrderPay order) {
		OrderPay.PayResp resp = order.getResp();
		
		request.appId = appId;
	    request.partnerId = resp.getPartnerId(); 
	    request.prepayId = resp.getPrepayId(); 
	    request.packageValue = resp.getPackageValue(); 
	    request.nonceStr = resp.getNonceStr(); 
	    request.timeStamp = resp.getTimeStamp();
	    request.sign = resp.getSign();
	    
	    if (!api.sendReq(request)) {
	    	notifyResult(-1);
	    }
	}
	
}
