/*
 * Connects MainGuidePopupWindow to its layout. The constructor finds the three guide images, the
 * two buttons and the MaskView by id and writes them into the target, throwing if any is missing
 * or has the wrong type. Both buttons get a DebouncingOnClickListener that calls processClick, so
 * rapid repeated taps are collapsed. unbind clears every field, removes both click listeners and
 * drops the target; a second call throws IllegalStateException.
 */
package com.garvoza.dispensers.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class MainGuidePopupWindow_ViewBinding<T extends MainGuidePopupWindow> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners installed on these views.
   */
  private View leftButtonView;
  private View rightButtonView;

  public MainGuidePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivGuideIcon = Utils.findRequiredViewAsType(source, R.id.pop_main_guide_icon_iv, "field 'ivGuideIcon'", ImageView.class);
    target.ivGuideArrow = Utils.findRequiredViewAsType(source, R.id.pop_main_guide_arrow_iv, "field 'ivGuideArrow'", ImageView.class);
    target.ivGuideReminder = Utils.findRequiredViewAsType(source, R.id.pop_main_guide_reminder_iv, "field 'ivGuideReminder'", ImageView.class);

    View view;
    // The view is found once, then cast to Button and given its listener. The description names
    // both the field and the method so a lookup failure reports both users.
    view = Utils.findRequiredView(source, R.id.pop_main_guide_left_btn, "field 'btnLeft' and method 'processClick'");
    target.btnLeft = Utils.castView(view, R.id.pop_main_guide_left_btn, "field 'btnLeft'", Button.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.processClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.pop_main_guide_right_btn, "field 'btnRight' and method 'processClick'");
    target.btnRight = Utils.castView(view, R.id.pop_main_guide_right_btn, "field 'btnRight'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.processClick(v);
      }
    });

    target.maskView = Utils.findRequiredViewAsType(source, R.id.pop_main_guide_maskview, "field 'maskView'", MaskView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGuideIcon = null;
    target.ivGuideArrow = null;
    target.ivGuideReminder = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.maskView = null;

    // Removing the listeners stops them from calling processClick on a popup whose fields are now
    // null.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    this.target = null;
  }
}
