/* Part of the stub backend (stand-in for the app's server): login by SMS code, the common config and the
 * update check. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

class LoginEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend backend) {
        final Store store = backend.store;

        backend.on("/shop-care/shopkeeper/login/getCode/1.0", request -> {
            String phone = request.query("phone");
            user(store, phone);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsCodes.put(phone, code);
            Backend.log("SMS code for " + phone + ": " + code);
            JsonObject msgCode = new JsonObject();
            msgCode.addProperty("code", code);
            return msgCode;
        });

        backend.on("/shop-care/shopkeeper/login/login/1.0", request -> {
            JsonObject body = request.json();
            String phone = body.has("phone") ? body.get("phone").getAsString() : null;
            JsonObject user = user(store, phone);
            String code = body.has("code") ? body.get("code").getAsString() : null;
            if (code == null || !code.equals(store.smsCodes.get(phone))) {
                throw new Backend.ApiError(Backend.ApiError.WRONG_CODE, "验证码错误，请重新输入");
            }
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

        backend.on("/shop-care/shopkeeper/shop/index/getCommonInfo/1.0", request -> store.data.get("config"));

        backend.on("/care/update/check/3.5", request -> {
            JsonObject update = store.data.getAsJsonObject("update").deepCopy();
            String newest = update.get("newestVersion").getAsString();
            // 1: 有新版本, 0: 已是最新
            update.addProperty("updateStatus", older(request.query("version"), newest) ? 1 : 0);
            return update;
        });
    }

    private static JsonObject user(Store store, String phone) throws Backend.ApiError {
        JsonObject user = phone == null ? null : store.find("users", "phone", phone);
        if (user == null) {
            throw new Backend.ApiError(Backend.ApiError.NO_ACCOUNT, "该手机号还没有注册");
        }
        return user;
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
