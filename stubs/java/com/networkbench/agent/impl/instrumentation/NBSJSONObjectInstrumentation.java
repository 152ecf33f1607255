// Stand-in for the Tingyun (NetworkBench) APM SDK: its timed wrappers around org.json. Here they only
// do the JSONObject call they wrap.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
