/*
 * Declares the main screen's tab host. It adds only the constructor that layout inflation uses
 * when the view is declared in XML.
 */
package com.garvoza.dispensers.ui.main.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * 首页底部tab, 切换时fragment只detach不销毁
 */
public class XKMainFragmentTabHost extends FragmentTabHost {

    public XKMainFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
