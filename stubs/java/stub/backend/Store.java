/* Part of the stub backend (stand-in for the app's server): the in-memory store, seeded from a plain JSON file.
 * Each top-level array of the seed is a table of objects; endpoints read and change them in place. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    public final JsonObject data;
    /** phone -> last SMS code sent and not yet used */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** token -> userId */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    Store(JsonObject data) {
        this.data = data;
    }

    static Store load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Store(new JsonParser().parse(text).getAsJsonObject());
    }

    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** The first row of the table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
