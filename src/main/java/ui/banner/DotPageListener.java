/*
 * Keeps a row of dot images in step with the selected ViewPager page. It forwards every page event
 * to an optional second listener set through setPageListener, and the NBS trace calls wrap
 * onPageSelected.
 */
package ui.banner;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * 根据选中页切换圆点指示器图片：dotResIds[1] 为选中，dotResIds[0] 为未选中
 */
@NBSInstrumented
public class DotPageListener implements ViewPager.OnPageChangeListener {

    private ArrayList<ImageView> imageViews;
    private int[] dotResIds;

    private ViewPager.OnPageChangeListener pageListener;

    public DotPageListener(ArrayList<ImageView> imageViews, int[] dotResIds) {
        this.imageViews = imageViews;
        this.dotResIds = dotResIds;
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
        // Each pass sets the selected dot to dotResIds[1] again and sets dot i to dotResIds[0]
        // unless it is the selected one. With three dots and position 1, dot 1 ends selected and
        // dots 0 and 2 unselected. position must be below imageViews.size(), and dotResIds needs
        // at least two entries.
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(position).setImageResource(dotResIds[1]);
            if (position != i) {
                imageViews.get(i).setImageResource(dotResIds[0]);
            }
        }
        // The forwarded listener runs after the dots are updated, so it sees the new selection
        // already shown.
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    public void setPageListener(ViewPager.OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }
}
