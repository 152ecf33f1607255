package com.garvoza.dispensers.event;

/**
 * Posted on EventBus by the shop picker: 200001 close the picker, 200002 the shop changed,
 * 200003 reload for the current shop.
 */
public class ShopSelectEvent {

    private final int eventType;

    public ShopSelectEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
