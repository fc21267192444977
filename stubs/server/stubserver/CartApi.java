/*
 * Stub server: the merchant's cart (car/show, car/update, car/delete, car/change), the wallet
 * (self/wallet) and paying for cart entries: from balance and integral alone (car/payment), or for
 * the rest through Alipay or WeChat (alipay/place, wechat/place, alipay/confirm, wechat/confirm).
 *
 * Store lists read and written here:
 * - "cartItems" (written by car/add, see GoodsApi): {cartUuid, uid (merchant), goodsUuid, skuUuid,
 *   number, mode ("buyout" or "consignment"), addedAt (ms, set here when missing)}. An entry holds
 *   its goods for HOLD_MS after addedAt: that is its deadline; car/change renews the hold of the
 *   entries still in stock and removes the others.
 * - "goods" (see GoodsApi): {goodsUuid, goodsTitle, originalPrice, theBuyoutPrice, consignmentPrice,
 *   sellBackScore (integral back per piece), skus: [{sku_uuid, goods_color, goods_size, goods_stock,
 *   picture}]}. The price of an entry is theBuyoutPrice or consignmentPrice after its mode. A
 *   merchant's entries of one SKU together may not pass its goods_stock.
 * - "orders" (see OrderApi): paying turns the entries into one order, its orderUuid the payment's
 *   id, one line per entry (buyItemUuid the cartUuid, buyType its mode, buyPrice its price, backScore
 *   the integral back per piece, workOff 0), with paidBy ("wallet", "alipay" or "wechat")
 *   and paidAt ("yyyy-MM-dd HH:mm:ss"). Paying lowers the SKU's goods_stock by the number and
 *   records the balance and integral spent in "balanceRecords" and "integralRecords" (see WalletApi).
 * - "cartPayments" (written here): a payment placed with Alipay or WeChat and not yet paid:
 *   {id, uid, entries [cartUuid], total, takeScore, takeBalance, rest, gateway, paid, gatewayPaid}.
 *   Confirming it paid settles it as car/payment does.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CartApi {

    /** How long a cart entry holds its goods. */
    static final long HOLD_MS = 30 * 60 * 1000L;

    static void register(StubServer server) {
        final Store store = server.store;
        server.route("car/show", true, req -> show(store, req.merchant));
        server.route("car/update", true, req -> {
            JSONObject entry = entry(store, req.merchant, req.body.getString("purchase_car_uuid"));
            int number = req.body.getIntValue("number");
            if (number < 1) {
                throw new StubServer.ApiError("006", "数量不能小于1");
            }
            int stock = sku(store, entry).getIntValue("goods_stock");
            for (JSONObject other : mine(store, req.merchant)) {
                if (other != entry && other.getString("skuUuid").equals(entry.getString("skuUuid"))) {
                    stock -= other.getIntValue("number");
                }
            }
            if (number > stock) {
                throw new StubServer.ApiError("007", "库存不足，最多可购买" + stock + "件");
            }
            entry.put("number", number);
            JSONObject answer = new JSONObject();
            answer.put("result", "0");
            return answer;
        });
        server.route("car/delete", true, req -> {
            for (JSONObject entry : entries(store, req.merchant, req.body.getJSONArray("purchase_car_uuid"))) {
                store.list("cartItems").remove(entry);
            }
            return new JSONObject();
        });
        server.route("car/change", true, req -> {
            JSONArray removed = new JSONArray();
            long now = System.currentTimeMillis();
            for (JSONObject entry : mine(store, req.merchant)) {
                if (sku(store, entry).getIntValue("goods_stock") < entry.getIntValue("number")) {
                    store.list("cartItems").remove(entry);
                    removed.add(entry.getString("cartUuid"));
                } else {
                    entry.put("addedAt", now);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("removeItems", removed);
            return answer;
        });
        server.route("self/wallet", true, req -> {
            JSONObject wallet = new JSONObject();
            wallet.put("balance", req.merchant.getBigDecimal("balance"));
            wallet.put("integral", req.merchant.getIntValue("integral"));
            JSONObject answer = new JSONObject();
            answer.put("wallet", wallet);
            return answer;
        });
        server.route("car/payment", true, req -> {
            List<JSONObject> entries = entries(store, req.merchant, req.body.getJSONArray("purchase_car_uuid"));
            BigDecimal total = total(store, entries);
            int useScores = Math.min(req.body.getIntValue("useScores"), req.merchant.getIntValue("integral"));
            BigDecimal useBalance = money(req.body.getString("useBalance")).min(req.merchant.getBigDecimal("balance"));
            int scores = Math.min(useScores, total.movePointRight(2).intValue());
            BigDecimal balance = total.subtract(BigDecimal.valueOf(scores, 2));
            if (balance.compareTo(useBalance) > 0) {
                throw new StubServer.ApiError("008", "余额和积分不足以支付");
            }
            settle(store, req.merchant, entries, store.newId("p"), scores, balance, "wallet");
            return StubServer.description("支付成功，共" + total + "元");
        });
        server.route("alipay/place", true, req -> {
            JSONObject payment = place(store, req.merchant, req.body, "alipay");
            JSONObject answer = new JSONObject();
            answer.put("myOrderUuid", payment.getString("id"));
            answer.put("aliSignedOrder", "app_id=stub&out_trade_no=" + payment.getString("id")
                    + "&total_amount=" + payment.getString("rest") + "&sign=" + sign(payment));
            return answer;
        });
        server.route("wechat/place", true, req -> {
            JSONObject payment = place(store, req.merchant, req.body, "wechat");
            JSONObject map = new JSONObject();
            map.put("myOrderUuid", payment.getString("id"));
            map.put("wxOrder", wxOrder(payment.getString("id")));
            JSONObject answer = new JSONObject();
            answer.put("map", map);
            return answer;
        });
        // Alipay's result is reported by the app: paid when Alipay answered 9000 for this order.
        server.route("alipay/confirm", true, req -> confirm(store, req.merchant, req.body, "alipay",
                p -> {
                    String result = req.body.getString("alipayResult");
                    return result != null && result.contains("resultStatus={9000}")
                            && result.contains("out_trade_no=" + p.getString("id"));
                }));
        // WeChat tells the server itself (gatewayPaid, its payment notice: the stand-in WeChat never pays,
        // so only tests set it); the app only asks.
        server.route("wechat/confirm", true, req -> confirm(store, req.merchant, req.body, "wechat",
                p -> p.getBooleanValue("gatewayPaid")));
    }

    private static JSONObject show(Store store, JSONObject merchant) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject entry : mine(store, merchant)) {
            JSONObject goods = goods(store, entry);
            JSONObject group = groups.get(goods.getString("goodsUuid"));
            if (group == null) {
                group = new JSONObject();
                group.put("goodsUuid", goods.getString("goodsUuid"));
                group.put("goodsName", goods.getString("goodsTitle"));
                group.put("buyItems", new JSONArray());
                groups.put(goods.getString("goodsUuid"), group);
            }
            JSONObject item = new JSONObject();
            item.put("purchase_car_uuid", entry.getString("cartUuid"));
            item.put("number", entry.getString("number"));
            item.put("diedLine", time(deadline(entry)));
            item.put("return_integral_value", goods.getIntValue("sellBackScore"));
            item.put("sku", skuOut(store, entry));
            item.put("original_price", goods.getBigDecimal("originalPrice"));
            item.put("transaction_price", price(goods, entry));
            group.getJSONArray("buyItems").add(item);
        }
        JSONObject answer = new JSONObject();
        answer.put("list", new ArrayList<>(groups.values()));
        return answer;
    }

    /** A payment for what balance and integral leave of the chosen entries, through a gateway. */
    private static JSONObject place(Store store, JSONObject merchant, JSONObject body, String gateway) {
        List<JSONObject> entries = entries(store, merchant, body.getJSONArray("purchase_car_uuid"));
        BigDecimal total = total(store, entries);
        int takeScore = body.getIntValue("takeScore");
        BigDecimal takeBalance = money(body.getString("takeBalance"));
        if (takeScore < 0 || takeScore > merchant.getIntValue("integral") || takeBalance.signum() < 0
                || takeBalance.compareTo(merchant.getBigDecimal("balance")) > 0) {
            throw new StubServer.ApiError("008", "余额或积分不足");
        }
        BigDecimal rest = total.subtract(BigDecimal.valueOf(takeScore, 2)).subtract(takeBalance);
        if (rest.signum() <= 0) {
            throw new StubServer.ApiError("009", "余额和积分已足够支付，无需" + ("alipay".equals(gateway) ? "支付宝" : "微信"));
        }
        JSONObject payment = new JSONObject();
        payment.put("id", store.newId("p"));
        payment.put("uid", merchant.getString("uid"));
        JSONArray ids = new JSONArray();
        for (JSONObject entry : entries) {
            ids.add(entry.getString("cartUuid"));
        }
        payment.put("entries", ids);
        payment.put("total", total);
        payment.put("takeScore", takeScore);
        payment.put("takeBalance", takeBalance);
        payment.put("rest", rest);
        payment.put("gateway", gateway);
        payment.put("paid", false);
        store.list("cartPayments").add(payment);
        return payment;
    }

    /** Answers the trade state of a placed payment, settling it when the gateway's result is paid. */
    private static JSONObject confirm(Store store, JSONObject merchant, JSONObject body, String gateway,
                                      java.util.function.Predicate<JSONObject> paid) {
        JSONObject payment = store.find("cartPayments", "id", body.getString("myOrderUuid"));
        if (payment == null || !merchant.getString("uid").equals(payment.getString("uid"))
                || !gateway.equals(payment.getString("gateway"))) {
            throw new StubServer.ApiError("010", "订单不存在");
        }
        if (!payment.getBooleanValue("paid") && paid.test(payment)) {
            List<JSONObject> entries = entries(store, merchant, payment.getJSONArray("entries"));
            settle(store, merchant, entries, payment.getString("id"), payment.getIntValue("takeScore"),
                    payment.getBigDecimal("takeBalance"), gateway);
            payment.put("paid", true);
        }
        JSONObject answer = new JSONObject();
        answer.put("myOrderUuid", payment.getString("id"));
        answer.put("tradeState", payment.getBooleanValue("paid") ? "SUCCESS" : "NOTPAY");
        return answer;
    }

    /** Turns the entries into orders, lowers the stock and takes integral and balance from the wallet, with their records. */
    private static void settle(Store store, JSONObject merchant, List<JSONObject> entries, String orderUuid,
                               int scores, BigDecimal balance, String paidBy) {
        for (JSONObject entry : entries) {
            if (sku(store, entry).getIntValue("goods_stock") < entry.getIntValue("number")) {
                throw new StubServer.ApiError("007", "库存不足");
            }
        }
        JSONArray lines = new JSONArray();
        for (JSONObject entry : entries) {
            JSONObject goods = goods(store, entry);
            JSONObject sku = sku(store, entry);
            sku.put("goods_stock", sku.getIntValue("goods_stock") - entry.getIntValue("number"));
            JSONObject line = new JSONObject();
            line.put("buyItemUuid", entry.getString("cartUuid"));
            line.put("goodsUuid", goods.getString("goodsUuid"));
            line.put("goodsName", goods.getString("goodsTitle"));
            line.put("buyType", entry.getString("mode"));
            line.put("buyPrice", price(goods, entry));
            line.put("originPrice", goods.getBigDecimal("originalPrice"));
            line.put("backScore", goods.getIntValue("sellBackScore"));
            line.put("sku", skuOut(store, entry));
            line.put("number", entry.getIntValue("number"));
            line.put("workOff", 0);
            lines.add(line);
            store.list("cartItems").remove(entry);
        }
        JSONObject order = new JSONObject();
        order.put("orderUuid", orderUuid);
        order.put("merchant", merchant.getString("uid"));
        order.put("orderNumber", orderUuid.replaceAll("\\D", ""));
        order.put("lines", lines);
        order.put("paidBy", paidBy);
        order.put("paidAt", time(System.currentTimeMillis()));
        store.list("orders").add(order);
        merchant.put("integral", merchant.getIntValue("integral") - scores);
        merchant.put("balance", merchant.getBigDecimal("balance").subtract(balance));
        if (balance.signum() > 0) {
            WalletApi.detail(store, merchant, "balanceRecords", "-" + balance.setScale(2, RoundingMode.HALF_UP).toPlainString(), "进货支付");
        }
        if (scores > 0) {
            WalletApi.detail(store, merchant, "integralRecords", "-" + scores, "进货支付");
        }
    }

    private static List<JSONObject> mine(Store store, JSONObject merchant) {
        List<JSONObject> mine = new ArrayList<>();
        for (int i = 0; i < store.list("cartItems").size(); i++) {
            JSONObject entry = store.list("cartItems").getJSONObject(i);
            if (merchant.getString("uid").equals(entry.getString("uid"))) {
                mine.add(entry);
            }
        }
        return mine;
    }

    private static JSONObject entry(Store store, JSONObject merchant, String id) {
        for (JSONObject entry : mine(store, merchant)) {
            if (entry.getString("cartUuid").equals(id)) {
                return entry;
            }
        }
        throw new StubServer.ApiError("011", "进货车中没有该商品");
    }

    /** The merchant's entries with these ids; refuses none chosen or one not in the cart. */
    private static List<JSONObject> entries(Store store, JSONObject merchant, JSONArray ids) {
        if (ids == null || ids.isEmpty()) {
            throw new StubServer.ApiError("012", "请选择进货车订单！");
        }
        List<JSONObject> entries = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            entries.add(entry(store, merchant, ids.getString(i)));
        }
        return entries;
    }

    private static BigDecimal total(Store store, List<JSONObject> entries) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JSONObject entry : entries) {
            total = total.add(price(goods(store, entry), entry).multiply(BigDecimal.valueOf(entry.getIntValue("number"))));
        }
        return total;
    }

    private static BigDecimal price(JSONObject goods, JSONObject entry) {
        String key = "consignment".equals(entry.getString("mode")) ? "consignmentPrice" : "theBuyoutPrice";
        return goods.getBigDecimal(key).setScale(2, RoundingMode.HALF_UP);
    }

    private static JSONObject goods(Store store, JSONObject entry) {
        return store.find("goods", "goodsUuid", entry.getString("goodsUuid"));
    }

    private static JSONObject sku(Store store, JSONObject entry) {
        JSONArray skus = goods(store, entry).getJSONArray("skus");
        for (int i = 0; i < skus.size(); i++) {
            if (entry.getString("skuUuid").equals(skus.getJSONObject(i).getString("sku_uuid"))) {
                return skus.getJSONObject(i);
            }
        }
        throw new StubServer.ApiError("011", "进货车中没有该商品");
    }

    private static JSONObject skuOut(Store store, JSONObject entry) {
        JSONObject sku = sku(store, entry);
        JSONObject out = new JSONObject();
        for (String key : new String[]{"sku_uuid", "goods_color", "goods_size", "picture"}) {
            out.put(key, sku.get(key));
        }
        return out;
    }

    /** The entry's deadline; an entry without addedAt (a seeded one) starts its hold now. */
    private static long deadline(JSONObject entry) {
        if (!entry.containsKey("addedAt")) {
            entry.put("addedAt", System.currentTimeMillis());
        }
        return entry.getLongValue("addedAt") + HOLD_MS;
    }

    private static BigDecimal money(String value) {
        try {
            return value == null ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError("013", "金额格式不正确");
        }
    }

    /** WeChat's payment parameters for a payment (a cart payment or a top-up) placed with the server, signed by it. */
    static JSONObject wxOrder(String id) {
        JSONObject wxOrder = new JSONObject();
        wxOrder.put("appid", "stub");
        wxOrder.put("mch_id", "stub");
        wxOrder.put("prepay_id", "wx" + id);
        wxOrder.put("package", "Sign=WXPay");
        wxOrder.put("nonce_str", Long.toHexString(System.nanoTime()));
        wxOrder.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wxOrder.put("sign", Integer.toHexString(id.hashCode()));
        return wxOrder;
    }

    private static String sign(JSONObject payment) {
        return Integer.toHexString((payment.getString("id") + payment.getString("rest")).hashCode());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
