/*
 * Fills the view fields of a BuyOrderAdapter.PurchaseOrderHolder from its item view and clears
 * them again. The constructor looks up each of the eleven views by resource id and casts it to the
 * declared widget type, so every holder field is set before the constructor returns. unbind nulls
 * the same fields and then drops the holder reference, so a binding can be released only once.
 */
package com.garvoza.dispensers.ui.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

/**
 * butterknife
 */
public class BuyOrderAdapter$PurchaseOrderHolder_ViewBinding<T extends BuyOrderAdapter.PurchaseOrderHolder> implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, which also marks the binding as cleared.
     */
    protected T target;

    public BuyOrderAdapter$PurchaseOrderHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup finds the view by id and casts it to the given class; the quoted text names
        // the field in the library's error when the id is missing or the view has another type.
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.llGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_container, "field 'llGoodsContainer'", LinearLayout.class);
        target.ivGoodsStatus = Utils.findRequiredViewAsType(source, R.id.iv_goods_status, "field 'ivGoodsStatus'", ImageView.class);
        target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", LinearLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
        target.btnLogistics = Utils.findRequiredViewAsType(source, R.id.btn_logistics, "field 'btnLogistics'", Button.class);
        target.btnConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.btn_confirm_receipt, "field 'btnConfirmReceipt'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSupplierName = null;
        target.tvOrderTime = null;
        target.tvGoodsAmount = null;
        target.tvOrderPrice = null;
        target.llGoodsContainer = null;
        target.ivGoodsStatus = null;
        target.llButtons = null;
        target.btnCancel = null;
        target.btnPay = null;
        target.btnLogistics = null;
        target.btnConfirmReceipt = null;

        // Dropping the reference lets the holder be collected and makes any later unbind call
        // throw.
        this.target = null;
    }
}
