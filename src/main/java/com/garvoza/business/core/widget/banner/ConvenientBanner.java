/*
 * A ViewPager that shows one image per item and can advance on a timer. setPages swaps in the
 * items, a fresh adapter and a page listener that drives the indicator. startTurning and
 * stopTurning post and remove a single Runnable on the view's own message queue. The items list is
 * shared by the adapter and the timer, so both see the latest setPages.
 */
package com.garvoza.business.core.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvoza.business.core.widget.banner.view.ImageBannerHolder;
import com.garvoza.business.core.widget.banner.view.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

import ui.banner.BannerItem;
import ui.banner.IndicatorPageListener;

/**
 * 自动轮播的 banner: 每页一张图, 由 creator 提供的 holder 绑定; 指示器跟随选中页
 */
public class ConvenientBanner extends ViewPager {

    private final List<BannerItem> items = new ArrayList<>();
    private BannerHolderCreator creator;
    private boolean turning;
    private long interval;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // Runs only while turning and with at least two items. It moves to the next page and
            // wraps: at page 2 of 3 it goes to (2+1)%3 = 0, then reposts itself for the next tick.
            if (turning && items.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % items.size());
                postDelayed(this, interval);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param pageListener 可为 null, 收到每次翻页回调
     * @param creator      每页的 holder 来源
     * @param indicator    可为 null
     */
    public void setPages(OnPageChangeListener pageListener, BannerHolderCreator creator,
                         PagerIndicator indicator, List<? extends BannerItem> list) {
        this.creator = creator;
        items.clear();
        items.addAll(list);
        // Old listeners are dropped so repeated setPages calls do not stack indicator listeners.
        clearOnPageChangeListeners();
        IndicatorPageListener listener = new IndicatorPageListener(indicator, items.size());
        listener.setPageListener(pageListener);
        addOnPageChangeListener(listener);
        setAdapter(new BannerAdapter());
        if (indicator != null) {
            indicator.setPageState(items.size(), 0);
        }
    }

    public boolean isTurning() {
        return turning;
    }

    public void startTurning(long interval) {
        // Stopping first removes any queued task, so calling startTurning twice does not leave two
        // timers running.
        stopTurning();
        this.interval = interval;
        turning = true;
        postDelayed(turnTask, interval);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A new holder is asked for each page; a holder passed as its own creator is simply
            // rebound page by page.
            ImageBannerHolder holder = creator.createHolder();
            holder.bind(container.getContext(), imageView, position, items.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
