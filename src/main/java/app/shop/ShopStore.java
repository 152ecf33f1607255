/*
 * Persists shop data in preferences through PreferenceUtils, always using the CoreApplication
 * instance as context. It stores the default shop's id and name, the bank holder name and phone,
 * an owner flag, and the shop list. The shop list is stored as one JSON string produced and parsed
 * by Gson through the NBSGsonInstrumentation wrappers. The paired save and get methods share fixed
 * key strings, so renaming a key orphans values already on the device.
 */
package app.shop;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.business.core.base.CoreApplication;
import com.garvoza.dispensers.rest.response.Shop;

import preference.PreferenceUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 门店相关数据的本地存储
 */
@NBSInstrumented
public class ShopStore {

    private static ShopStore instance;

    public static ShopStore getInstance() {
        if (instance == null) {
            instance = new ShopStore();
        }
        return instance;
    }

    /**
     * A null shop is ignored, which leaves any previously saved default shop in place.
     */
    public void saveDefaultShop(Shop defaultShop) {
        if (defaultShop != null) {
            writeString("DEFAULT_SHOP_ID", defaultShop.getShopId());
            writeString("DEFAULT_SHOP_NAME", defaultShop.getShopName());
        }
    }

    /**
     * The owner flag is written on every call. An empty or null name or phone deletes its key
     * instead of storing an empty string. For example, saveBankInfo(false, null, "x") stores
     * IS_OWNER false, removes SHOP_BANK_USER and writes "x" under SHOP_BANK_PHONE.
     */
    public void saveBankInfo(boolean isOwner, String bankUser, String bankPhone) {
        PreferenceUtils.put(CoreApplication.getInstance(), "IS_OWNER", Boolean.valueOf(isOwner));
        if (TextUtils.isEmpty(bankUser)) {
            PreferenceUtils.remove(CoreApplication.getInstance(), "SHOP_BANK_USER");
        } else {
            writeString("SHOP_BANK_USER", bankUser);
        }
        if (TextUtils.isEmpty(bankPhone)) {
            PreferenceUtils.remove(CoreApplication.getInstance(), "SHOP_BANK_PHONE");
        } else {
            writeString("SHOP_BANK_PHONE", bankPhone);
        }
    }

    public boolean isOwner() {
        return PreferenceUtils.getBoolean(CoreApplication.getInstance(), "IS_OWNER");
    }

    public String getBankUserName() {
        return readString("SHOP_BANK_USER");
    }

    public String getBankPhone() {
        return readString("SHOP_BANK_PHONE");
    }

    public String getDefaultShopId() {
        return readString("DEFAULT_SHOP_ID");
    }

    public String getDefaultShopName() {
        return readString("DEFAULT_SHOP_NAME");
    }

    /**
     * A null or empty list is ignored, so the earlier list stays stored; this method cannot clear
     * it.
     */
    public void saveShopList(List<Shop> shopList) {
        if (shopList != null && !shopList.isEmpty()) {
            Gson gson = new Gson();
            String shopListJson;
            // gson was just built as a Gson, so this test is false and serialisation always goes
            // through NBSGsonInstrumentation.toJson.
            if (!(gson instanceof Gson)) {
                shopListJson = gson.toJson(shopList);
            } else {
                shopListJson = NBSGsonInstrumentation.toJson(gson, shopList);
            }
            writeString("SHOP_LIST", shopListJson);
        }
    }

    public List<Shop> getShopList() {
        String shopList = readString("SHOP_LIST");
        // Returns null rather than an empty list when nothing has been saved, so callers must
        // check for null.
        if (TextUtils.isEmpty(shopList)) {
            return null;
        }

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<Shop> generic type at runtime, so Gson
        // builds Shop elements rather than generic maps.
        Type type = new TypeToken<List<Shop>>() {
        }.getType();
        List<Shop> shops = (List<Shop>) (!(gson instanceof Gson) ? gson.fromJson(shopList, type) : NBSGsonInstrumentation.fromJson(gson, shopList, type));
        return shops;
    }

    private String readString(String key) {
        return PreferenceUtils.getString(CoreApplication.getInstance(), key);
    }

    private void writeString(String key, String value) {
        PreferenceUtils.put(CoreApplication.getInstance(), key, value);
    }
}
