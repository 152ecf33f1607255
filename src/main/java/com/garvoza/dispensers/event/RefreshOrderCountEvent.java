package com.garvoza.dispensers.event;

/**
 * Posted on EventBus when an order changed state, so the order counts are loaded again.
 */
public class RefreshOrderCountEvent {
}
