// Stand-in for the picker-view library's wheel (com.garvoza.address.widget.pickerview), which no registry
// serves: it shows the current item only, in textSize pixels; a tap moves to the next item.
package com.garvoza.address.widget.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class WheelView extends TextView implements View.OnClickListener {

    public int textSize;
    private ListWheelAdapter<?> adapter;
    private int currentItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setAdapter(ListWheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        if (textSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        setText(adapter == null ? null : adapter.getItem(index));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void onClick(View v) {
        if (adapter != null && currentItem + 1 < adapter.getItemsCount()) {
            setCurrentItem(currentItem + 1);
        }
    }
}
