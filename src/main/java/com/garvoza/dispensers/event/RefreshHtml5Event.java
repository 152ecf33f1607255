package com.garvoza.dispensers.event;

/**
 * Posted on EventBus to make the open H5 page reload.
 */
public class RefreshHtml5Event {
}
