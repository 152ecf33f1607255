/* Part of the stub backend (stand-in for the app's server): login by SMS code, the common config and the
 * update check. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static stub.backend.Backend.Request.str;

class LoginEndpoints {

    static void register(Backend backend) {
        final Store store = backend.store;

        backend.onOpen("/shop-care/shopkeeper/login/getCode/1.0", request -> {
            String phone = request.query("phone");
            user(store, phone);
            return backend.sendSmsCode(phone);
        });

        backend.onOpen("/shop-care/shopkeeper/login/login/1.0", request -> {
            JsonObject body = request.json();
            String phone = str(body, "phone");
            JsonObject user = user(store, phone);
            backend.checkSmsCode(phone, str(body, "code"));
            store.smsCodes.remove(phone);
            String token = UUID.randomUUID().toString().replace("-", "");
            store.tokens.put(token, user.get("userId").getAsString());
            JsonArray shopList = new JsonArray();
            for (JsonElement shopId : user.getAsJsonArray("shopIds")) {
                shopList.add(store.find("shops", "shopId", shopId.getAsString()));
            }
            JsonObject userToken = new JsonObject();
            userToken.add("userId", user.get("userId"));
            userToken.addProperty("token", token);
            userToken.addProperty("phone", phone);
            userToken.add("shopList", shopList);
            return userToken;
        });

        backend.onOpen("/shop-care/shopkeeper/shop/index/getCommonInfo/1.0", request -> store.data.get("config"));

        backend.onOpen("/care/update/check/3.5", request -> {
            JsonObject update = store.data.getAsJsonObject("update").deepCopy();
            String newest = update.get("newestVersion").getAsString();
            // 1: 有新版本, 0: 已是最新
            update.addProperty("updateStatus", older(request.query("version"), newest) ? 1 : 0);
            return update;
        });
    }

    private static JsonObject user(Store store, String phone) throws Backend.ApiError {
        return store.require("users", "phone", phone, Backend.ApiError.NO_ACCOUNT, "该手机号还没有注册");
    }

    /** Dotted versions compared number by number; a missing version counts as older. */
    private static boolean older(String version, String newest) {
        if (version == null || version.isEmpty()) {
            return true;
        }
        String[] a = version.split("\\."), b = newest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt("0" + a[i].replaceAll("\\D", "")) : 0;
            int y = i < b.length ? Integer.parseInt("0" + b[i].replaceAll("\\D", "")) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }
}
