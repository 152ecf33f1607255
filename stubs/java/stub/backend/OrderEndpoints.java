/* Part of the stub backend (stand-in for the app's server): work orders (counts, paged lists, status changes),
 * purchase orders (paged lists, detail, cancel, storage-in), balance recharge and order payment. Third-party
 * payments stay unpaid until a test calls markPaid; a balance that covers the whole price pays at once. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static stub.backend.Backend.Request.num;
import static stub.backend.Backend.Request.str;

public class OrderEndpoints {

    static final int WAIT_MATERIAL = 10, WAIT_WORK = 20, FINISHED = 50;
    static final int PO_WAIT_PAY = 1, PO_WAIT_STORAGE = 10, PO_STORED = 20, PO_CLOSED = 30;
    static final String PAID_URL = "com.xk.shopkeeper://purchaseOrder/list/paid";

    static void register(Backend backend) {
        final Store store = backend.store;

        // ---- work orders
        backend.on("/shop-care/shopkeeper/order/getOrderCount/1.0", request -> {
            int distributing = 0, unfinished = 0;
            for (JsonObject order : store.rows("workOrders", "shopId", request.query("shopId"))) {
                int status = order.get("orderStatus").getAsInt();
                distributing += status == WAIT_MATERIAL ? 1 : 0;
                unfinished += status != FINISHED ? 1 : 0;
            }
            JsonObject count = new JsonObject();
            count.addProperty("distributing", distributing);
            count.addProperty("unfinished", unfinished);
            return count;
        });

        backend.on("/shop-care/shopkeeper/order/getOrderList/2.1", request -> {
            int type = request.intQuery("type", 0);
            JsonArray list = new JsonArray();
            for (JsonObject order : store.rows("workOrders", "shopId", request.query("shopId"))) {
                int status = order.get("orderStatus").getAsInt();
                // 1: 待接单, 2: 未完成, 0: 全部
                if (type == 0 || type == 1 && status == WAIT_MATERIAL || type == 2 && status != FINISHED) {
                    list.add(workOrderView(order));
                }
            }
            JsonObject bean = new JsonObject();
            // a shop that is not the user's: no permission, a non-empty msg and no list
            if (store.userOfShop(request.header("userId"), request.query("shopId")) == null) {
                bean.addProperty("msg", "您没有查看该门店订单的权限");
                return bean;
            }
            bean.addProperty("msg", "");
            bean.add("orderList", Backend.page(list, request.intQuery("pageNo", 1), request.intQuery("pageSize", 10)));
            return bean;
        });

        backend.on("/shop-care/shopkeeper/order/turnToWaitWork/2.0",
                request -> changeWorkOrder(store, request, WAIT_MATERIAL, WAIT_WORK));
        backend.on("/shop-care/shopkeeper/order/finishWorder/2.0",
                request -> changeWorkOrder(store, request, WAIT_WORK, FINISHED));

        // ---- purchase orders
        backend.on("/shop-care/owner/purchase/list/1.2.0", request -> {
            String businessId = request.query("businessId");
            int status = request.intQuery("status", PO_WAIT_PAY);
            JsonArray list = new JsonArray();
            for (JsonObject order : store.rows("purchaseOrders", "businessId", businessId)) {
                int s = order.get("status").getAsInt();
                // 1: 待付款, 2: 已付款(待入库和已入库)
                if (status == PO_WAIT_PAY ? s == PO_WAIT_PAY : s == PO_WAIT_STORAGE || s == PO_STORED) {
                    list.add(purchaseOrderView(store, order));
                }
            }
            return Backend.page(list, request.intQuery("pageNo", 1), request.intQuery("pageSize", 10));
        });

        backend.on("/shop-care/owner/purchase/detail/1.2.0",
                request -> purchaseOrderView(store, purchaseOrder(store, request.query("orderCode"))));

        backend.on("/shop-care/owner/purchase/order/close/1.1.0", request -> {
            JsonObject order = purchaseOrder(store, request.query("orderId"));
            if (order.get("status").getAsInt() != PO_WAIT_PAY) {
                return false;
            }
            order.addProperty("status", PO_CLOSED);
            return true;
        });

        backend.on("/shop-care/owner/purchase/storageIn/2.0", request -> {
            JsonObject body = request.json();
            JsonObject order = purchaseOrder(store, str(body, "orderId"));
            if (!order.get("businessId").getAsString().equals(str(body, "shopId"))
                    || order.get("status").getAsInt() != PO_WAIT_STORAGE || !order.get("canDelivery").getAsBoolean()) {
                throw new Backend.ApiError(3101, "该订单不能确认收货");
            }
            order.addProperty("status", PO_STORED);
            order.addProperty("canDelivery", false);
            return "success";
        });

        // ---- balance recharge
        backend.on("/shop-care/owner/recharge/getPrePayInfo/1.2.0", request -> {
            JsonObject info = new JsonObject();
            info.addProperty("balance", balance(store, request.query("businessId")).toPlainString());
            info.add("orderPayMethodList", store.data.get("payMethods"));
            info.addProperty("defaultPayMethod", 2);
            return info;
        });

        backend.on("/shop-care/owner/recharge/payRecharge/1.2.0", request -> {
            String businessId = request.query("businessId");
            balance(store, businessId);
            BigDecimal amount = new BigDecimal(request.query("amount"));
            JsonObject result = new JsonObject();
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(50000)) > 0) {
                result.addProperty("payStatus", 1);
                result.addProperty("payDesc", "充值金额需大于0且不超过50000元");
                return result;
            }
            int orderId = 50001 + store.table("rechargeOrders").size();
            int payMethod = request.intQuery("payMethod", 2);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", String.valueOf(orderId));
            order.addProperty("businessId", businessId);
            order.addProperty("amount", amount.toPlainString());
            order.addProperty("payMethod", payMethod);
            order.addProperty("paid", false);
            store.table("rechargeOrders").add(order);
            result.addProperty("orderId", orderId);
            result.addProperty("orderPaymentMethod", payMethod);
            result.addProperty("outTradeNo", "R" + orderId);
            result.addProperty("payDesc", "");
            result.addProperty("payStatus", 0);
            result.add("resp", payResp("R" + orderId, amount));
            return result;
        });

        backend.on("/shop-care/owner/recharge/checkPayResult/1.2.0", request -> {
            JsonObject order = store.find("rechargeOrders", "orderId", String.valueOf(request.query("orderId")));
            boolean paid = order != null && order.get("paid").getAsBoolean();
            JsonObject status = new JsonObject();
            status.addProperty("orderPayStatus", paid);
            status.addProperty("orderStatus", paid);
            return status;
        });

        // ---- order payment (purchase orders, source 6 / orderType 2)
        backend.on("/car/trade/order/pre/pay", request -> {
            JsonObject order = purchaseOrder(store, request.query("orderId"));
            BigDecimal balance = balance(store, order.get("businessId").getAsString());
            JsonObject bean = new JsonObject();
            bean.addProperty("balance", balance);
            bean.add("payMethods", store.data.get("payMethods"));
            bean.addProperty("payPrice", new BigDecimal(order.get("amount").getAsString()));
            bean.addProperty("paySuccess", order.get("status").getAsInt() != PO_WAIT_PAY);
            bean.addProperty("defaultPayMethod", 2);
            bean.addProperty("needPayPwd", false);
            JsonArray balances = new JsonArray();
            if (balance.signum() > 0) {
                JsonObject info = new JsonObject();
                info.addProperty("balanceType", 1);
                info.addProperty("balanceName", "账户余额");
                info.addProperty("amount", balance);
                info.addProperty("available", true);
                info.addProperty("enable", true);
                balances.add(info);
            }
            bean.add("balanceInfoList", balances);
            return bean;
        });

        backend.on("/car/trade/order/pay", request -> {
            JsonObject body = request.json();
            String orderCode = str(body, "orderId");
            JsonObject order = purchaseOrder(store, orderCode);
            if (order.get("status").getAsInt() != PO_WAIT_PAY) {
                throw new Backend.ApiError(3102, "订单已支付或已关闭");
            }
            BigDecimal price = new BigDecimal(order.get("amount").getAsString());
            BigDecimal balancePart = num(body, "useBalance", 0) == 1
                    ? balance(store, order.get("businessId").getAsString()).min(price) : BigDecimal.ZERO;
            BigDecimal remaining = price.subtract(balancePart);
            int payMethod = num(body, "payMethod", 0);
            JsonObject payment = store.find("tradePayments", "orderId", orderCode);
            if (payment == null) {
                payment = new JsonObject();
                payment.addProperty("orderId", orderCode);
                store.table("tradePayments").add(payment);
            }
            payment.addProperty("balancePart", balancePart.toPlainString());
            payment.addProperty("payMethod", remaining.signum() == 0 ? 0 : payMethod);
            JsonObject res = new JsonObject();
            res.addProperty("orderId", orderCode);
            if (remaining.signum() == 0) {
                markPaid(store, orderCode);
                res.addProperty("paid", true);
                return res;
            }
            JsonObject prepay = new JsonObject();
            prepay.addProperty("outTradeNo", "T" + orderCode);
            prepay.addProperty("orderPayPrice", remaining);
            prepay.addProperty("orderPayStatus", false);
            prepay.add("resp", payResp("T" + orderCode, remaining));
            res.addProperty("paid", false);
            res.add("prepayDto", prepay);
            return res;
        });

        backend.on("/car/trade/order/pay/status", request -> {
            int status = purchaseOrder(store, request.query("orderId")).get("status").getAsInt();
            JsonObject res = new JsonObject();
            res.addProperty("paySuccess", status == PO_WAIT_STORAGE || status == PO_STORED);
            res.addProperty("paySuccessUrl", PAID_URL);
            return res;
        });
    }

    /**
     * For tests: the third party reports a payment as made. A recharge order (its orderId) adds its amount to the
     * shop's balance; a purchase order (its orderCode) takes the balance part of its last pay request and moves to
     * 待入库.
     */
    public static synchronized void markPaid(Store store, String orderId) {
        JsonObject recharge = store.find("rechargeOrders", "orderId", orderId);
        if (recharge != null) {
            if (!recharge.get("paid").getAsBoolean()) {
                recharge.addProperty("paid", true);
                JsonObject account = store.find("balances", "businessId", recharge.get("businessId").getAsString());
                account.addProperty("balance", new BigDecimal(account.get("balance").getAsString())
                        .add(new BigDecimal(recharge.get("amount").getAsString())).toPlainString());
            }
            return;
        }
        JsonObject order = store.find("purchaseOrders", "orderCode", orderId);
        JsonObject payment = store.find("tradePayments", "orderId", orderId);
        if (order == null || payment == null || order.get("status").getAsInt() != PO_WAIT_PAY) {
            return;
        }
        JsonObject account = store.find("balances", "businessId", order.get("businessId").getAsString());
        account.addProperty("balance", new BigDecimal(account.get("balance").getAsString())
                .subtract(new BigDecimal(payment.get("balancePart").getAsString())).toPlainString());
        order.addProperty("status", PO_WAIT_STORAGE);
        order.addProperty("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        order.addProperty("paymentMethod", payMethodTitle(store, payment.get("payMethod").getAsInt()));
    }

    private static Object changeWorkOrder(Store store, Backend.Request request, int from, int to)
            throws Backend.ApiError {
        JsonObject body = request.json();
        JsonObject order = store.find("workOrders", "workOrderId", str(body, "workOrderId"));
        if (order == null || !order.get("shopId").getAsString().equals(str(body, "shopId"))) {
            throw new Backend.ApiError(2001, "工单不存在");
        }
        if (order.get("orderStatus").getAsInt() != from) {
            throw new Backend.ApiError(2002, "工单状态已变化，请刷新");
        }
        order.addProperty("orderStatus", to);
        return "success";
    }

    /** The row as the list shows it: status text and the buttons of its status. */
    private static JsonObject workOrderView(JsonObject order) {
        JsonObject view = order.deepCopy();
        int status = order.get("orderStatus").getAsInt();
        view.addProperty("orderStatusStr", status == WAIT_MATERIAL ? "待接单" : status == WAIT_WORK ? "待施工" : "已完成");
        JsonArray buttons = new JsonArray();
        buttons.add(button("001", "联系车主"));
        if (status == WAIT_MATERIAL) {
            buttons.add(button("002", "材料已到店"));
        } else if (status == WAIT_WORK) {
            buttons.add(button("003", "确认完工"));
        }
        view.add("buttons", buttons);
        return view;
    }

    private static JsonObject button(String code, String letters) {
        JsonObject button = new JsonObject();
        button.addProperty("code", code);
        button.addProperty("letters", letters);
        return button;
    }

    private static JsonObject purchaseOrderView(Store store, JsonObject order) {
        JsonObject view = order.deepCopy();
        int totalCount = 0, waitPay = 0;
        for (JsonElement part : order.getAsJsonArray("partList")) {
            totalCount += part.getAsJsonObject().get("count").getAsInt();
        }
        for (JsonObject other : store.rows("purchaseOrders", "businessId", order.get("businessId").getAsString())) {
            waitPay += other.get("status").getAsInt() == PO_WAIT_PAY ? 1 : 0;
        }
        view.addProperty("totalCount", totalCount);
        view.addProperty("waitPayOrderCount", waitPay);
        return view;
    }

    private static JsonObject purchaseOrder(Store store, String orderCode) throws Backend.ApiError {
        return store.require("purchaseOrders", "orderCode", orderCode, 3000, "订单不存在");
    }

    private static BigDecimal balance(Store store, String businessId) throws Backend.ApiError {
        JsonObject account = store.require("balances", "businessId", businessId, 3003, "门店不存在");
        return new BigDecimal(account.get("balance").getAsString());
    }

    private static String payMethodTitle(Store store, int payMethod) {
        for (JsonElement method : store.table("payMethods")) {
            if (method.getAsJsonObject().get("payMethod").getAsInt() == payMethod) {
                return method.getAsJsonObject().get("title").getAsString();
            }
        }
        return "余额支付";
    }

    /** What the payers read: Alipay's payInfo, WeChat's request fields, the WAP page's submitUrl. */
    private static JsonObject payResp(String tradeNo, BigDecimal amount) {
        JsonObject resp = new JsonObject();
        // Alipay's mobile payInfo string also carries the partner, the seller and an RSA sign over
        // its fields. Here it holds only the trade number and the amount.
        resp.addProperty("payInfo", "out_trade_no=\"" + tradeNo + "\"&total_fee=\"" + amount.toPlainString() + "\"");
        resp.addProperty("submitUrl", "http://pay.service.example/kqpay/submit?tradeNo=" + tradeNo);
        resp.addProperty("partnerId", "stub-partner");
        resp.addProperty("prepayId", "wx" + tradeNo);
        resp.addProperty("nonceStr", Backend.randomHex(16));
        resp.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        resp.addProperty("packageValue", "Sign=WXPay");
        // The sign is an MD5 of the trade number alone. A WeChat Pay app request is signed over
        // its sorted fields (appid, partnerid, prepayid, package, noncestr, timestamp) with the
        // merchant's API key, so these fields pass only with a payer that does not check the sign.
        resp.addProperty("sign", Backend.md5(tradeNo));
        return resp;
    }
}
