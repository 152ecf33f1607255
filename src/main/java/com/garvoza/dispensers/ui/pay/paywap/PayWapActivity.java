/*
 * Hosts a web-based payment page. start passes the payer type, the pay URL and the result URL. The
 * web client is built from the type and result URL. Any route that closes the screen goes through
 * finish, which reports 0 or -1 to the payer for the type, depending on whether the WebView is
 * hidden.
 */
package com.garvoza.dispensers.ui.pay.paywap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.chediandian.owner.R;
import com.garvoza.business.core.base.activity.BaseActivity;

import dalnelix.DalneLixClientFactory;
import pay.PayerFactory;

/**
 * WAP支付网页: 加载支付地址, 关闭时把支付结果交给对应的Payer
 */
public class PayWapActivity extends BaseActivity {

    private WebView webView;
    private int type;

    public static void start(Activity activity, int type, String url, String resultUrl) {
        Intent intent = new Intent(activity, PayWapActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        intent.putExtra("resultUrl", resultUrl);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_wap_layout;
    }

    @Override
    public void initActivity(View contentView) {
        setTitleText("支付");
        getToolbar().setNavigationOnClickListener(PayWapClickListener.create(this));
        // When the type extra is missing, type 5 is used, and the same value picks both the web
        // client and the payer that is notified.
        type = getIntent().getIntExtra("type", 5);
        webView = (WebView) contentView.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(DalneLixClientFactory.createClient(this, type, getIntent().getStringExtra("resultUrl")));
        webView.loadUrl(getIntent().getStringExtra("url"));
        showContent();
    }

    /**
     * 标题栏返回
     */
    void onClick(View view) {
        // Closing from the navigation button goes through the overridden finish, so it is reported
        // as a result too.
        finish();
    }

    @Override
    public void finish() {
        // 到达支付结果页时PayResultWebViewClient先隐藏WebView再finish, 其余的关闭(返回, 加载失败)都是未支付
        if (!isFinishing()) {
            PayerFactory.getPayer(type).notifyResult(webView.getVisibility() == View.GONE ? 0 : -1);
        }
        super.finish();
    }
}
