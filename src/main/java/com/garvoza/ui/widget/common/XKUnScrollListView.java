/*
 * Makes a ListView report the height of all its rows instead of a scrolling window, by measuring
 * it against an almost unlimited height.
 */
package com.garvoza.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的ListView: 按全部条目的高度测量, 放在可滚动的页面里使用
 */
public class XKUnScrollListView extends ListView {

    public XKUnScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is small enough to fit in the spec's size bits without touching
        // the mode bits, so AT_MOST with it lets the list sum every row's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
