/*
 * Purchase order with public summary fields (code, time, supplier, parts, counts, payment method,
 * status, amount) and private detail fields behind accessors. getPayTime turns a missing time into
 * an empty string, and orderIsPaid derives the paid state from status alone.
 */
package com.garvoza.dispensers.rest.bean;

import android.text.TextUtils;

import java.util.List;

public class PurchaseOrder {
    public String orderCode;
    public String createTime;

    public String supplierName;
    public String supplierType;

    /**
     * Null until assigned; no empty list is provided.
     */
    public List<OrderPart> partList;

    public int totalCount;

    public int waitPayOrderCount;

    public String paymentMethod;
    /**
     * 采购单状态
     */
    public int status;

    public String amount;

	/**
	 * 采购订单支付时间
	 */
	private String payTime;

	/**
	 * 配送类型
	 */
	private String freightTypeStr;

	/**
	 * 是否能发货
	 */
	private boolean canDelivery;

	/**
	 * 供应商商家电话
	 */
	private String sellerPhone;

	/**
	 * 送货方式说明
	 */
	private String transportRule;

	/**
	 * B端客服电话
	 */
	private String customerServicePhone;

	/**
	 * 物流信息一览（跳转H5）
	 */
	private String logisticsInfoUrl;

	public String getPayTime() {
		// Maps null to "" so callers can display or concatenate the result without a null check;
		// an empty value also comes back as "".
		return TextUtils.isEmpty(payTime) ? "" : payTime;
	}

	public String getFreightTypeStr() {
		return freightTypeStr;
	}

	public void setFreightTypeStr(String freightTypeStr) {
		this.freightTypeStr = freightTypeStr;
	}

	/*
     * 订单是否支付掉
     */

	public boolean orderIsPaid() {
		// Only status 1 yields false; any other value, such as 0 or 3, counts as paid.
		return status != 1;
	}

	public boolean isCanDelivery() {
		return canDelivery;
	}

	public String getSellerPhone() {
		return sellerPhone;
	}

	public void setSellerPhone(String sellerPhone) {
		this.sellerPhone = sellerPhone;
	}

	public String getTransportRule() {
		return transportRule;
	}

	public void setTransportRule(String transportRule) {
		this.transportRule = transportRule;
	}

	public String getCustomerServicePhone() {
		return customerServicePhone;
	}

	public void setCustomerServicePhone(String customerServicePhone) {
		this.customerServicePhone = customerServicePhone;
	}

	public String getLogisticsInfoUrl() {
		return logisticsInfoUrl;
	}

	public void setLogisticsInfoUrl(String logisticsInfoUrl) {
		this.logisticsInfoUrl = logisticsInfoUrl;
	}
}
