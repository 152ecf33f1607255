// Stand-in for the picker-view library's screen helper (com.garvoza.address.widget.pickerview), which no
// registry serves: the screen height in pixels.
package com.garvoza.address.widget.pickerview;

import android.app.Activity;

public class ScreenInfo {

    private final Activity activity;

    public ScreenInfo(Activity activity) {
        this.activity = activity;
    }

    public int getScreenSize() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
