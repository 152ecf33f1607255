/* Part of the stub backend (stand-in for the app's server): the in-memory store, seeded from a plain JSON file.
 * Each top-level array of the seed is a table of objects; endpoints read and change them in place. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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
        List<JsonObject> rows = rows(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first row of the table whose field has the value; a refused call when there is none. */
    public JsonObject require(String table, String field, String value, int errCode, String message)
            throws Backend.ApiError {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new Backend.ApiError(errCode, message);
        }
        return row;
    }

    /** The rows of the table whose field has the value. */
    public List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The user (by userId) when the shop is one of his, else null. */
    public JsonObject userOfShop(String userId, String shopId) {
        JsonObject user = find("users", "userId", userId);
        return user == null || shopId == null || !user.getAsJsonArray("shopIds").contains(new JsonPrimitive(shopId)) ? null : user;
    }
}
