/* Part of the stub backend (stand-in for the app's server): the home tab's index (banners, tools, the shop's
 * work-order figures, unread messages), its business data (services ranked by work orders) and the new-account
 * guide (services online, bank card bound, order taking on), all worked out from the store. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeEndpoints {

    static void register(Backend backend) {
        final Store store = backend.store;

        backend.on("/shop-care/shopkeeper/shop/index/2.1", request -> {
            String shopId = request.query("shopId");
            JsonObject home = store.data.getAsJsonObject("home");
            JsonObject user = store.userOfShop(request.query("userId"), shopId);
            JsonObject content = new JsonObject();
            if (user == null) {
                content.addProperty("permissionMsg", "您没有该门店的查看权限");
                return content;
            }
            JsonObject account = null;
            for (JsonObject row : store.rows("accounts", "shopId", shopId)) {
                if (row.get("phone").getAsString().equals(user.get("phone").getAsString())) {
                    account = row;
                }
            }
            content.addProperty("owner", account != null && account.get("isOwner").getAsInt() == 1);
            content.addProperty("userName", account == null ? "" : account.get("name").getAsString());
            content.add("phone", user.get("phone"));
            int unread = 0;
            for (JsonObject message : store.rows("messages", "shopId", shopId)) {
                unread += message.get("isRead").getAsBoolean() ? 0 : 1;
            }
            content.addProperty("noReadMsgCount", unread);
            content.add("hotLine", home.get("hotLine"));
            content.add("bannerList", home.get("banners"));
            content.add("toolList", home.get("tools"));
            int waiting = 0, working = 0, finished = 0;
            BigDecimal turnover = BigDecimal.ZERO;
            for (JsonObject order : store.rows("workOrders", "shopId", shopId)) {
                int status = order.get("orderStatus").getAsInt();
                waiting += status == OrderEndpoints.WAIT_MATERIAL ? 1 : 0;
                working += status == OrderEndpoints.WAIT_WORK ? 1 : 0;
                if (status == OrderEndpoints.FINISHED) {
                    finished++;
                    turnover = turnover.add(price(order));
                }
            }
            JsonArray modules = new JsonArray();
            modules.add(module("完工营业额", "￥" + turnover.setScale(2) + " / " + finished + "单", "com.xk.shopkeeper://home?tabName=order"));
            modules.add(module("待处理订单", "待接单" + waiting + "单, 施工中" + working + "单", "com.xk.shopkeeper://home?tabName=order"));
            content.add("simpleModuleList", modules);
            return content;
        });

        backend.on("/shop-care/shopkeeper/biz/getIndexBizData/1.0", request -> {
            Map<String, List<JsonObject>> byService = new LinkedHashMap<>();
            for (JsonObject order : store.rows("workOrders", "shopId", request.query("shopId"))) {
                if (order.get("orderStatus").getAsInt() == OrderEndpoints.FINISHED) {
                    String service = order.get("content").getAsString();
                    if (!byService.containsKey(service)) {
                        byService.put(service, new ArrayList<JsonObject>());
                    }
                    byService.get(service).add(order);
                }
            }
            List<Map.Entry<String, List<JsonObject>>> ranked = new ArrayList<>(byService.entrySet());
            ranked.sort((a, b) -> b.getValue().size() - a.getValue().size());
            JsonArray children = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> entry : ranked) {
                BigDecimal money = BigDecimal.ZERO;
                for (JsonObject order : entry.getValue()) {
                    money = money.add(price(order));
                }
                JsonObject child = new JsonObject();
                child.addProperty("rank", String.valueOf(children.size() + 1));
                child.addProperty("name", entry.getKey());
                child.addProperty("money", "￥" + money.setScale(2));
                child.addProperty("orderCount", entry.getValue().size() + "单");
                children.add(child);
            }
            JsonArray items = new JsonArray();
            if (children.size() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("type", 1);
                item.addProperty("name", "服务排行");
                item.addProperty("title", "已完工订单");
                item.addProperty("subtitle", "共" + children.size() + "项服务");
                item.addProperty("url", "com.xk.shopkeeper://home?tabName=order");
                item.add("childrenItems", children);
                items.add(item);
            }
            return items;
        });

        backend.on("/shop-care/newAccount/guide/2.0", request -> {
            String shopId = request.query("shopId");
            boolean online = false;
            for (JsonObject service : store.rows("shopServices", "shopId", shopId)) {
                online |= service.get("isOnShelve").getAsInt() == 1;
            }
            JsonObject guide = new JsonObject();
            guide.addProperty("serviceOnline", online);
            guide.addProperty("bindCardNo", store.find("bankInfos", "shopId", shopId) != null);
            guide.addProperty("acceptOrder", store.data.getAsJsonObject("home").getAsJsonArray("acceptOrderShops")
                    .contains(new JsonPrimitive(String.valueOf(shopId))));
            return guide;
        });
    }

    private static JsonObject module(String title, String desc, String url) {
        JsonObject module = new JsonObject();
        module.addProperty("title", title);
        module.addProperty("desc", desc);
        module.addProperty("url", url);
        return module;
    }

    /** "￥268.00" -> 268.00 */
    private static BigDecimal price(JsonObject order) {
        return new BigDecimal(order.get("price").getAsString().replaceAll("[^0-9.]", ""));
    }
}
