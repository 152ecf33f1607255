/*
 * Gives every tab of a TabLayout equal width and fixed horizontal margins. It reaches the private
 * container holding the tab views through reflection. Only tabs present when this is called are
 * changed.
 */
package ui.tabs;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import util.DensityUtils;

import java.lang.reflect.Field;

public class TabLayoutUtils {

    public static void setTabPadding(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = TabLayout.class;
        Field tabStrip = null;
        try {
            // The field is looked up by name. If this TabLayout has no such field, the stack trace
            // is printed and nothing changes.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int left = DensityUtils.dipToPx(context, leftDip);
        int right = DensityUtils.dipToPx(context, rightDip);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes all tabs share the strip equally. The margins are
            // converted from dip; for example, leftDip 8 and rightDip 8 become pixel margins on
            // both sides, replacing the padding cleared above.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

}
