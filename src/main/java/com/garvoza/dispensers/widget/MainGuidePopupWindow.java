/*
 * Full-screen guide that walks through up to three steps (going online, binding a bank card,
 * turning on order taking), each shown only when the MainGuideInfoBean says it is needed. show
 * displays the popup, and chooseStep picks the first needed step. Each step method tags the left
 * button with the next needed step and the right button with its own step. It then places the
 * arrow, icon, reminder and MaskView hole around the step's target point. A left click or overlay
 * tap calls showStep with the left tag; a right click calls performStepAction.
 */
package com.garvoza.dispensers.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.garvoza.dispensers.rest.response.MainGuideInfoBean;

import util.DensityUtils;

/**
 * 首页引导
 */
public class MainGuidePopupWindow {

  @BindView(R.id.pop_main_guide_icon_iv) ImageView ivGuideIcon;
  @BindView(R.id.pop_main_guide_arrow_iv) ImageView ivGuideArrow;
  @BindView(R.id.pop_main_guide_reminder_iv) ImageView ivGuideReminder;
  @BindView(R.id.pop_main_guide_maskview) MaskView maskView;
  @BindView(R.id.pop_main_guide_left_btn) Button btnLeft;
  @BindView(R.id.pop_main_guide_right_btn) Button btnRight;

  private Context context;
  /**
   * Half the screen width in pixels; it decides whether a target point counts as on the left or
   * the right side.
   */
  private int halfScreenWidth;
  /**
   * Set only by chooseStep; every step method dismisses the popup while this is still null.
   */
  private MainGuideInfoBean guideInfo;

  private PopupWindow popupWindow;
  private View contentView;

  private StepListener listener;

  public MainGuidePopupWindow(Context context) {
    this.context = context;
    this.halfScreenWidth = (int) (DensityUtils.getScreenWidth(context) * 0.5);

    initView();
  }

  public void setListener(StepListener listener) {
    this.listener = listener;
  }

  private void initView() {
    contentView = LayoutInflater.from(context).inflate(R.layout.pop_main_guide_layout, null);
    // Full-screen focusable popup; with clipping disabled, the window is not clipped to the screen
    // frame.
    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    popupWindow.setClippingEnabled(false);
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(true);

    ButterKnife.bind(this, contentView);
    // A tap outside the buttons goes through MainGuideClickListener to leftButtonClicked, so it
    // advances the guide like the left button.
    contentView.setOnClickListener(MainGuideClickListener.create(this));
  }

  void leftButtonClicked(View view) {
    showStep((String) btnLeft.getTag());
  }

  /**
   * The buttons carry their targets in their tags: the left one holds the next step to show, and
   * the right one holds the step whose action should run.
   */
  @OnClick({R.id.pop_main_guide_left_btn, R.id.pop_main_guide_right_btn}) public void processClick(View v) {
    switch (v.getId()) {
      // 左边按钮
      case R.id.pop_main_guide_left_btn:
        showStep((String) v.getTag());
        break;
      // 右边按钮
      case R.id.pop_main_guide_right_btn:
        performStepAction((String) v.getTag());
        break;
      default:
        break;
    }
  }

  /**
   * Any tag other than step1 to step3, empty included, dismisses the popup. Example: a left tag
   * "step3" shows the accept-order step, whose left tag "" then closes the guide on the next left
   * click.
   */
  private void showStep(String step) {
    // 隐藏所有步骤
    if (TextUtils.isEmpty(step)) {
      dismissPopup();
    }
    // 显示步骤1
    else if ("step1".equals(step)) {
      showOnlineServiceStep();
    }
    // 显示步骤2
    else if ("step2".equals(step)) {
      showBindCardStep();
    }
    // 显示步骤3
    else if ("step3".equals(step)) {
      showAcceptOrderStep();
    }
    // 隐藏所有步骤
    else {
      dismissPopup();
    }
  }

  /**
   * The listener is told only for step1 to step3 and only when it is set; in every case the popup
   * is dismissed afterwards.
   */
  private void performStepAction(String nextStep) {
    if (!TextUtils.isEmpty(nextStep) && this.listener != null) {
      // 执行步骤1的操作：跳转到上线服务
      if ("step1".equals(nextStep)) {
        this.listener.goToOnlineService();
      }
      // 执行步骤2的操作：跳转到绑定银行卡
      else if ("step2".equals(nextStep)) {
        this.listener.goToBindBankInfo();
      }
      // 执行步骤3的操作：跳转到开启接单
      else if ("step3".equals(nextStep)) {
        this.listener.goToOpenAcceptOrder();
      }

      dismissPopup();
    } else {
      dismissPopup();
    }
  }

  /**
   * 根据引导信息选择展示的步骤
   */
  private void chooseStep(MainGuideInfoBean guideInfo) {
    if (guideInfo == null) {
      dismissPopup();
      return;
    }

    this.guideInfo = guideInfo;
    // The checks run in step order, so the first needed step is shown. For example, if only bind
    // card and accept order are needed, step 2 appears first.
    if (guideInfo.needShowServiceOnLine()) {
      showOnlineServiceStep();
    } else if (guideInfo.needShowBindCardNo()) {
      showBindCardStep();
    } else if (guideInfo.needShowAcceptOrder()) {
      showAcceptOrderStep();
    }
    // 都不显示则隐藏mask
    else {
      dismissPopup();
    }
  }

  /**
   * 显示 步骤1：上线
   */
  private void showOnlineServiceStep() {
    if (guideInfo == null) {
      dismissPopup();
      return;
    }

    // 不需要显示时，直接显示下一步骤
    if (!guideInfo.needShowServiceOnLine()) {
      showStep("step2");
      return;
    }

    // 按钮
    if (guideInfo.needShowBindCardNo()) {
      btnLeft.setTag("step2");
    } else if (guideInfo.needShowAcceptOrder()) {
      btnLeft.setTag("step3");
    } else {
      btnLeft.setTag("");
    }
    btnRight.setTag("step1");

    btnRight.setBackgroundResource(R.drawable.main_guide_set_btn);

    // 其他
    ivGuideIcon.setVisibility(View.VISIBLE);
    ivGuideReminder.setImageResource(R.mipmap.main_guide_onshelv_reminder);

    Point pointF = guideInfo.getServiceOnLinePosition();
    positionArrow(pointF);
    positionIconAndReminder(pointF, 284.5f);
  }

  /**
   * 显示 步骤2：绑卡
   */
  private void showBindCardStep() {
    if (guideInfo == null) {
      dismissPopup();
      return;
    }

    // 不需要显示时，直接显示下一步骤
    if (!guideInfo.needShowBindCardNo()) {
      showStep("step3");
      return;
    }

    if (guideInfo.needShowAcceptOrder()) {
      btnLeft.setTag("step3");
    } else {
      btnLeft.setTag("");
    }
    btnRight.setTag("step2");

    btnRight.setBackgroundResource(R.drawable.main_guide_add_btn);

    // Hiding the icon makes positionIconAndReminder cut the smaller 45dp hole that starts right at
    // the target point.
    ivGuideIcon.setVisibility(View.INVISIBLE);
    ivGuideReminder.setImageResource(R.mipmap.main_guide_bank_reminder);

    Point pointF = guideInfo.getBindCardNoPosition();
    positionArrow(pointF);
    positionIconAndReminder(pointF, 284.5f);
  }

  /**
   * 显示 步骤3：开启接单
   */
  private void showAcceptOrderStep() {
    if (guideInfo == null) {
      dismissPopup();
      return;
    }

    // 不需要显示时，直接隐藏
    if (!guideInfo.needShowAcceptOrder()) {
      dismissPopup();
      return;
    }

    // 按钮
    btnLeft.setTag("");
    btnRight.setTag("step3");

    btnRight.setBackgroundResource(R.drawable.main_guide_set_btn);

    // 其他
    ivGuideIcon.setVisibility(View.VISIBLE);
    ivGuideReminder.setImageResource(R.mipmap.main_guide_accept_order_reminder);

    Point pointF = guideInfo.getAcceptOrderPosition();
    positionArrow(pointF);
    // The accept-order reminder is laid out with a 229dp width instead of the 284.5dp used by the
    // other two steps.
    positionIconAndReminder(pointF, 229);
  }

  private void positionArrow(Point point) {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivGuideArrow.getLayoutParams();
    // 表示在屏幕左边
    if (point.x <= halfScreenWidth) {
      ivGuideArrow.setImageResource(R.drawable.main_guide_arrow_left);
      params.leftMargin = DensityUtils.dip2px(context, 9.0f);
    }
    // 表示在屏幕右边
    else {
      ivGuideArrow.setImageResource(R.drawable.main_guide_arrow_right);
      params.leftMargin = -DensityUtils.dip2px(context, 104.0f);
    }
    ivGuideArrow.setLayoutParams(params);
  }

  private void positionIconAndReminder(Point point, float reminderBitWidth) {
    RelativeLayout.LayoutParams paramsIcon = (RelativeLayout.LayoutParams) ivGuideIcon.getLayoutParams();
    paramsIcon.setMargins(point.x, point.y, 0, 0);

    ivGuideIcon.setLayoutParams(paramsIcon);

    // 设置挖空的区域位置
    if (ivGuideIcon.getVisibility() == View.VISIBLE) {
      int offset = DensityUtils.dip2px(context, 2);
      int offsetWidth = DensityUtils.dip2px(context, 53);
      maskView.setTransparentRect(new RectF(point.x + offset, point.y + offset, point.x + offsetWidth, point.y + offsetWidth));
    } else {
      int offsetWidth = DensityUtils.dip2px(context, 45);
      maskView.setTransparentRect(new RectF(point.x, point.y, point.x + offsetWidth, point.y + offsetWidth));
    }

    RelativeLayout.LayoutParams paramsReminder = (RelativeLayout.LayoutParams) ivGuideReminder.getLayoutParams();
    // On the left half, the reminder starts 92px from the left edge; otherwise its right edge sits
    // 92px from the screen's right. Example: on a 1080px screen, if 284.5dp converts to 569px, the
    // margin is 1080 - 92 - 569 = 419.
    if (point.x <= halfScreenWidth) {
      paramsReminder.leftMargin = 92;
    } else {
      paramsReminder.leftMargin = DensityUtils.getScreenWidth(context) - 92 - DensityUtils.dip2px(context, reminderBitWidth);
    }

    ivGuideReminder.setLayoutParams(paramsReminder);
  }

  /**
   * 显示首页引导
   */
  public void show(View parent, MainGuideInfoBean guideInfo) {
    if (popupWindow instanceof PopupWindow) {
      VdsAgent.showAtLocation((PopupWindow) popupWindow, parent, Gravity.NO_GRAVITY, 0, 0);
    } else {
      popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    // The popup is shown before chooseStep runs, so a null guide, or one with no step needed,
    // shows it and then dismisses it at once.
    chooseStep(guideInfo);
  }

  private void dismissPopup() {
    // The isShowing check lets the many dismiss paths call this repeatedly without effect.
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }

  /**
   * Receives the right-button action of the current step; each call is followed by dismissal of
   * the popup.
   */
  public interface StepListener {
    void goToOnlineService();

    void goToBindBankInfo();

    void goToOpenAcceptOrder();
  }
}
