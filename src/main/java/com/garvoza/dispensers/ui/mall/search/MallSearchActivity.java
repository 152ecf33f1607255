/*
 * Handles the mall search screen. If the intent carries a searchUrl, it opens that address and
 * closes at once. Otherwise it waits for a keyword, which is sent either by the keyboard search
 * action or by the search button. The keyword opens the product list route and then this screen
 * closes.
 */
package com.garvoza.dispensers.ui.mall.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.business.core.base.activity.BaseActivity;

import router.RouteNavigator;
import router.Router;

/**
 * 商城搜索(路由 mall/search): 带 searchUrl 时直接打开该地址; 否则输入关键字,
 * 结果由商品列表 mall/list(listType 2 + searchKeyWord)展示
 */
public class MallSearchActivity extends BaseActivity {

    private EditText keywordView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_search;
    }

    @Override
    public void initActivity(View contentView) {
        String searchUrl = getIntent().getStringExtra("searchUrl");
        // Redirect mode returns before the title and listeners are set up, so none of the search
        // UI is used.
        if (!TextUtils.isEmpty(searchUrl)) {
            RouteNavigator.open(this, searchUrl);
            finish();
            return;
        }
        setTitleText("商品搜索");
        keywordView = (EditText) contentView.findViewById(R.id.et_search);
        keywordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so they keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        contentView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        showContent();
    }

    private void search() {
        // The keyword is trimmed. Input of only spaces becomes empty and is ignored, leaving the
        // screen open.
        String keyword = keywordView.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        Router.create().from(this, "mall/list")
                .withIntParam("listType", 2)
                .withParam("searchKeyWord", keyword)
                .navigate();
        // The screen finishes after navigating, so Back from the product list skips the search
        // screen.
        finish();
    }
}
