package com.garvoza.dispensers.ui.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GuideActivity$1 implements ViewPager.OnPageChangeListener {
    final GuideActivity this$0;

    GuideActivity$1(GuideActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        if(position == this.this$0.pages.length - 1) {
            this.this$0.enterButton.setVisibility(View.VISIBLE);
        } else {
            this.this$0.enterButton.setVisibility(View.GONE);
        }

        NBSEventTraceEngine.onPageSelectedExit();
    }
}
