/* Part of the stub backend (stand-in for the app's server): shop members (paged list and search, detail, balance
 * and card records), sub-accounts, the shop's bank account (with an SMS code), messages, inspection reports,
 * push binding and logout. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static stub.backend.Backend.Request.num;
import static stub.backend.Backend.Request.str;

public class MemberEndpoints {

    static void register(Backend backend) {
        final Store store = backend.store;

        // ---- members
        backend.on("/shop-care/shopMember/queryMemberAssets", request -> {
            JsonObject body = request.json();
            String keyword = str(body, "keyword");
            JsonArray list = new JsonArray();
            for (JsonObject member : store.rows("members", "shopId", str(body, "shopId"))) {
                if (keyword == null || keyword.isEmpty() || member.get("userPhone").getAsString().contains(keyword)) {
                    list.add(memberAssets(member));
                }
            }
            JsonObject reps = new JsonObject();
            reps.addProperty("totalSize", list.size());
            reps.add("data", Backend.page(list, num(body, "page", 1), num(body, "pageSize", 10)));
            return reps;
        });

        backend.on("/shop-care/shopMember/queryMemberDetail",
                request -> memberDetail(member(store, request.query("shopId"), request.query("memberId"))));

        backend.on("/shop-care/shopMember/querylikeMemberPhone", request -> {
            for (JsonObject member : store.rows("members", "shopId", request.query("shopId"))) {
                if (member.get("userPhone").getAsString().contains(request.query("userPhone"))) {
                    return memberDetail(member);
                }
            }
            throw new Backend.ApiError(4000, "会员不存在");
        });

        backend.on("/shop-care/shopMember/balanceConsumeRecord", request -> {
            JsonObject body = request.json();
            JsonObject member = member(store, str(body, "shopId"), str(body, "memberId"));
            JsonObject reps = new JsonObject();
            reps.add("data", Backend.page(member.getAsJsonArray("balanceRecords"), num(body, "page", 1), num(body, "pageSize", 10)));
            return reps;
        });

        backend.on("/shop-care/shopMember/finishedCard", request -> {
            JsonObject body = request.json();
            JsonArray cards = new JsonArray();
            // 用过的卡: 至少一项服务已使用
            for (JsonElement card : member(store, str(body, "shopId"), str(body, "memberId")).getAsJsonArray("cards")) {
                for (JsonElement content : card.getAsJsonObject().getAsJsonArray("cardContent")) {
                    if (content.getAsJsonObject().get("usedCount").getAsInt() > 0) {
                        cards.add(card);
                        break;
                    }
                }
            }
            return cards;
        });

        backend.on("/shop-care/shopMember/cardConsumeRecord", request -> {
            JsonObject body = request.json();
            JsonObject member = member(store, str(body, "shopId"), str(body, "memberId"));
            for (JsonElement c : member.getAsJsonArray("cards")) {
                JsonObject card = c.getAsJsonObject();
                if (card.get("cardId").getAsString().equals(str(body, "cardId"))
                        && card.get("cardOrderId").getAsString().equals(str(body, "cardOrderId"))) {
                    JsonObject record = new JsonObject();
                    record.add("cardName", card.get("cardName"));
                    record.add("cardValidity", card.get("cardValidity"));
                    record.add("cardPrice", card.get("cardPrice"));
                    record.add("cardContent", card.getAsJsonArray("records"));
                    return record;
                }
            }
            throw new Backend.ApiError(4001, "卡不存在");
        });

        // ---- sub-accounts
        backend.on("/shop-care/shopkeeper/accountManagement/getAccountList/2.1",
                request -> store.rows("accounts", "shopId", request.query("shopId")));

        backend.on("/shop-care/shopkeeper/accountManagement/saveAccount/2.1", request -> {
            String shopId = request.query("shopId"), id = request.query("xkEmpId"), phone = request.query("phone");
            for (JsonObject other : store.rows("accounts", "shopId", shopId)) {
                if (other.get("phone").getAsString().equals(phone) && !other.get("xkEmpId").getAsString().equals(id)) {
                    throw new Backend.ApiError(4100, "该手机号已存在");
                }
            }
            JsonObject account;
            if (id == null || id.isEmpty()) {
                account = new JsonObject();
                account.addProperty("shopId", shopId);
                account.addProperty("xkEmpId", String.valueOf(40000 + Backend.RANDOM.nextInt(60000)));
                account.addProperty("position", "店员");
                account.addProperty("isOwner", 0);
                store.table("accounts").add(account);
            } else {
                account = account(store, shopId, id);
            }
            account.addProperty("name", request.query("name"));
            account.addProperty("phone", phone);
            return account.get("xkEmpId").getAsString();
        });

        backend.on("/shop-care/shopkeeper/accountManagement/removeAccount/2.1", request -> {
            JsonObject account = account(store, request.query("shopId"), request.query("xkEmpId"));
            if (account.get("isOwner").getAsInt() == 1) {
                throw new Backend.ApiError(4102, "不能删除店主账号");
            }
            store.table("accounts").remove(account);
            return "";
        });

        // ---- bank account
        backend.on("/shop-care/shopkeeper/bank/getBankInfo/1.0", request -> {
            JsonObject bank = store.find("bankInfos", "shopId", request.query("shopId"));
            JsonObject bean = new JsonObject();
            bean.add("bankInfo", bank == null ? JsonNull.INSTANCE : bankInfo(bank));
            bean.addProperty("bankNotice", "银行卡用于结算门店收入");
            return bean;
        });

        backend.on("/shop-care/shopkeeper/bank/getBankList/1.0", request -> store.table("banks"));

        backend.on("/shop-care/shopkeeper/bank/getBankCityList/1.0", request -> store.table("bankCities"));

        backend.on("/shop-care/shopkeeper/bank/getVerifyCode/1.0", request -> {
            String phone = request.query("phone");
            if (phone == null || !phone.matches("1[0-9]{10}")) {
                throw new Backend.ApiError(4200, "手机号格式错误");
            }
            return backend.sendSmsCode(phone);
        });

        backend.on("/shop-care/shopkeeper/bank/saveBankInfo/1.0", request -> {
            JsonObject body = request.json();
            String phone = str(body, "phone");
            backend.checkSmsCode(phone, str(body, "code"));
            for (String field : new String[]{"shopId", "bankName", "bankNo", "bankUser", "bankBranch", "bankCity"}) {
                if (str(body, field) == null || str(body, field).isEmpty()) {
                    throw new Backend.ApiError(4201, "银行卡信息不完整");
                }
            }
            store.smsCodes.remove(phone);
            JsonObject bank = store.find("bankInfos", "shopId", str(body, "shopId"));
            if (bank != null) {
                store.table("bankInfos").remove(bank);
            }
            body.remove("code");
            store.table("bankInfos").add(body);
            return "success";
        });

        // ---- messages
        backend.on("/shop-care/shopkeeper/msg/getMsgTypeList/1.0", request -> store.table("messageTypes"));

        backend.on("/shop-care/shopkeeper/msg/getMsgList/1.0", request -> {
            int type = Integer.parseInt(request.query("type"));
            JsonArray list = new JsonArray();
            for (JsonObject message : store.rows("messages", "shopId", request.query("shopId"))) {
                // 0: 全部
                if (type == 0 || message.get("type").getAsInt() == type) {
                    list.add(message);
                }
            }
            return Backend.page(list, Integer.parseInt(request.query("pageNo")), Integer.parseInt(request.query("pageSize")));
        });

        backend.on("/shop-care/shopkeeper/msg/readMsg/1.0", request -> {
            JsonObject message = store.require("messages", "msgId", request.query("msgId"), 4300, "消息不存在");
            message.addProperty("isRead", true);
            return null;
        });

        // ---- inspection reports
        backend.on("/shop-care/owner/inspectionReport/list/1.2.0", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject report : store.rows("reports", "businessId", request.query("businessId"))) {
                JsonObject summary = summary(report);
                summary.remove("failedFineCount");
                list.add(summary);
            }
            return Backend.page(list, Integer.parseInt(request.query("pageNo")), Integer.parseInt(request.query("pageSize")));
        });

        backend.on("/shop-care/owner/inspectionReport/detail/1.2.0", request -> {
            JsonObject report = store.require("reports", "id", request.query("reportId"), 4400, "报告不存在");
            JsonArray failedItems = new JsonArray();
            for (JsonElement type : report.getAsJsonArray("reportTypeList")) {
                for (JsonElement item : type.getAsJsonObject().getAsJsonArray("reportItemList")) {
                    if (item.getAsJsonObject().get("passedStatus").getAsInt() != 1) {
                        JsonObject failed = new JsonObject();
                        failed.add("reportItemDesc", item.getAsJsonObject().get("reportItemDesc"));
                        failed.add("reportItemFine", item.getAsJsonObject().get("reportItemFine"));
                        failedItems.add(failed);
                    }
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("reportSummary", summary(report));
            detail.add("reportTypeList", report.getAsJsonArray("reportTypeList"));
            detail.add("failedItems", failedItems);
            return detail;
        });

        // ---- push and logout
        backend.on("/shop-care/shopkeeper/push/bind/1.0.0", request -> {
            JsonObject body = request.json();
            JsonObject old = store.find("pushBindings", "clientId", str(body, "clientId"));
            if (old != null) {
                store.table("pushBindings").remove(old);
            }
            store.table("pushBindings").add(body);
            return "success";
        });

        backend.on("/shop-care/shopkeeper/login/logout/1.0", request -> {
            String userId = request.header("userId");
            store.tokens.values().removeIf(id -> id.equals(userId));
            for (JsonObject binding : store.rows("pushBindings", "userId", userId)) {
                store.table("pushBindings").remove(binding);
            }
            return null;
        });
    }

    private static JsonObject member(Store store, String shopId, String memberId) throws Backend.ApiError {
        JsonObject member = memberId == null ? null : store.find("members", "memberId", memberId);
        if (member == null || !member.get("shopId").getAsString().equals(shopId)) {
            throw new Backend.ApiError(4000, "会员不存在");
        }
        return member;
    }

    private static JsonObject memberAssets(JsonObject member) {
        int left = 0;
        for (JsonElement card : member.getAsJsonArray("cards")) {
            for (JsonElement content : card.getAsJsonObject().getAsJsonArray("cardContent")) {
                left += content.getAsJsonObject().get("surplusCount").getAsInt();
            }
        }
        JsonArray plates = member.getAsJsonArray("carNumbers");
        JsonObject assets = new JsonObject();
        assets.add("memberId", member.get("memberId"));
        assets.add("userPhone", member.get("userPhone"));
        assets.addProperty("carNumber", plates.size() == 0 ? "" : plates.get(0).getAsString());
        assets.add("balance", member.get("balance"));
        assets.addProperty("surplusCount", "剩余服务" + left + "次");
        return assets;
    }

    private static JsonObject memberDetail(JsonObject member) {
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"userPhone", "balance", "createTime", "carNumbers"}) {
            detail.add(field, member.get(field));
        }
        // 还有剩余次数的卡
        JsonArray cards = new JsonArray();
        for (JsonElement card : member.getAsJsonArray("cards")) {
            for (JsonElement content : card.getAsJsonObject().getAsJsonArray("cardContent")) {
                if (content.getAsJsonObject().get("surplusCount").getAsInt() > 0) {
                    cards.add(card);
                    break;
                }
            }
        }
        detail.add("cardInfos", cards);
        return detail;
    }

    private static JsonObject account(Store store, String shopId, String xkEmpId) throws Backend.ApiError {
        for (JsonObject account : store.rows("accounts", "shopId", shopId)) {
            if (account.get("xkEmpId").getAsString().equals(xkEmpId)) {
                return account;
            }
        }
        throw new Backend.ApiError(4101, "账号不存在");
    }

    private static JsonObject bankInfo(JsonObject bank) {
        JsonObject info = bank.deepCopy();
        String no = info.remove("bankNo").getAsString();
        info.addProperty("hideBankNo", "**** **** **** " + no.substring(Math.max(0, no.length() - 4)));
        info.remove("phone");
        return info;
    }

    private static JsonObject summary(JsonObject report) {
        int failed = 0;
        float fine = 0;
        for (JsonElement type : report.getAsJsonArray("reportTypeList")) {
            for (JsonElement item : type.getAsJsonObject().getAsJsonArray("reportItemList")) {
                if (item.getAsJsonObject().get("passedStatus").getAsInt() != 1) {
                    failed++;
                    fine += item.getAsJsonObject().get("reportItemFine").getAsInt();
                }
            }
        }
        JsonObject summary = new JsonObject();
        for (String field : new String[]{"id", "reportDate", "shopName", "reporterName"}) {
            summary.add(field, report.get(field));
        }
        summary.addProperty("failedCount", failed);
        summary.addProperty("failedFineCount", fine);
        return summary;
    }
}
