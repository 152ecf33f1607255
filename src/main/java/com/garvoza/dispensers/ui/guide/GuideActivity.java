/*
 * Shows a swipeable guide of full-screen images. The page listener shows the enter button only
 * while the last page is selected. Tapping the button opens the main screen for a logged-in user
 * who has a default shop, and the login screen otherwise. It then finishes this screen and stores
 * true under the guide flag that SplashActivity reads, so the guide is skipped on later launches.
 */
package com.garvoza.dispensers.ui.guide;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.ui.login.LoginActivity;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.shop.ShopStore;
import user.session.UserSession;

import preference.PreferenceUtils;

/**
 * 引导页: 滑到最后一页显示进入按钮
 */
public class GuideActivity extends AppCompatActivity {

    /**
     * The length of this array sets both the page count and the last-page test in
     * LastPageListener. Adding a drawable here makes the guide one page longer and moves the enter
     * button to the new last page.
     */
    int[] pages = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};
    /**
     * After onCreate, only onPageSelected changes this button's visibility. Until a page is
     * selected, its visibility is whatever the layout declares.
     */
    View enterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_guide);
        enterButton = findViewById(R.id.btn_guide_enter);
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(new LastPageListener(this));
        enterButton.setOnClickListener(new EnterClickListener(this));
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's ImageView itself as the key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // No view is cached. Each call builds a new ImageView and adds it to the pager, and
            // destroyItem removes it again.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(pages[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @NBSInstrumented
    static class LastPageListener implements ViewPager.OnPageChangeListener {
        final GuideActivity activity;

        LastPageListener(GuideActivity activity) {
            this.activity = activity;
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
            // With three pages, only position 2 shows the button, and positions 0 and 1 hide it.
            if(position == this.activity.pages.length - 1) {
                this.activity.enterButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.enterButton.setVisibility(View.GONE);
            }

            NBSEventTraceEngine.onPageSelectedExit();
        }
    }

    @NBSInstrumented
    static class EnterClickListener implements View.OnClickListener {
        final GuideActivity activity;

        EnterClickListener(GuideActivity activity) {
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // 未选门店时由登录页转去选择门店
            if(UserSession.getInstance().isLoggedIn() && !TextUtils.isEmpty(ShopStore.getInstance().getDefaultShopId())) {
                MainActivity.start(this.activity);
            } else {
                LoginActivity.start(this.activity);
            }

            // The flag is written after finish() is called. From then on it stays true, so
            // SplashActivity goes straight to the main or login screen.
            this.activity.finish();
            PreferenceUtils.save(DispensersApplication.getContext(), "dzg_guide_23", true);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
