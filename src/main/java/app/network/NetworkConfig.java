/*
 * Holds network settings in a SharedPrefsStore: the sign key and the https and encrypt flags
 * written after startup, plus read-only flags with defaults. One instance is created lazily.
 * getInstance() needs init() to have stored the application context first; otherwise the
 * constructor's call on a null context throws NullPointerException.
 */
package app.network;

import android.content.Context;

import storage.SharedPrefsStore;

public class NetworkConfig {

	private static Context appContext;
	
	private NetworkConfig(Context context){
		this.store = new SharedPrefsStore(context.getApplicationContext());
	}
	
	static void init(Context context){
		NetworkConfig.appContext = context.getApplicationContext();
	}
	
	private static NetworkConfig instance;
	public static NetworkConfig getInstance(){
		if(instance == null){
			// Locked on a string literal; the second null check stops two threads that both passed
			// the first check from each building an instance.
			synchronized("XKNetworkConfig") {
				if (instance == null) {
					instance = new NetworkConfig(appContext);
				}
			}
		}
		return instance;
	}
	
	private final SharedPrefsStore store;

	/**
	 * Read into the tokenVersion header by NetworkClient.buildHeaders() on every call.
	 */
	public static volatile int tokenVersion = 0;

	private <T> void put(String key, T value){
		assert value != null;
		// Only String, Integer and Boolean values are written; a value of any other type is
		// dropped.
		if(value instanceof String){
			store.put(key, (String)value);
		}else if(value instanceof Integer){
			store.put(key, (Integer)value);
		}else if(value instanceof Boolean){
			store.put(key, (Boolean)value);
		}
	}
	
	
	private <T> T get(String key, T value){
		assert value != null;
		// The default's runtime type picks the store accessor, e.g. get(key, true) reads a
		// Boolean; an unsupported type returns the default unchanged.
		if(value instanceof String){
            return (T) store.get(key, (String)value);
		}else if(value instanceof Integer){
            return (T) (Integer) store.get(key, (Integer) value);
		}else if(value instanceof Boolean){
            return (T) (Boolean) store.get(key, (Boolean) value);
		}else if(value instanceof Long){
            return (T) (Long) store.get(key, (Long) value);
		}else if(value instanceof Float){
            return (T)(Float) store.get(key, (Float) value);
		}
		return value;
	}
	
	public void setSignKey(String signKey){
		if(signKey == null){
			throw new IllegalArgumentException("value can not be null!!!");
		}
		put("KEY_SIGN_KEY", signKey);
	}
	
	public String getSignKey(){
		return get("KEY_SIGN_KEY", "");
	}

	void setEnableHttps(boolean enableHttps){
		put("KEY_ENABLE_HTTPS", enableHttps);
	}
	
	public boolean isEnableHttps(){
		return get("KEY_ENABLE_HTTPS", false);
	}

	void setEncrypt(boolean enableEncrypt) {
		put("KEY_ENCRYPT", enableEncrypt);
	}

	public boolean isEncrypt() {
		return get("KEY_ENCRYPT", true);
	}

	public boolean isForceHttp() {
		return get("KEY_FORCE_HTTP", false);
	}

	public boolean isEnableCheckResponse() {
		return get("KEY_ENABLE_CHECK_RESPONSE", true);
	}

	public String getAppSignature() {
		return get("KEY_APP_SIGNATURE", "");
	}

}
