/*
 * Collects cart and search settings from a JSON array of objects and serves as the cart menu
 * entry. Each element is checked for both a showCart and a showSearch key, and each key it has
 * sets the matching fields, including that element's url. A later matching element therefore
 * overrides an earlier one. Non-object elements read as null and are skipped.
 */
package app.menu;

import android.app.Activity;

import router.Router;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 购物车与搜索框的配置项
 */
public class CartSearchItem implements MenuItem2 {

	// 搜索框相关，购物车相关的参数
	private boolean isShowSearch;
	private String mSearchUrl;
	private String mSearchContent;
	private boolean isShowCart;
	private String mCartUrl;

	public CartSearchItem(JSONArray json) {
		if (json != null) {
			for (int i = 0; i < json.length(); i++) {
				JSONObject the = json.optJSONObject(i);
				parseCart(the);
				parseSearch(the);
			}
		}
	}

	private void parseSearch(JSONObject json) {
		if (json != null && json.has("showSearch")) {
			isShowSearch = json.optBoolean("showSearch");
			mSearchUrl = json.optString("url");
			mSearchContent = json.optString("searchKeyWord");
		}
	}

	private void parseCart(JSONObject json) {
		if (json != null && json.has("showCart")) {
			mCartUrl = json.optString("url");
			isShowCart = json.optBoolean("showCart");
		}
	}

	@Override
	public String getMenuText() {
		// Fixed cart label, independent of the parsed data.
		return "购物车";
	}

	@Override
	public void jump(Activity activity) {
		Router.create().from(activity,mCartUrl).navigate();
	}

	public boolean isShowSearch() {
		return isShowSearch;
	}

	public boolean isShowCart() {
		return isShowCart;
	}

	public String getSearchUrl() {
		return mSearchUrl;
	}

	public String getSearchContent() {
		return mSearchContent;
	}

}
