/*
 * Process-wide network client: init() must run once before getInstance(), and it also hands the
 * context to NetworkConfig. requestStartup() posts a signed startup request and decrypts the
 * returned sign key with the same locally derived key. It stores that key with the https and
 * encrypt flags in NetworkConfig, then reports to a StartupCallback. buildHeaders() builds the
 * common header map per request from ExternalParams, a fresh timestamp and the extra headers given
 * to init().
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.garvoza.network.model.CommunicationConfig;
import com.garvoza.network.model.SafeActionBean;
import com.garvoza.network.rest.DigestUtil;
import com.garvoza.network.rest.RetryWithDelay;
import com.garvoza.network.rest.RestClient;

import device.AppInfo;
import scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class NetworkClient {

	public final Context appContext;
	private static NetworkClient instance;
	private final ExternalParams params;
	/**
	 * Headers given to init(); they are copied over the built headers last, so a same-named entry
	 * here replaces the built one.
	 */
	private static Map<String, String> extraParams = null;
	/**
	 * Created on the first requestStartup() call and reused afterwards.
	 */
	private RestClient client;
	
	private NetworkClient(Context context, ExternalParams params){
		this.appContext = context.getApplicationContext();
		this.params = params;
	}
	
	public static void init(Context context, ExternalParams params, Map<String, String> extraParams) {
		checkNotNull(context, "context");
		checkNotNull(params, "INetExternalParams");
		
		// A second init() fails instead of replacing the instance, the params or the extra
		// headers.
		if(instance != null){
			throw new IllegalStateException("You have already init, so using get() to operation");
		}
		instance = new NetworkClient(context, params);
		NetworkClient.extraParams = extraParams;
		// init NetworkConfig
		NetworkConfig.init(context);
	}
	
	public static void init(Context context, ExternalParams params) {
		init(context, params, null);
	}
	
	public static NetworkClient getInstance() {
		if(instance == null){
			throw new RuntimeException("Please using XKNetwork.init() in Application first");
		}
		return instance;
	}
	
	private static NetworkConfig getConfig(){
		return NetworkConfig.getInstance();
	}

	public String getStartupUrl(){
		// Debug builds call a full https address; otherwise only the path is given.
		return params.isDebug() ? "https://api.service.example/gw/app/startup/1.0" : "/gw/app/startup/1.0";
	}

	public void requestStartup(final StartupCallback callback) {
		long timestamp = System.currentTimeMillis();
		String lat =  String.valueOf(params.getLatitude());
		String lng = String.valueOf(params.getLongitude());
		// The key comes from the same timestamp and coordinates sent in the body, and it is kept
		// to decrypt the sign key in the reply.
		final String signature = DigestUtil.buildNativeDerivedKey(timestamp, lat, lng);

		SafeActionBean safeActionBean = new SafeActionBean(0, String.valueOf(timestamp), lat, lng);
		if(client == null) {
			client = new RestClient(RestClient.Timeout.DEFAULT);
		}
		// The request runs on the io scheduler, is retried through RetryWithDelay(3, 5000) on
		// error, and delivers on the main thread; a final failure goes to callback.onFailure.
		client.getApi().requestSafeInfo(getStartupUrl(), safeActionBean)
				.retryWhen(new RetryWithDelay(3, 5000))
				.subscribeOn(Schedulers.io())
				.observeOn(RxSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						callback.onFailure(e);
					}

					@Override
					public void onNext(Object o) {
						onConfig((CommunicationConfig) o);
					}

					public void onConfig(CommunicationConfig config) {
						// Settings are stored before onSuccess(), so the callback already sees the
						// new sign key and flags in NetworkConfig.
						applyConfig(signature, config);
						callback.onSuccess();
					}
				});
	}

	private void applyConfig(String signature, CommunicationConfig config) {
		// A null config leaves the stored settings as they were, though onConfig still reports
		// success.
		if (config != null) {
			String signKey = DigestUtil.decrypt(config.getSignKey(), signature);
			getConfig().setSignKey(signKey);

			getConfig().setEnableHttps(config.isSecurity());

			getConfig().setEncrypt(config.isEncrypt());
		}
	}

	public Map<String, String> buildHeaders() {
		Map<String, String> headers = new HashMap<>();
		headers.put("os", "android");
		headers.put("version", params.getVersion());
		String userId = params.getUserId();
		if (!TextUtils.isEmpty(userId)) {
			headers.put("userId", userId);
		}

		long timestamp = System.currentTimeMillis();
		String lat = String.valueOf(params.getLatitude());
		String lng = String.valueOf(params.getLongitude());

		// Each call uses its own timestamp, so the derived key and the timestamp header change per
		// request.
		String signature = DigestUtil.buildDerivedKey(timestamp, lat, lng);
		headers.put("lat", lat);
		headers.put("lng", lng);
		headers.put("timestamp", String.valueOf(timestamp));
		headers.put("tokenVersion", "" + NetworkConfig.tokenVersion);

        if (!TextUtils.isEmpty(params.getToken())) {
			// The token is sent only when set, and it is encrypted with this request's derived key.
			headers.put("token", DigestUtil.encryptWithKeyCheck(signature, params.getToken()));
        }
		headers.put("appType", params.getAppType());

		// Result looks like (MODEL;Android RELEASE;) deviceID/ID, built from the device model, the
		// OS release and the id from AppInfo.
		String ua = '(' + Build.MODEL + ';' + "Android " + Build.VERSION.RELEASE + ';' + ')'
			+ " deviceID/" + AppInfo.getDeviceId(appContext);
		headers.put("User-Agent", ua);
		if (!TextUtils.isEmpty(params.getXkZone())) {
			headers.put("xkzone", params.getXkZone());
		}

		if (extraParams != null) {
			headers.putAll(extraParams);
		}

		return headers;
	}

	public ExternalParams getParams() {
		return params;
	}

	private static void checkNotNull(Object obj, String name) {
		if (obj == null) {
			throw new IllegalArgumentException(name + " can not be null !");
		}
	}
	
}
