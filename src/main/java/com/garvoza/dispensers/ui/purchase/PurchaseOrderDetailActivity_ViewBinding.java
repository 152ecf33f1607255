/*
 * Binds the detail activity's view fields to their layout ids. The constructor looks up each of
 * the eighteen views in the given root and stores it on the target, and unbind only checks that a
 * target is held.
 */
package com.garvoza.dispensers.ui.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class PurchaseOrderDetailActivity_ViewBinding<T extends PurchaseOrderDetailActivity> implements Unbinder {
  /**
   * The activity whose fields were filled; the constructor's lookups write straight into its
   * package-visible fields.
   */
  protected T target;

  /**
   * Called from ButterKnife.bind in initActivity, with the content view as the root.
   */
  public PurchaseOrderDetailActivity_ViewBinding(T target, View view) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the view tree or the view has
    // another type, naming the quoted field in the message, so a layout change breaks here at bind
    // time rather than later as a null field.
    target.mIvOrderStatus = Utils.findRequiredViewAsType(view, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.mTvOrderStatusName = Utils.findRequiredViewAsType(view, R.id.tv_order_status_name, "field 'mTvOrderStatusName'", TextView.class);
    target.mTvOrderCode = Utils.findRequiredViewAsType(view, R.id.tv_order_code, "field 'mTvOrderCode'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(view, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayMethodName = Utils.findRequiredViewAsType(view, R.id.tv_pay_method_name, "field 'mTvPayMethodName'", TextView.class);
    target.mTvSupplierName = Utils.findRequiredViewAsType(view, R.id.tv_supplier_name, "field 'mTvSupplierName'", TextView.class);
    target.tvPlaceOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tvPlaceOrderTime'", TextView.class);
    target.mTvGoodsAmount = Utils.findRequiredViewAsType(view, R.id.tv_goods_amount, "field 'mTvGoodsAmount'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(view, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mIvGoodsStatus = Utils.findRequiredViewAsType(view, R.id.iv_goods_status, "field 'mIvGoodsStatus'", ImageView.class);
    target.mLlGoodsContainer = Utils.findRequiredViewAsType(view, R.id.ll_goods_container, "field 'mLlGoodsContainer'", LinearLayout.class);
    target.mContactView = Utils.findRequiredViewAsType(view, R.id.tv_contact, "field 'mContactView'", TextView.class);
    target.mLogisticsView = Utils.findRequiredViewAsType(view, R.id.tv_logistics, "field 'mLogisticsView'", TextView.class);
    target.mSendWayTv = Utils.findRequiredViewAsType(view, R.id.tv_send_way, "field 'mSendWayTv'", TextView.class);
    target.mPayTv = Utils.findRequiredViewAsType(view, R.id.tv_pay, "field 'mPayTv'", TextView.class);
    target.mConfirmTv = Utils.findRequiredViewAsType(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
    target.mPlatformTv = Utils.findRequiredViewAsType(view, R.id.tv_platform, "field 'mPlatformTv'", TextView.class);
    target.mDealTv = Utils.findRequiredViewAsType(view, R.id.tv_deal, "field 'mDealTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws IllegalStateException when no target is held; the bound fields on the activity are
    // left as they are.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  }
}
