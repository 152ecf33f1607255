/*
 * Holds the list of wrapped events that make up one report, and its toString turns the whole
 * object into JSON, or an empty string when no list is set.
 */
package com.garvoza.analyse.bean;

import analyseutil.JsonUtils;

import java.util.List;

public class EventReport {
    private List<EventWrapper> events;

    public List<EventWrapper> getEvents() {
        return events;
    }

    public void setEvents(List<EventWrapper> events) {
        this.events = events;
    }

    @Override
    public String toString() {
        return events != null ? JsonUtils.toJson(this) : "";
    }

}
