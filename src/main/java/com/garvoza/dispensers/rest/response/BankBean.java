/*
 * Response holder that pairs a BankInfo object with a bank notice string; both are plain fields
 * filled by deserialization or by the setters.
 */
package com.garvoza.dispensers.rest.response;

import com.garvoza.dispensers.rest.bean.BankInfo;

public class BankBean {
    private BankInfo bankInfo;
    private String bankNotice;

    public BankInfo getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(BankInfo bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getBankNotice() {
        return bankNotice;
    }

    public void setBankNotice(String bankNotice) {
        this.bankNotice = bankNotice;
    }
}
