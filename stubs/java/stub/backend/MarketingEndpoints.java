/* Part of the stub backend (stand-in for the app's server): the marketing tools page and the shop avatar,
 * recharge offers, service cards (list, on/off sale, create, add to a car owner with an SMS code), the shop's
 * services (list, shelve, price and alias) and cooperation activities (list, detail, attend/cancel). */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static stub.backend.Backend.Request.num;
import static stub.backend.Backend.Request.str;

class MarketingEndpoints {

    static void register(Backend backend) {
        final Store store = backend.store;

        // ---- marketing tools page
        backend.on("/shop-care/shop/marketing/index/2.5", request -> {
            String shopId = shop(store, request.query("shopId"));
            JsonObject profile = profile(store, shopId);
            JsonObject marketing = store.data.getAsJsonObject("marketing");
            JsonObject shopInfo = new JsonObject();
            shopInfo.add("shopAvatar", profile.get("shopAvatar"));
            shopInfo.add("shopAddress", profile.get("shopAddress"));
            shopInfo.add("shopPhone", profile.get("shopPhone"));
            JsonObject cardInfo = new JsonObject();
            cardInfo.addProperty("cardTitle", "服务卡");
            cardInfo.addProperty("jumpUrl", "marketing/cardList");
            cardInfo.addProperty("addCardUrl", "marketing/addCard");
            cardInfo.add("cardContent", cards(store, shopId, 1));
            JsonObject rechargeCard = new JsonObject();
            rechargeCard.addProperty("cardTitle", "充值优惠");
            rechargeCard.addProperty("jumpUrl", "marketing/recharge");
            rechargeCard.add("cardContent", array(store.rows("rechargeDiscounts", "shopId", shopId)));
            JsonArray wash = new JsonArray();
            for (JsonObject service : store.rows("shopServices", "shopId", shopId)) {
                if (service.get("isWash").getAsInt() == 1 && service.get("isOnShelve").getAsInt() == 1) {
                    JsonObject item = new JsonObject();
                    item.add("commodityCode", service.get("laborCode"));
                    String alias = service.get("alias").getAsString();
                    item.addProperty("name", alias.isEmpty() ? service.get("laborName").getAsString() : alias);
                    item.add("price", service.get("workfee"));
                    wash.add(item);
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("shopInfo", shopInfo);
            bean.add("serviceCardInfo", cardInfo);
            bean.add("rechargeCard", rechargeCard);
            bean.add("washCommodityList", wash);
            bean.add("videoH5Url", marketing.get("videoH5Url"));
            bean.add("promptMsg", marketing.get("promptMsg"));
            bean.add("redirectUrl", marketing.get("redirectUrl"));
            return bean;
        });

        backend.on("/shop-care/shopActivity/updateShopHeadUrl", request -> {
            JsonObject body = request.json();
            JsonObject profile = profile(store, shop(store, str(body, "shopId")));
            String headUrl = str(body, "headUrl");
            if (headUrl == null || headUrl.isEmpty()) {
                throw new Backend.ApiError(4001, "头像地址不能为空");
            }
            profile.addProperty("shopAvatar", headUrl);
            return "success";
        });

        backend.on("/shop-care/shop/marketing/picture/1.0", request -> {
            String shopId = shop(store, request.query("shopId"));
            JsonObject profile = profile(store, shopId);
            JsonArray pictures = new JsonArray();
            for (JsonElement url : profile.getAsJsonArray("pictures")) {
                JsonObject picture = new JsonObject();
                picture.add("img", url);
                pictures.add(picture);
            }
            JsonObject shopInfo = new JsonObject();
            shopInfo.add("shopQrCode", profile.get("shopQrCode"));
            shopInfo.add("shopName", store.find("shops", "shopId", shopId).get("shopName"));
            JsonObject model = new JsonObject();
            model.add("pictureSet", pictures);
            model.add("shopInfo", shopInfo);
            return model;
        });

        // ---- recharge offers
        backend.on("/shop-care/shop/topup/commodity/root", request -> {
            String shopId = shop(store, request.query("shopId"));
            JsonObject reps = new JsonObject();
            reps.add("description", store.data.getAsJsonObject("marketing").get("rechargeDescription"));
            reps.add("commodities", array(store.rows("rechargeDiscounts", "shopId", shopId)));
            return reps;
        });

        backend.on("/shop-care/shop/topup/commodity/save_or_update", request -> {
            JsonObject body = request.json();
            String shopId = shop(store, str(body, "shopId"));
            int topup = num(body, "topup", 0);
            int discount = num(body, "discount", 0);
            if (topup <= 0 || discount < 0) {
                throw new Backend.ApiError(4002, "充值金额必须大于0，赠送金额不能小于0");
            }
            String code = str(body, "commodityCode");
            JsonObject offer = code == null ? null : one(store, "rechargeDiscounts", shopId, "commodityCode", code);
            if (offer == null) {
                offer = new JsonObject();
                offer.addProperty("shopId", shopId);
                offer.addProperty("commodityCode", "TP" + Backend.randomHex(8));
                store.table("rechargeDiscounts").add(offer);
            }
            offer.addProperty("topup", topup);
            offer.addProperty("discount", discount);
            return "success";
        });

        backend.on("/shop-care/shop/topup/commodity/delete", request -> {
            JsonObject body = request.json();
            String shopId = shop(store, str(body, "shopId"));
            JsonObject offer = one(store, "rechargeDiscounts", shopId, "commodityCode", str(body, "commodityCode"));
            if (offer == null) {
                throw new Backend.ApiError(4003, "该充值优惠不存在");
            }
            store.table("rechargeDiscounts").remove(offer);
            return "success";
        });

        // ---- service cards
        backend.on("/shop-care/shopActivity/getList", request -> {
            JsonObject body = request.json();
            String shopId = shop(store, str(body, "shopId"));
            JsonObject resp = new JsonObject();
            resp.add("data", Backend.page(cards(store, shopId, body.get("status").getAsInt()),
                    body.get("page").getAsInt(), body.get("pageSize").getAsInt()));
            return resp;
        });

        backend.on("/shop-care/shopActivity/OnOrOffline", request -> {
            JsonObject body = request.json();
            JsonObject card = store.require("serviceCards", "itemId", str(body, "itemId"), 4006, "该卡不存在");
            // 1: 在售, 0: 停售
            card.addProperty("status", body.get("actStatus").getAsInt() == 1 ? 1 : 0);
            return "success";
        });

        backend.on("/shop-care/shopActivity/save", request -> {
            JsonObject body = request.json();
            String shopId = shop(store, str(body, "shopId"));
            String name = str(body, "commodityName");
            JsonArray services = body.getAsJsonArray("subContentList");
            if (name == null || name.isEmpty() || services == null || services.size() == 0) {
                throw new Backend.ApiError(4007, "请填写卡名称并至少添加一种服务");
            }
            int itemId = 1;
            for (JsonElement row : store.table("serviceCards")) {
                itemId = Math.max(itemId, row.getAsJsonObject().get("itemId").getAsInt() + 1);
            }
            JsonArray subContent = new JsonArray();
            for (JsonElement element : services) {
                JsonObject service = element.getAsJsonObject();
                int num = Math.max(1, service.get("commodityNum").getAsInt());
                JsonObject sub = new JsonObject();
                sub.add("commodityName", service.get("commodityName"));
                sub.addProperty("commodityNum", num);
                sub.addProperty("unitPrice", service.has("price") ? service.get("price").getAsInt() / num : 0);
                subContent.add(sub);
            }
            JsonObject card = new JsonObject();
            card.addProperty("itemId", itemId);
            card.addProperty("shopActId", itemId);
            card.addProperty("shopId", shopId);
            card.addProperty("commodityCode", "SC" + itemId);
            card.addProperty("commodityName", name);
            card.addProperty("ruleDesc", str(body, "ruleDesc"));
            card.addProperty("price", num(body, "price", 0));
            card.addProperty("origPrice", num(body, "origPrice", 0));
            card.addProperty("commoditySale", 0);
            card.addProperty("validDay", num(body, "validDay", 0));
            card.addProperty("status", 1);
            card.add("subContentList", subContent);
            store.table("serviceCards").add(card);
            return true;
        });

        backend.on("/shop-care/shop/commodity/lv1CategoryList/1.0", request -> {
            shop(store, request.query("shopId"));
            return store.table("serviceCategories");
        });

        backend.on("/shop-care/shop/commodity/list/1.0", request -> array(shopRows(store, "shopCommodities",
                shop(store, request.query("shopId")), "lv1CategoryCode", request.query("lv1CategoryCode"))));

        backend.on("/shop-care/shop/commodity/save/1.0", request -> {
            JsonObject body = request.json();
            String shopId = shop(store, str(body, "shopId"));
            JsonObject category = store.find("serviceCategories", "categoryCode", str(body, "lv1CategoryCode"));
            String name = str(body, "commodityName");
            if (category == null || !category.get("canAdd").getAsBoolean()) {
                throw new Backend.ApiError(4004, "该服务类型不能新增服务");
            }
            if (name == null || name.isEmpty()) {
                throw new Backend.ApiError(4005, "请输入服务名称");
            }
            JsonObject commodity = new JsonObject();
            commodity.addProperty("shopId", shopId);
            commodity.add("lv1CategoryCode", category.get("categoryCode"));
            commodity.addProperty("commodityCode", "SK" + Backend.randomHex(8));
            commodity.addProperty("commodityName", name);
            if (body.has("commodityPrice")) {
                commodity.add("price", body.get("commodityPrice"));
            }
            store.table("shopCommodities").add(commodity);
            return commodity;
        });

        backend.on("/shop-care/shopActivity/getVerificationCode", request -> {
            String phone = request.query("userPhone");
            if (phone == null || !phone.matches("^1[0-9]{10}$")) {
                throw new Backend.ApiError(4008, "手机号格式错误");
            }
            // the car owner's code is kept in the store beside the login codes
            return backend.sendSmsCode(phone).get("code").getAsString();
        });

        backend.on("/shop-care/shopActivity/userReplaceOldCard", request -> {
            JsonObject body = request.json();
            String shopId = shop(store, str(body, "shopId"));
            String phone = str(body, "userPhone");
            backend.checkSmsCode(phone, str(body, "verificationCode"));
            JsonArray services = body.getAsJsonArray("subContentList");
            if (services == null || services.size() == 0) {
                throw new Backend.ApiError(4007, "至少添加一种服务");
            }
            store.smsCodes.remove(phone);
            JsonObject ownerCard = new JsonObject();
            ownerCard.addProperty("shopId", shopId);
            ownerCard.addProperty("userPhone", phone);
            ownerCard.addProperty("userName", str(body, "userName"));
            ownerCard.add("validDay", body.get("validDay"));
            ownerCard.add("subContentList", services);
            store.table("ownerCards").add(ownerCard);
            return "success";
        });

        // ---- the shop's services
        backend.on("/shop-care/shopkeeper/commodity/service/list/2.1", request -> array(shopRows(store, "shopServices",
                shop(store, request.query("shopId")), "isOnShelve", request.query("isOnShelve"))));

        backend.on("/shop-care/shopkeeper/commodity/service/onOrOffShelve/2.1", request -> {
            JsonObject service = service(store, request);
            // 1: 上架, 0: 下架
            service.addProperty("isOnShelve", "1".equals(request.query("isOnShelve")) ? 1 : 0);
            return "success";
        });

        backend.on("/shop-care/shopkeeper/commodity/service/edit/2.1", request -> {
            JsonObject service = service(store, request);
            BigDecimal workfee;
            try {
                workfee = new BigDecimal(request.query("workfee"));
            } catch (RuntimeException e) {
                throw new Backend.ApiError(4009, "请输入正确的价格");
            }
            if (workfee.signum() < 0) {
                throw new Backend.ApiError(4009, "请输入正确的价格");
            }
            service.addProperty("workfee", workfee.doubleValue());
            if (request.query("alias") != null) {
                service.addProperty("alias", request.query("alias"));
            }
            return "success";
        });

        // ---- cooperation activities
        backend.on("/shop-care/trade/shop/getExchangeCodeUrl/2.4",
                request -> store.data.getAsJsonObject("marketing").get("exchangeCodeUrl"));

        backend.on("/shop-care/trade/shop/getActivity/2.4", request -> {
            String shopId = shop(store, request.query("shopId"));
            boolean joinedOnly = "2".equals(request.query("type"));
            JsonArray list = new JsonArray();
            for (JsonElement element : store.table("activities")) {
                JsonObject activity = element.getAsJsonObject();
                boolean attend = !attends(store, shopId, activity.get("activityId").getAsString()).isEmpty();
                // 1: 全部, 2: 参与的
                if (joinedOnly && !attend) {
                    continue;
                }
                JsonArray content = new JsonArray();
                for (JsonElement commodity : activity.getAsJsonArray("commodities")) {
                    JsonObject item = new JsonObject();
                    item.add("name", commodity.getAsJsonObject().get("name"));
                    item.add("price", commodity.getAsJsonObject().get("price"));
                    content.add(item);
                }
                JsonObject bean = new JsonObject();
                bean.add("activityId", activity.get("activityId"));
                bean.add("title", activity.get("title"));
                bean.add("subTitle", activity.get("subTitle"));
                bean.add("content", content);
                bean.addProperty("attend", attend);
                bean.add("newActivity", activity.get("newActivity"));
                list.add(bean);
            }
            return Backend.page(list, Integer.parseInt(request.query("pageNumber")), Integer.parseInt(request.query("pageSize")));
        });

        backend.on("/shop-care/trade/shop/getActivityDetail/2.4", request -> {
            String shopId = shop(store, request.query("shopId"));
            JsonObject activity = activity(store, request.query("activityId"));
            List<JsonObject> attended = attends(store, shopId, activity.get("activityId").getAsString());
            JsonArray goods = new JsonArray();
            for (JsonElement element : activity.getAsJsonArray("commodities")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                boolean attend = false;
                for (JsonObject row : attended) {
                    attend |= row.get("commodityCode").equals(item.get("commodityCode"));
                }
                item.addProperty("attend", attend);
                goods.add(item);
            }
            JsonObject detail = new JsonObject();
            detail.add("title", activity.get("title"));
            detail.add("detail", activity.get("detail"));
            detail.add("protocol", activity.get("protocol"));
            detail.add("commodityDetails", goods);
            return detail;
        });

        backend.on("/shop-care/trade/shop/attendActivity/2.4", request -> {
            JsonObject body = request.json();
            String shopId = shop(store, str(body, "shopId"));
            JsonObject activity = activity(store, str(body, "activityId"));
            String activityId = activity.get("activityId").getAsString();
            JsonArray codes = body.getAsJsonArray("commodityCodes");
            if (codes == null || codes.size() == 0) {
                throw new Backend.ApiError(4010, "请选择商品");
            }
            // 1: 接单, 2: 取消接单
            boolean attend = body.get("type").getAsInt() == 1;
            for (JsonElement code : codes) {
                boolean inActivity = false;
                for (JsonElement commodity : activity.getAsJsonArray("commodities")) {
                    inActivity |= commodity.getAsJsonObject().get("commodityCode").getAsString().equals(code.getAsString());
                }
                if (!inActivity) {
                    throw new Backend.ApiError(4011, "商品不在该活动中");
                }
                for (JsonObject row : attends(store, shopId, activityId)) {
                    if (row.get("commodityCode").getAsString().equals(code.getAsString())) {
                        store.table("activityAttends").remove(row);
                    }
                }
                if (attend) {
                    JsonObject row = new JsonObject();
                    row.addProperty("shopId", shopId);
                    row.addProperty("activityId", activityId);
                    row.add("commodityCode", code);
                    store.table("activityAttends").add(row);
                }
            }
            return true;
        });
    }

    private static String shop(Store store, String shopId) throws Backend.ApiError {
        store.require("shops", "shopId", shopId, 4000, "门店不存在");
        return shopId;
    }

    private static JsonObject profile(Store store, String shopId) {
        return store.find("marketingShops", "shopId", shopId);
    }

    /** The shop's cards with the status (1 on sale, 0 sold before), newest first. */
    private static JsonArray cards(Store store, String shopId, int status) {
        JsonArray list = new JsonArray();
        List<JsonObject> cards = store.rows("serviceCards", "shopId", shopId);
        cards.sort((a, b) -> b.get("itemId").getAsInt() - a.get("itemId").getAsInt());
        for (JsonObject card : cards) {
            if (card.get("status").getAsInt() == status) {
                list.add(card);
            }
        }
        return list;
    }

    private static JsonObject service(Store store, Backend.Request request) throws Backend.ApiError {
        JsonObject service = one(store, "shopServices", shop(store, request.query("shopId")),
                "laborCode", request.query("laborCode"));
        if (service == null) {
            throw new Backend.ApiError(4012, "该服务不存在");
        }
        return service;
    }

    private static JsonObject activity(Store store, String activityId) throws Backend.ApiError {
        return store.require("activities", "activityId", activityId, 4013, "活动不存在");
    }

    private static List<JsonObject> attends(Store store, String shopId, String activityId) {
        return shopRows(store, "activityAttends", shopId, "activityId", activityId);
    }

    /** The shop's row of the table whose field has the value, or null. */
    private static JsonObject one(Store store, String table, String shopId, String field, String value) {
        List<JsonObject> rows = shopRows(store, table, shopId, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The shop's rows of the table whose field has the value. */
    private static List<JsonObject> shopRows(Store store, String table, String shopId, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : store.rows(table, "shopId", shopId)) {
            if (row.get(field).getAsString().equals(value)) {
                list.add(row);
            }
        }
        return list;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
