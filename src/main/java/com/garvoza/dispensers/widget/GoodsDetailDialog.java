/*
 * Bottom dialog that shows a title and a web page in a SignUrlWebView, and closes from its close
 * button. The constructor stretches the window to the display width, pins it to the bottom, and
 * loads the url only when it is non-empty. dismiss tears the web view down before closing the
 * dialog.
 */
package com.garvoza.dispensers.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.business.core.base.activity.BaseActivity;
import com.garvoza.business.core.base.h5.SignUrlWebView;
import com.garvoza.business.core.base.h5.UrlWebViewClient;

public class GoodsDetailDialog extends Dialog {

  private TextView titleView;
  private Button closeButton;
  private SignUrlWebView webView;

  public GoodsDetailDialog(Context context, String title, String url) {
    super(context, R.style.BottonDialog);

    setContentView(R.layout.dialog_goods_detail_des);

    getWindow().getAttributes().width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
    getWindow().getAttributes().gravity = Gravity.BOTTOM;

    titleView = (TextView) findViewById(R.id.tv_title);
    closeButton = (Button) findViewById(R.id.btn_close);
    titleView.setText(title);

    webView = (SignUrlWebView) findViewById(R.id.web_view);
    // The context must be a BaseActivity because it is cast for the UrlWebViewClient; any other
    // context throws ClassCastException here.
    webView.setWebViewClient(new UrlWebViewClient((BaseActivity) context));

    if (!TextUtils.isEmpty(url)) webView.loadUrl(url);

    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override @Instrumented public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        dismiss();
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }

  @Override public void dismiss() {
    if (webView != null) {
      // Loading a blank page and clearing history, then detaching the view from its parent before
      // destroy, stops page activity before the web view is released. The null check makes later
      // dismiss calls skip this teardown, and once dismissed the dialog has no web view left.
      webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      webView.clearHistory();

      ((ViewGroup) webView.getParent()).removeView(webView);
      webView.destroy();
      webView = null;
    }

    super.dismiss();
  }
}
