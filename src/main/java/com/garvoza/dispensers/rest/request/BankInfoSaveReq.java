/*
 * Form model for saving a shop's bank account. The constructor copies the known account fields
 * from an existing BankInfo so the form opens filled in. The caller then sets the shop id, the
 * full card number, the reserved phone and the verification code, which the constructor never
 * fills. Most fields have both a getter and a setter, so the form can read and change them.
 */
package com.garvoza.dispensers.rest.request;

import com.garvoza.dispensers.rest.bean.BankInfo;

/**
 * 保存银行账户请求
 */
public class BankInfoSaveReq {

    private String shopId;
    private String bankName;
    /** 银行id */
    private String bankType;
    /** 完整卡号 */
    private String bankNo;
    private String bankUser;
    private String bankBranch;
    private String bankCity;
    private String bankCityCode;
    private String bankAreaCode;
    /** 账户类型：1 个人，2 企业，0 未选择 */
    private int bankAccType;
    /** 预留手机号 */
    private String phone;
    /** 验证码 */
    private String code;

    /**
     * 以已有账户信息预填，bankInfo可为空；卡号只有隐藏后的，需重新填写
     */
    public BankInfoSaveReq(BankInfo bankInfo) {
        // A null bankInfo leaves every field at its default: the strings null and bankAccType 0,
        // the unselected value.
        if (bankInfo != null) {
            bankName = bankInfo.getBankName();
            bankType = bankInfo.getBankType();
            bankUser = bankInfo.getBankUser();
            bankBranch = bankInfo.getBankBranch();
            bankCity = bankInfo.getBankCity();
            bankCityCode = bankInfo.getBankCityCode();
            bankAreaCode = bankInfo.getBankAreaCode();
            bankAccType = bankInfo.getBankAccType();
        }
    }

    /**
     * The shop id has a setter only and is never read back through this class.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * bankType holds the bank's id and has no getter, unlike bankName.
     */
    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    /**
     * Stays null until setBankNo is called, since the constructor skips the card number.
     */
    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankUser() {
        return bankUser;
    }

    public void setBankUser(String bankUser) {
        this.bankUser = bankUser;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public String getBankAreaCode() {
        return bankAreaCode;
    }

    public void setBankAreaCode(String bankAreaCode) {
        this.bankAreaCode = bankAreaCode;
    }

    public int getBankAccType() {
        return bankAccType;
    }

    public void setBankAccType(int bankAccType) {
        this.bankAccType = bankAccType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
