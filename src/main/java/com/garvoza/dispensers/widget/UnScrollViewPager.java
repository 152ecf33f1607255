/*
 * ViewPager whose swiping is controlled by setScrollable; the flag starts false, so user swipes
 * are ignored until it is set to true. While it is off, both touch methods return false, so the
 * pager neither consumes nor intercepts touches and leaves them to its children. Page changes made
 * in code are unaffected.
 */
package com.garvoza.dispensers.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UnScrollViewPager extends ViewPager {
  private boolean scrollable;

  public UnScrollViewPager(Context context) {
    super(context);
  }

  public UnScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override public boolean onTouchEvent(MotionEvent ev) {
    if (!scrollable) return false;
    return super.onTouchEvent(ev);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!scrollable) return false;
    return super.onInterceptTouchEvent(ev);
  }


  public void setScrollable(boolean scrollable) {
    this.scrollable = scrollable;
  }
}
