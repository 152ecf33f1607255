/*
 * Bottom popup with a single option wheel and submit and cancel buttons. setItems turns each item
 * into display text through getOptionShowText, fills the wheel and selects the first entry. A
 * submit click passes the item at the wheel position to the OnSelectListener, and a click on
 * either button closes the popup. The wheel text size comes from the screen size of the context,
 * which must be an Activity.
 */
package com.garvoza.dispensers.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.address.widget.pickerview.ListWheelAdapter;
import com.garvoza.address.widget.pickerview.ScreenInfo;
import com.garvoza.address.widget.pickerview.WheelView;
import com.garvoza.dispensers.rest.interfaces.OptionShowTextConvert;

import java.util.ArrayList;

/**
 * 底部弹出框
 */
@NBSInstrumented
public class OptionPickerPopupWindow<T extends OptionShowTextConvert> extends PopupWindow implements View.OnClickListener {

  private ArrayList<T> items;
  private WheelView wheelView;
  private OnSelectListener listener;

  public OptionPickerPopupWindow(Context context) {
    super(context);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // A non-null background drawable, together with setOutsideTouchable, lets the popup close on
    // touches outside it.
    setBackgroundDrawable(new ColorDrawable());
    setOutsideTouchable(true);
    setAnimationStyle(R.style.cx_timepopwindow_anim_style);

    LayoutInflater mLayoutInflater = LayoutInflater.from(context);
    View view = mLayoutInflater.inflate(R.layout.pop_bottom_single_popupwindow, null);

    View btnSubmit = view.findViewById(R.id.btnSubmit);
    // onClick uses these tags to tell the two buttons apart.
    btnSubmit.setTag("submit");
    View btnCancel = view.findViewById(R.id.btnCancel);
    btnCancel.setTag("cancel");
    btnSubmit.setOnClickListener(this);
    btnCancel.setOnClickListener(this);
    wheelView = (WheelView) view.findViewById(R.id.optionspicker);
    // The cast requires an Activity context; any other context throws ClassCastException.
    ScreenInfo screenInfo = new ScreenInfo((Activity) context);
    wheelView.textSize = screenInfo.getScreenSize() / 100 * 3;
    setContentView(view);
  }

  /**
   * items must be non-null. The list is kept by reference and must keep the same order as the
   * texts, since submit maps the wheel index back into it.
   */
  public void setItems(ArrayList<T> items) {
    this.items = items;

    ArrayList<String> showText = new ArrayList<>();
    for (OptionShowTextConvert convert : items) {
      showText.add(convert.getOptionShowText());
    }

    ListWheelAdapter<String> typeAdapter = new ListWheelAdapter<>(showText);
    wheelView.setAdapter(typeAdapter);
    wheelView.setCurrentItem(0);
  }

  public void setOnSelectListener(OnSelectListener listener) {
    this.listener = listener;
  }

  @Override @Instrumented public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    VdsAgent.onClick(this, v);
    // Only "submit" reports a selection; cancel just dismisses. setItems must have run before a
    // submit, because items is read here.
    String tag = (String) v.getTag();
    if (tag.equals("submit")) {
      if (listener != null) {
        int index = wheelView.getCurrentItem();
        // The bounds check keeps an empty list or out-of-range index from reaching get; in that
        // case nothing is reported and the popup still closes.
        if (index < items.size()) {
          listener.onSelected(items.get(index));
        }
      }
    }

    dismiss();
    NBSEventTraceEngine.onClickEventExit();
  }

  public interface OnSelectListener<T extends OptionShowTextConvert> {
    void onSelected(T option);
  }
}
