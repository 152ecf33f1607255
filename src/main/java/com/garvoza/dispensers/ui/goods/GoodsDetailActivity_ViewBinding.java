/*
 * Connects the detail activity's annotated fields to views found in a given root and routes taps
 * on six views to the activity's click method. The constructor looks each id up, casting it to the
 * field's type, and attaches debouncing listeners that call target.click; unbind nulls every field
 * and listener. Binding must run after the layout exists, and unbind may run only once.
 */
package com.garvoza.dispensers.ui.goods;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;
import com.garvoza.ui.widget.viewgroup.XKFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The six clickable views are kept so unbind can detach their listeners.
   */
  private View serviceView;

  private View supportCarView;

  private View cartView;

  private View buyView;

  private View businessView;

  private View platformView;

  /**
   * The required lookups throw when an id is missing or has the wrong type, naming the field or
   * method in the message.
   */
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.picVp = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'picVp'", ViewPager.class);
    target.indicatorTv = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'indicatorTv'", TextView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsNameTv'", TextView.class);
    target.tagRv = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'tagRv'", XKFlowLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.originPiceTv = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'originPiceTv'", TextView.class);
    target.numsTv = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'numsTv'", TextView.class);
    target.sendWayTv = Utils.findRequiredViewAsType(source, R.id.tv_send_way, "field 'sendWayTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationTv'", TextView.class);
    // Views that are both a field and a click target are found as plain Views first, then cast for
    // the field.
    serviceView = Utils.findRequiredView(source, R.id.ll_service, "field 'serviceLl' and method 'click'");
    target.serviceLl = Utils.castView(serviceView, R.id.ll_service, "field 'serviceLl'", LinearLayout.class);
    ((View) serviceView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    supportCarView = Utils.findRequiredView(source, R.id.tv_support_car, "field 'supportCarTv' and method 'click'");
    target.supportCarTv = Utils.castView(supportCarView, R.id.tv_support_car, "field 'supportCarTv'", TextView.class);
    ((View) supportCarView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.supportCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_support_company, "field 'supportCompanyTv'", TextView.class);
    target.supportCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_support_company_name, "field 'supportCompanyNameTv'", TextView.class);
    target.goodsPkgRv = Utils.findRequiredViewAsType(source, R.id.rv_goods_pkg, "field 'goodsPkgRv'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.soldOutIv = Utils.findRequiredViewAsType(source, R.id.iv_sold_out_cover, "field 'soldOutIv'", ImageView.class);
    cartView = Utils.findRequiredView(source, R.id.btn_shop_car, "field 'cartBtn' and method 'click'");
    target.cartBtn = Utils.castView(cartView, R.id.btn_shop_car, "field 'cartBtn'", Button.class);
    ((View) cartView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    buyView = Utils.findRequiredView(source, R.id.btn_buy, "field 'buyBtn' and method 'click'");
    target.buyBtn = Utils.castView(buyView, R.id.btn_buy, "field 'buyBtn'", Button.class);
    ((View) buyView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.pkgTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_pkg_title, "field 'pkgTitleTv'", TextView.class);
    target.attrListRv = Utils.findRequiredViewAsType(source, R.id.rv_attar_list, "field 'attrListRv'", RecyclerView.class);
    target.attrTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'attrTitleTv'", TextView.class);
    // The platform and business icons have no field, only a click listener.
    platformView = Utils.findRequiredView(source, R.id.iv_platform, "method 'click'");
    ((View) platformView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    businessView = Utils.findRequiredView(source, R.id.iv_business, "method 'click'");
    ((View) businessView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picVp = null;
    target.indicatorTv = null;
    target.goodsNameTv = null;
    target.tagRv = null;
    target.priceTv = null;
    target.originPiceTv = null;
    target.numsTv = null;
    target.sendWayTv = null;
    target.locationTv = null;
    target.serviceLl = null;
    target.supportCarTv = null;
    target.supportCompanyTv = null;
    target.supportCompanyNameTv = null;
    target.goodsPkgRv = null;
    target.mWebView = null;
    target.soldOutIv = null;
    target.cartBtn = null;
    target.buyBtn = null;
    target.pkgTitleTv = null;
    target.attrListRv = null;
    target.attrTitleTv = null;

    // Clearing listeners stops the views from keeping references to the activity after unbinding.
    serviceView.setOnClickListener(null);
    serviceView = null;
    supportCarView.setOnClickListener(null);
    supportCarView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    platformView.setOnClickListener(null);
    platformView = null;
    businessView.setOnClickListener(null);
    businessView = null;

    // Cleared last, marking the binding as released.
    this.target = null;
  }
}
