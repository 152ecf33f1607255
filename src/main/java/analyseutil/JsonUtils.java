/*
 * Converts objects to JSON, and JSON objects back into string-keyed maps, through one shared Gson
 * instance.
 */
package analyseutil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static Map<String, Object> toMap(String json) {
        // The anonymous TypeToken subclass keeps the generic map type for Gson.
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
