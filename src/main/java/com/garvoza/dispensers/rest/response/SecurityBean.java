/*
 * Holds a set of request parameters together with a gateway address, a secret and a signing type.
 * Every field is a String with a plain getter and setter that store and return the value
 * unchanged, with no checks or formatting. The class is Serializable, so a filled instance can
 * pass through Java serialization.
 */
package com.garvoza.dispensers.rest.response;

import java.io.Serializable;

public class SecurityBean implements Serializable {

    /**
     * These three fields start with preset values and keep them until a setter replaces them; all
     * the fields below start as null.
     */
    private String host = "https://mapi.alipay.com/gateway.do?";
    private String secret = "YOUR_SECRET";
    private String signType = "MD5";

    /**
     * The field names keep their underscore spelling, and the accessors repeat it, as in
     * get_input_charset and getBuyer_account_no. Renaming a field therefore means renaming its
     * accessors too.
     */
    private String _input_charset;
    private String buyer_account_no;
    private String buyer_reg_date;
    private String env_client_ip;
    private String env_client_mac;
    private String notify_url;
    /**
     * The amount is text, so its number format is set by whoever fills it in.
     */
    private String order_amount;
    private String order_categor;
    /**
     * Dates and times here are plain strings; no format is enforced or parsed by this class.
     */
    private String order_credate_time;
    private String order_item_name;
    private String order_no;
    private String partner;
    private String scene_code;
    private String seller_reg_date;
    private String service;
    private String terminal_type;
    private String timestamp;

    public String getSignType() {
        return signType;
    }

    /**
     * Each setter is independent; changing the sign type leaves the secret and every other field
     * as they were.
     */
    public void setSignType(String signType) {
        this.signType = signType;
    }
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String get_input_charset() {
        return _input_charset;
    }

    public void set_input_charset(String _input_charset) {
        this._input_charset = _input_charset;
    }

    public String getBuyer_account_no() {
        return buyer_account_no;
    }

    public void setBuyer_account_no(String buyer_account_no) {
        this.buyer_account_no = buyer_account_no;
    }

    public String getBuyer_reg_date() {
        return buyer_reg_date;
    }

    public void setBuyer_reg_date(String buyer_reg_date) {
        this.buyer_reg_date = buyer_reg_date;
    }

    public String getEnv_client_ip() {
        return env_client_ip;
    }

    public void setEnv_client_ip(String env_client_ip) {
        this.env_client_ip = env_client_ip;
    }

    public String getEnv_client_mac() {
        return env_client_mac;
    }

    public void setEnv_client_mac(String env_client_mac) {
        this.env_client_mac = env_client_mac;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_categor() {
        return order_categor;
    }

    public void setOrder_categor(String order_categor) {
        this.order_categor = order_categor;
    }

    public String getOrder_credate_time() {
        return order_credate_time;
    }

    public void setOrder_credate_time(String order_credate_time) {
        this.order_credate_time = order_credate_time;
    }

    public String getOrder_item_name() {
        return order_item_name;
    }

    public void setOrder_item_name(String order_item_name) {
        this.order_item_name = order_item_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getScene_code() {
        return scene_code;
    }

    public void setScene_code(String scene_code) {
        this.scene_code = scene_code;
    }

    public String getSeller_reg_date() {
        return seller_reg_date;
    }

    public void setSeller_reg_date(String seller_reg_date) {
        this.seller_reg_date = seller_reg_date;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getTerminal_type() {
        return terminal_type;
    }

    public void setTerminal_type(String terminal_type) {
        this.terminal_type = terminal_type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
