/*
 * Carries a bank account's details between screens as a Parcelable. writeToParcel writes the eight
 * strings and the account type in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR lets Android rebuild instances.
 */
package com.garvoza.dispensers.rest.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行账户信息，以"bankInfo"在页面间传递
 */
public class BankInfo implements Parcelable {

    private String bankName;
    /** 隐藏部分位数的卡号 */
    private String hideBankNo;
    private String bankBranch;
    private String bankUser;
    private String bankCity;
    private String bankCityCode;
    private String bankAreaCode;
    /** 银行id */
    private String bankType;
    /** 账户类型：1 个人，2 企业 */
    private int bankAccType;

    public String getBankName() {
        return bankName;
    }

    public String getHideBankNo() {
        return hideBankNo;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankUser() {
        return bankUser;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public String getBankAreaCode() {
        return bankAreaCode;
    }

    public String getBankType() {
        return bankType;
    }

    public int getBankAccType() {
        return bankAccType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor below field for field. A new field must go in
        // the same spot in both, or every later value is read into the wrong field.
        dest.writeString(this.bankName);
        dest.writeString(this.hideBankNo);
        dest.writeString(this.bankBranch);
        dest.writeString(this.bankUser);
        dest.writeString(this.bankCity);
        dest.writeString(this.bankCityCode);
        dest.writeString(this.bankAreaCode);
        dest.writeString(this.bankType);
        dest.writeInt(this.bankAccType);
    }

    /**
     * Protected, so code outside the package and subclasses gets instances from CREATOR.
     */
    protected BankInfo(Parcel in) {
        this.bankName = in.readString();
        this.hideBankNo = in.readString();
        this.bankBranch = in.readString();
        this.bankUser = in.readString();
        this.bankCity = in.readString();
        this.bankCityCode = in.readString();
        this.bankAreaCode = in.readString();
        this.bankType = in.readString();
        this.bankAccType = in.readInt();
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel source) {
            return new BankInfo(source);
        }

        @Override
        public BankInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new BankInfo[size];
        }
    };
}
