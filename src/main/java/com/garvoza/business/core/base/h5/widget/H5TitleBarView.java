/*
 * Title bar for the web page screen, inflated from a layout into this LinearLayout. Close, back
 * and menu taps are routed to the hosting activity. Setters switch between a plain title and a
 * search field and control the menu text and the close button.
 */
package com.garvoza.business.core.base.h5.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.business.core.base.activity.BaseWebActivity;

import com.chediandian.owner.R;

@NBSInstrumented
public class H5TitleBarView extends LinearLayout implements View.OnClickListener{
    private TextView titleView;
    protected TextView menuView;
    private ImageView closeView;
    private TextView searchView;

    public H5TitleBarView(Context context) {
        this(context, null);
    }

    public H5TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before initViews, which looks up the child views by id and would get
        // null otherwise.
        LayoutInflater.from(getContext()).inflate(R.layout.core_web_view_tool_bar, this);
        initViews();
    }

    private void initViews(){
        closeView = (ImageView) findViewById(R.id.iv_h5_page_close);
        closeView.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_h5_page_title);

        View backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(this);

        menuView = (TextView) findViewById(R.id.tv_menu);
        menuView.setOnClickListener(this);

        searchView = (TextView) findViewById(R.id.et_mall_search);
        searchView.setOnClickListener(this);

    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void hideMenu(){
        // INVISIBLE keeps the menu's space in the layout.
        menuView.setVisibility(INVISIBLE);
    }

    public void setMenuContent(String content){
        // An empty text leaves the menu as it is, so call hideMenu to remove it.
        if(!TextUtils.isEmpty(content)){
            menuView.setText(content);
            menuView.setVisibility(VISIBLE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // The context must be an Activity, and a BaseWebActivity for back. The menu tap calls
        // onOptionsItemSelected with a null item, so the host's override has to accept null.
        if(v.getId() == R.id.iv_h5_page_close){
            ((Activity) getContext()).finish();
        } else if(v.getId() == R.id.iv_back){
            ((BaseWebActivity) getContext()).onBackPressed();
        } else if(v.getId() == R.id.tv_menu) {
            ((Activity) getContext()).onOptionsItemSelected(null);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void showSearch(String content){
        searchView.setVisibility(VISIBLE);
        titleView.setVisibility(GONE);
        // The darker text color is applied only when content is given, so an empty call keeps the
        // current text and color.
        if(!TextUtils.isEmpty(content)){
            searchView.setText(content);
            searchView.setTextColor(Color.parseColor("#4a4a4a"));
        }

    }

    public void showTitle(){
        searchView.setVisibility(GONE);
        titleView.setVisibility(VISIBLE);
        // Resets the menu to text size 14 with no icons.
        menuView.setTextSize(14f);
        menuView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public TextView getTextViewMenuContent() {
        return menuView;
    }

    public void showCloseButton(){
        closeView.setVisibility(VISIBLE);
    }
}
