package com.garvoza.dispensers.event;

/**
 * A payment page event, sent through CommonUtil.postEvent: 20001 the balance choice changed,
 * 10008 the pay-failed dialog was confirmed.
 */
public class PayEvent {

    public int id;
}
