/*
 * Drop-down list of message types shown in a PopupWindow; tapping a row reports its type id and
 * name to the listener, marks the row selected and closes the popup. The constructor does all the
 * setup. It inflates the layout and makes a full-width, focusable popup whose content view fills
 * the screen height, so a tap outside the list closes it. It also caps the list at half the screen
 * height and selects the first type. Each bound row carries its position as a tag and shares
 * itemClickListener, which maps that tag back into messageTypes. show positions the popup under a
 * given view.
 */
package com.garvoza.dispensers.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.rest.bean.MessageType;
import com.garvoza.dispensers.ui.message.adapter.SelectMsgTypeAdapter;
import util.DensityUtils;

import java.util.List;

/**
 * 消息类型选择弹框, 用于选择要显示的消息类别, 并提供一个回调传递选择的消息类型
 */
public class MessageTypePopup {

    private Context context;
    private PopupWindow popupWindow;
    RecyclerView initView;
    private SelectMsgTypeAdapter adapter;
    private List<MessageType> messageTypes;

    /**
     * Reused buffer for screen coordinates in show, allocated on first use.
     */
    private int[] locationXY;

    private OnTypeSelectedListener listener;

    private View contentView;

    public MessageTypePopup(Context context, List<MessageType> messageTypes, OnTypeSelectedListener listener) {
        this.context = context;
        this.messageTypes = messageTypes;
        this.listener = listener;
        setupViews();
    }

    private void setupViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_shop_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Stretching the content to screen height makes the area below the list part of the popup,
        // so taps there reach the dismissing click listener.
        contentView.setMinimumHeight(DensityUtils.getScreenHeight(context));
        initView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        adapter = new SelectMsgTypeAdapter(messageTypes) {
            @Override
            public void bindItem(SelectMsgTypeViewHolder holder, int position) {
                super.bindItem(holder, position);
                // The position tag is how itemClickListener finds which MessageType was tapped.
                holder.itemLayout.setTag(position);
                holder.itemLayout.setOnClickListener(itemClickListener);
            }
        };

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) initView.getLayoutParams();
        // Rows are measured unconstrained and their heights summed. If the total is below half the
        // screen, the list wraps its content; otherwise it is capped at half, e.g. 960 px on a
        // 1920 px screen.
        int maxHeight = DensityUtils.getScreenHeight(DispensersApplication.getInstance()) / 2;
        if (measureTotalHeight(adapter.getViews()) < maxHeight) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }else {
            params.height = maxHeight;
        }
        initView.setLayoutManager(new LinearLayoutManager(context));
        // Highlights the first type at the start; a null or empty list leaves nothing selected.
        if (messageTypes != null && messageTypes.size() > 0) {
            adapter.setSelectedTypeId(messageTypes.get(0).typeId);
        }
        initView.setAdapter(adapter);
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(String typeId, String typeName);
    }

    /**
     * Measures each view with UNSPECIFIED specs so it reports its natural height; an empty list
     * gives 0.
     */
    private int measureTotalHeight(List<View> views) {
        int totalHeitght = 0;
        for (View view : views) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            totalHeitght += view.getMeasuredHeight();
        }
        return totalHeitght;
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            // The tag set in bindItem is the adapter position, so it indexes messageTypes
            // directly.
            int position = (int) v.getTag();
            if (position >= 0) {
                MessageType type = messageTypes.get(position);
                if (listener != null) {
                    // typeId is handed over as a string through String.valueOf.
                    listener.onTypeSelected(String.valueOf(type.typeId), type.typeName);
                }
                adapter.setSelectedTypeId(type.typeId);
                dismiss();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public void show(View source) {
        // On every API level except 24 the popup is shown as a drop-down of source; on 24 it is
        // placed explicitly at the source's bottom edge in screen coordinates.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            PopupWindow popupWindow = this.popupWindow;
            // The field is set in the constructor, so the VdsAgent branch is the one taken.
            if (!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAsDropDown(source);
                return;
            } else {
                VdsAgent.showAsDropDown(popupWindow, source);
                return;
            }
        }
        if (locationXY == null) {
            locationXY = new int[2];
        }
        source.getLocationOnScreen(locationXY);

        PopupWindow popupWindow = this.popupWindow;
        // Y is the source's top on screen plus its height, e.g. a top of 300 and a height of 120
        // give 420; x is 0 and the gravity is 0.
        int i = locationXY[1] + source.getHeight();
        if (!(popupWindow instanceof PopupWindow)) {
            popupWindow.showAtLocation(source, 0, 0, i);
        } else {
            VdsAgent.showAtLocation(popupWindow, source, 0, 0, i);
        }
    }

    private void dismiss() {
        // Does nothing when the popup is not showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
