package com.garvoza.dispensers.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.chediandian.owner.R;

import u.a_2;
import u.b_2;

public class MainGuidePopupWindow_ViewBinding<T extends MainGuidePopupWindow> implements Unbinder {
  protected T target;

  private View leftButtonView;
  private View rightButtonView;

  /**
   * Both buttons share processClick, which tells them apart by view id; the fields are
   * package-visible so this class can set them.
   */
  public MainGuidePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivGuideIcon = b_2.a(source, R.id.pop_main_guide_icon_iv, "field 'ivGuideIcon'", ImageView.class);
    target.ivGuideArrow = b_2.a(source, R.id.pop_main_guide_arrow_iv, "field 'ivGuideArrow'", ImageView.class);
    target.ivGuideReminder = b_2.a(source, R.id.pop_main_guide_reminder_iv, "field 'ivGuideReminder'", ImageView.class);

    View view;
    // The same view ends up in btnLeft and leftButtonView and then gets the click handler.
    view = b_2.a(source, R.id.pop_main_guide_left_btn, "field 'btnLeft' and method 'processClick'");
    target.btnLeft = b_2.b(view, R.id.pop_main_guide_left_btn, "field 'btnLeft'", Button.class);
    leftButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override public void a(View v) {
        target.processClick(v);
      }
    });

    view = b_2.a(source, R.id.pop_main_guide_right_btn, "field 'btnRight' and method 'processClick'");
    target.btnRight = b_2.b(view, R.id.pop_main_guide_right_btn, "field 'btnRight'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override public void a(View v) {
        target.processClick(v);
      }
    });

    target.maskView = b_2.a(source, R.id.pop_main_guide_maskview, "field 'maskView'", MaskView.class);
  }
}
