package com.garvoza.dispensers.event;

/**
 * Posted on EventBus with the number of purchase orders waiting for payment.
 */
public class RefreshOrderTabEvent {

    public int count;

    public RefreshOrderTabEvent(int count) {
        this.count = count;
    }
}
