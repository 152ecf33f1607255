package app.menu;

import android.app.Activity;

import java.io.Serializable;

/**
 * 菜单项的抽象接口
 */
public interface MenuItem2 extends Serializable {

	/**
	 * 获取item显示的text
	 */
	String getMenuText();

	/**
	 * 跳转
	 */
	void jump(Activity activity);
}
