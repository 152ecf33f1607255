package com.garvoza.dispensers.ui.guide;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chediandian.owner.R;

/**
 * 引导页: 滑到最后一页显示进入按钮
 */
public class GuideActivity extends AppCompatActivity {

    int[] pages = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};
    View enterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_guide);
        enterButton = findViewById(R.id.btn_guide_enter);
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(new GuideActivity$1(this));
        enterButton.setOnClickListener(new GuideActivity$2(this));
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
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
}
