/*
 * Collects string parameters for one named event and forwards them to AnalyseManager on send;
 * param calls chain, and a repeated key keeps only the last value.
 */
package analytics;

import analyse.core.AnalyseManager;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {

    private String eventName;

    private Map<String, Object> params = new HashMap<>();

    private EventBuilder(String eventName) {
        this.eventName = eventName;
    }

    public static EventBuilder create(String eventName) {
        return new EventBuilder(eventName);
    }


    public EventBuilder param(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        AnalyseManager.getInstance().event().name(eventName).params(params).send();
    }
}
