package ui.banner;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.business.core.widget.banner.view.PagerIndicator;

@NBSInstrumented
public class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    PagerIndicator indicator;
    /**
     * Fixed at construction and passed as the first argument of every setPageState call.
     */
    private int pageIndex = 0;

    /**
     * Optional downstream listener that receives every callback.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public IndicatorPageListener(PagerIndicator indicator, int pageIndex) {
        this.indicator = indicator;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The enter and exit trace calls wrap the whole handler, including forwarding.
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // A null indicator is allowed; then only forwarding happens.
        if (indicator != null)
            indicator.setPageState(pageIndex, position);
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    public void setPageListener(ViewPager.OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }
}
