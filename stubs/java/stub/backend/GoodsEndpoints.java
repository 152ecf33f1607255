/* Part of the stub backend (stand-in for the app's server): the mall. Goods list with its filters (category, keyword,
 * discount, attributes, car model), sorting and paging; goods detail; level-2 categories and their properties; car
 * brands, groups and models; the mall home (jump URLs, banners, categories, hot sales) and add to cart. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import static stub.backend.Backend.Request.num;
import static stub.backend.Backend.Request.str;

public class GoodsEndpoints {

    static void register(Backend backend) {
        final Store store = backend.store;

        // ---- goods list: filters, sort rule (1 default, 2 price up, 3 price down, 7 sales), pages of 10
        backend.on("/shop-care/shopkeeper/purchaseCommodity/getMallCommodities/2.2", request -> {
            JsonObject body = request.json();
            String keyword = str(body, "stuffName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.table("mallCommodities")) {
                JsonObject c = e.getAsJsonObject();
                if (matches(c, "lv1Id", str(body, "lv1Id")) && matches(c, "lv2Id", str(body, "lv2Id"))
                        && (keyword == null || (str(c, "brandName") + str(c, "stuffName")).contains(keyword))
                        && (!body.has("discountStuff") || !body.get("discountStuff").getAsBoolean() || !empty(c, "promotionPrice"))
                        && fits(c, "modelIds", str(body, "modelId")) && fits(c, "seriesIds", str(body, "seriesId"))
                        && hasAttributes(c, body.getAsJsonArray("attributes"))) {
                    list.add(c);
                }
            }
            int rule = num(body, "sortRule", 1);
            if (rule == 2 || rule == 3) {
                Comparator<JsonObject> byPrice = Comparator.comparingDouble(GoodsEndpoints::price);
                list.sort(rule == 2 ? byPrice : byPrice.reversed());
            } else if (rule == 7) {
                list.sort(Comparator.comparingInt((JsonObject c) -> c.get("tradingNumber").getAsInt()).reversed());
            }
            JsonObject result = new JsonObject();
            result.add("data", commodities(Backend.page(list, num(body, "pageNumber", 1), 10)));
            return result;
        });

        backend.on("/shop-care/shopkeeper/purchaseCommodity/getDetailByCodeAndShopId/2.2",
                request -> commodity(goods(store, request.query("commodityCode"), request.query("sellerId"))));

        // ---- screening: level-2 categories, then the properties of one with the values its goods have
        backend.on("/shop-care/shopkeeper/purchaseCommodity/getMallLv2CategoriesByLv1/2.2", request -> {
            JsonObject category = category(store, request.query("lv1Id"));
            JsonObject reps = new JsonObject();
            reps.addProperty("titleName", category.get("categoryName").getAsString());
            reps.add("mallCategoryOutputs", category.get("children"));
            return reps;
        });

        backend.on("/shop-care/shopkeeper/purchaseCommodity/getMallCategoryProperties/2.2", request -> {
            JsonObject body = request.json();
            JsonObject category = category(store, str(body, "lv1Id"));
            JsonArray dtos = new JsonArray();
            for (JsonElement p : category.getAsJsonArray("properties")) {
                String id = p.getAsJsonObject().get("id").getAsString();
                Set<String> values = new LinkedHashSet<>();
                for (JsonElement e : store.table("mallCommodities")) {
                    JsonObject c = e.getAsJsonObject();
                    if (matches(c, "lv1Id", str(body, "lv1Id")) && matches(c, "lv2Id", str(body, "lv2Id"))
                            && c.getAsJsonObject("attributes").has(id)) {
                        values.add(c.getAsJsonObject("attributes").get(id).getAsString());
                    }
                }
                JsonArray attrs = new JsonArray();
                for (String value : values) {
                    JsonObject attr = new JsonObject();
                    attr.addProperty("id", id);
                    attr.addProperty("name", value);
                    attrs.add(attr);
                }
                JsonObject dto = new JsonObject();
                dto.add("name", p.getAsJsonObject().get("name"));
                dto.add("subAttrList", attrs);
                dtos.add(dto);
            }
            JsonObject property = new JsonObject();
            property.add("commodityPropertyDtos", dtos);
            property.add("showCarCategoryMenu", category.get("showCarCategoryMenu"));
            return property;
        });

        // ---- car selection: brands grouped by first letter, then groups of a brand, models of a group
        backend.on("/shop-care/shopkeeper/purchaseCommodity/getCarBrandList/2.2", request -> {
            TreeMap<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonElement e : store.table("carBrands")) {
                JsonObject brand = e.getAsJsonObject().deepCopy();
                brand.remove("groups");
                String letter = brand.get("firstLetter").getAsString().toUpperCase();
                byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(brand);
            }
            JsonArray list = new JsonArray();
            for (String letter : byLetter.keySet()) {
                JsonObject reps = new JsonObject();
                reps.addProperty("firstLetter", letter);
                reps.add("carBrandList", byLetter.get(letter));
                list.add(reps);
            }
            return list;
        });

        backend.on("/shop-care/shopkeeper/purchaseCommodity/getCarGroupList/2.2", request -> {
            JsonObject brand = store.require("carBrands", "carBrandId", request.query("brandId"), 5100, "品牌不存在");
            JsonArray groups = new JsonArray();
            for (JsonElement g : brand.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                group.remove("models");
                groups.add(group);
            }
            return groups;
        });

        backend.on("/shop-care/shopkeeper/purchaseCommodity/getCarModelList/2.2", request -> {
            for (JsonElement b : store.table("carBrands")) {
                for (JsonElement g : b.getAsJsonObject().getAsJsonArray("groups")) {
                    if (g.getAsJsonObject().get("carGroupId").getAsString().equals(request.query("groupId"))) {
                        return g.getAsJsonObject().get("models");
                    }
                }
            }
            throw new Backend.ApiError(5101, "车系不存在");
        });

        // ---- mall home
        backend.on("/shop-care/purchase/shopping/queryMallJumpUrls", request -> store.data.getAsJsonObject("mall").get("jumpUrls"));

        backend.on("/shop-care/purchase/homePage/getCategories", request -> {
            JsonObject mall = store.data.getAsJsonObject("mall");
            JsonArray categories = new JsonArray();
            for (JsonElement e : store.table("mallCategories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject category = new JsonObject();
                category.addProperty("categoryId", c.get("categoryId").getAsString());
                category.add("categoryName", c.get("categoryName"));
                category.add("imgUrl", c.get("imgUrl"));
                categories.add(category);
            }
            JsonObject bean = new JsonObject();
            bean.add("bannerImages", mall.get("bannerImages"));
            bean.add("categories", categories);
            bean.add("v22ActivityBannerImages", mall.get("v22ActivityBannerImages"));
            bean.add("activityImages", mall.get("activityImages"));
            return bean;
        });

        backend.on("/shop-care/purchase/shopping/getHotSaleCommodities", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.table("mallCommodities")) {
                if (e.getAsJsonObject().get("hotSale").getAsBoolean()) {
                    list.add(e.getAsJsonObject());
                }
            }
            list.sort(Comparator.comparingInt((JsonObject c) -> c.get("tradingNumber").getAsInt()).reversed());
            JsonObject bean = new JsonObject();
            bean.add("data", commodities(Backend.page(list, Integer.parseInt(request.query("page")), Integer.parseInt(request.query("pageSize")))));
            // a hot-sale cell opens its detail only when it has a jump URL
            for (JsonElement e : bean.getAsJsonArray("data")) {
                JsonObject c = e.getAsJsonObject();
                c.addProperty("jumpUrl", "com.xk.shopkeeper://mall/commodityDetail?sellerId=" + str(c, "sellerId") + "&commodityCode=" + str(c, "stuffCode"));
            }
            return bean;
        });

        // ---- cart: adds the minimum amount (at least 1) to the shop's cart row of that goods
        backend.on("/shop-care/purchase/shopping/addToShoppingCart", request -> {
            JsonObject body = request.json();
            JsonObject goods = goods(store, str(body, "stuffCode"), str(body, "sellerId"));
            if (goods.get("soldOut").getAsBoolean()) {
                throw new Backend.ApiError(5002, "商品已售罄");
            }
            int amount = Math.max(1, num(body, "limitMinAmount", 1));
            JsonObject row = null;
            for (JsonElement e : store.table("shoppingCarts")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("shopId").getAsString().equals(str(body, "shopId"))
                        && r.get("stuffCode").getAsString().equals(str(body, "stuffCode"))) {
                    row = r;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("shopId", str(body, "shopId"));
                row.addProperty("stuffCode", str(body, "stuffCode"));
                row.add("sellerId", goods.get("sellerId"));
                row.addProperty("count", 0);
                store.table("shoppingCarts").add(row);
            }
            row.addProperty("count", row.get("count").getAsInt() + amount);
            return String.valueOf(row.get("count").getAsInt());
        });
    }

    private static JsonObject goods(Store store, String stuffCode, String sellerId) throws Backend.ApiError {
        for (JsonElement e : store.table("mallCommodities")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("stuffCode").getAsString().equals(stuffCode) && c.get("sellerId").getAsString().equals(sellerId)) {
                return c;
            }
        }
        throw new Backend.ApiError(5001, "商品不存在");
    }

    private static JsonObject category(Store store, String lv1Id) throws Backend.ApiError {
        return store.require("mallCategories", "categoryId", lv1Id, 5003, "分类不存在");
    }

    /** The row as the app reads it (list item or detail): unknown fields are ignored by the app's beans. */
    private static JsonObject commodity(JsonObject row) {
        JsonObject c = row.deepCopy();
        c.addProperty("tradingNumberStr", "已售" + row.get("tradingNumber").getAsInt() + "件");
        return c;
    }

    private static double price(JsonObject c) {
        return Double.parseDouble(str(c, empty(c, "promotionPrice") ? "unitPrice" : "promotionPrice"));
    }

    /** No filter value (null or 0) matches everything. */
    private static boolean matches(JsonObject c, String field, String value) {
        return value == null || value.equals("0") || c.get(field).getAsString().equals(value);
    }

    private static boolean fits(JsonObject c, String field, String value) {
        if (value == null) {
            return true;
        }
        for (JsonElement id : c.has(field) ? c.getAsJsonArray(field) : new JsonArray()) {
            if (id.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Every requested attribute must have one of its values on the goods. */
    private static boolean hasAttributes(JsonObject c, JsonArray attributes) {
        for (JsonElement a : attributes == null ? new JsonArray() : attributes) {
            JsonElement have = c.getAsJsonObject("attributes").get(a.getAsJsonObject().get("id").getAsString());
            if (have == null || !a.getAsJsonObject().getAsJsonArray("values").contains(have)) {
                return false;
            }
        }
        return true;
    }

    private static boolean empty(JsonObject c, String field) {
        String value = str(c, field);
        return value == null || value.isEmpty();
    }

    private static JsonArray commodities(JsonArray rows) {
        JsonArray list = new JsonArray();
        for (JsonElement row : rows) {
            list.add(commodity(row.getAsJsonObject()));
        }
        return list;
    }
}
