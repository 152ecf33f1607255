/*
 * Menu entry built from one JSON object's text, url and needLogin fields, where jump routes to the
 * url. The fields start as empty strings, so a null object yields empty text and url rather than
 * nulls.
 */
package app.menu;

import android.app.Activity;

import router.Router;

import org.json.JSONObject;

/**
 * 由JSON数据构建的菜单项
 */
public class JsonMenuItem implements MenuItem2 {

	private String mMenuText = "";
	private String mJumpUrl = "";
	private boolean isNeedLogin;

	public JsonMenuItem(JSONObject json) {
		if (json != null) {
			mMenuText = json.optString("text");
			mJumpUrl = json.optString("url");
			isNeedLogin = json.optBoolean("needLogin");
		}
	}

	@Override
	public String getMenuText() {
		return mMenuText;
	}

	@Override
	public void jump(Activity activity) {
		Router.create().from(activity,mJumpUrl).navigate();
	}

}
