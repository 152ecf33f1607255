/*
 * Passes the selected page and a page count fixed at construction to a PagerIndicator. Every page
 * event is also forwarded to an optional listener set through setPageListener.
 */
package ui.banner;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.business.core.widget.banner.view.PagerIndicator;

@NBSInstrumented
public class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    PagerIndicator indicator;
    /**
     * Number of pages, fixed at construction and passed as the first argument of every
     * setPageState call.
     */
    private int pageCount = 0;

    private ViewPager.OnPageChangeListener pageListener;

    public IndicatorPageListener(PagerIndicator indicator, int pageCount) {
        this.indicator = indicator;
        this.pageCount = pageCount;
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
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // A null indicator skips only the indicator update, and the forwarded listener is still
        // called afterwards. pageCount is never re-read, so the indicator always receives the
        // count given to the constructor.
        if (indicator != null)
            indicator.setPageState(pageCount, position);
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    public void setPageListener(ViewPager.OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }
}
