/*
 * Gson factory that unwraps the server's response envelope. Any JSON object with a "success" field
 * is checked by ResponseChecker, which throws on failure, and its "data" member is then parsed as
 * the target type. Other JSON, and envelopes without "data", go to the adapter Gson would
 * otherwise have used, and writing passes straight through.
 */
package com.garvoza.network.rest;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class JsonResponseTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {

        // getDelegateAdapter skips this factory, so the wrapper never calls itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        // nullSafe makes a JSON null read as null, and a null value write as null, without
        // reaching this wrapper.
        return new TypeAdapter<T>() {

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement jsonElement = elementAdapter.read(in);
                if (jsonElement.isJsonObject()) {
                    JsonObject dataJson = jsonElement.getAsJsonObject();
                    if (dataJson.has("success")) {
                        ResponseChecker.checkResult(dataJson);
                        if (dataJson.has("data")) {
                            //实际数据
                            jsonElement = dataJson.get("data");
                        }
                    }
                }
                return delegate.fromJsonTree(jsonElement);
            }
        }.nullSafe();
    }
}
