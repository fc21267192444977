/*
 * Stub server: the merchant's orders (inventory, work-off, details) and their returns.
 *
 * Store list "orders", one object per order:
 *   orderUuid, merchant (the owner's uid), orderNumber,
 *   lines: [{buyItemUuid (the app sends it as purchase_car_uuid), goodsUuid, goodsName,
 *            buyType ("buyout" or "consignment"), buyPrice, originPrice, backScore,
 *            sku {goods_color, goods_size, picture, sku_uuid},
 *            number (units in stock: not worked off nor asked back), workOff (units worked off)}],
 *   logisticsCommpany, logisticsOrderId, logisticsSteps [{detail, time}] newest first (all optional).
 * Store list "returns", one object per return request:
 *   returnOrderUuid, merchant, orderUuid, buyItemUuid, goodsName, sku, price, reason, refundNumber,
 *   totalMoney (price x refundNumber), returnStatus ("audit", "pass" or "notThrough"), shown,
 *   waybillNumber.
 *
 * How a return is reviewed (this server's rule): a new request is under review ("audit"), and the
 * merchant's return list (order/service) shows it so once. By the next look at that list it has been
 * reviewed: approved ("pass") when its reason is 质量问题 (a quality problem), refused ("notThrough")
 * for any other reason, and then its units go back to the line's stock. Only an approved request
 * takes a waybill number.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

class OrderApi {

    static final String QUALITY = "质量问题";

    static void register(StubServer server) {
        final Store store = server.store;
        server.route("order/receipt", true, req -> orders(store, req.merchant, "number"));
        server.route("order/complete", true, req -> orders(store, req.merchant, "workOff"));
        server.route("order/show", true, req -> {
            JSONObject order = order(store, req);
            JSONObject answer = new JSONObject();
            answer.put("logisticsCommpany", order.getOrDefault("logisticsCommpany", ""));
            answer.put("logisticsOrderId", order.getOrDefault("logisticsOrderId", ""));
            JSONArray steps = order.getJSONArray("logisticsSteps");
            answer.put("logisticsSteps", steps == null ? new JSONArray() : steps);
            return answer;
        });
        server.route("order/sign", true, req -> {
            JSONObject line = line(order(store, req), req);
            int n = take(line, req);
            line.put("workOff", line.getIntValue("workOff") + n);
            return StubServer.description("已核销" + n + "件");
        });
        server.route("order/return", true, req -> {
            JSONObject order = order(store, req);
            JSONObject line = line(order, req);
            int n = take(line, req);
            JSONObject ret = new JSONObject();
            ret.put("returnOrderUuid", store.newId("r"));
            ret.put("merchant", order.getString("merchant"));
            ret.put("orderUuid", order.getString("orderUuid"));
            ret.put("buyItemUuid", line.getString("buyItemUuid"));
            ret.put("goodsName", line.getString("goodsName"));
            ret.put("sku", line.getJSONObject("sku"));
            ret.put("price", line.getBigDecimal("buyPrice"));
            ret.put("reason", req.body.getString("reason"));
            ret.put("refundNumber", n);
            ret.put("totalMoney", line.getBigDecimal("buyPrice").multiply(new BigDecimal(n)));
            ret.put("returnStatus", "audit");
            store.list("returns").add(ret);
            return StubServer.description("退货申请已提交，等待审核");
        });
        server.route("order/service", true, req -> {
            JSONArray list = new JSONArray();
            JSONArray returns = store.list("returns");
            for (int i = returns.size() - 1; i >= 0; i--) {
                JSONObject ret = returns.getJSONObject(i);
                if (ret.getString("merchant").equals(req.merchant.getString("uid"))) {
                    review(store, ret);
                    list.add(ret);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("list", list);
            return answer;
        });
        server.route("order/waybill", true, req -> {
            JSONObject ret = store.find("returns", "returnOrderUuid", req.body.getString("return_order_uuid"));
            if (ret == null || !ret.getString("merchant").equals(req.merchant.getString("uid"))) {
                throw new StubServer.ApiError("006", "退货单不存在");
            }
            String number = req.body.getString("waybill_number");
            if (number == null || number.trim().isEmpty()) {
                throw new StubServer.ApiError("007", "运单号不能为空");
            }
            if (!"pass".equals(ret.getString("returnStatus"))) {
                throw new StubServer.ApiError("008", "退货申请未通过，不能填写运单号");
            }
            ret.put("waybillNumber", number.trim());
            return StubServer.description("运单号已提交");
        });
    }

    /** The merchant's orders that hold units counted by the field, newest first, with those lines. */
    private static JSONObject orders(Store store, JSONObject merchant, String count) {
        JSONArray list = new JSONArray();
        JSONArray orders = store.list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject order = orders.getJSONObject(i);
            if (!order.getString("merchant").equals(merchant.getString("uid"))) {
                continue;
            }
            JSONArray items = new JSONArray();
            for (int j = 0; j < order.getJSONArray("lines").size(); j++) {
                JSONObject line = order.getJSONArray("lines").getJSONObject(j);
                if (line.getIntValue(count) > 0) {
                    JSONObject buyItems = (JSONObject) line.clone();
                    buyItems.put("number", line.getIntValue(count));
                    JSONObject item = new JSONObject();
                    item.put("goodsName", line.getString("goodsName"));
                    item.put("goodsUuid", line.getString("goodsUuid"));
                    item.put("buyItems", buyItems);
                    items.add(item);
                }
            }
            if (!items.isEmpty()) {
                JSONObject item = new JSONObject();
                item.put("orderUuid", order.getString("orderUuid"));
                item.put("orderNumber", order.getString("orderNumber"));
                item.put("orderList", items);
                list.add(item);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("list", list);
        return answer;
    }

    /** The session merchant's order named by order_uuid. */
    private static JSONObject order(Store store, StubServer.Request req) {
        JSONObject order = store.find("orders", "orderUuid", req.body.getString("order_uuid"));
        if (order == null || !order.getString("merchant").equals(req.merchant.getString("uid"))) {
            throw new StubServer.ApiError("006", "订单不存在");
        }
        return order;
    }

    /** The order's line named by purchase_car_uuid. */
    private static JSONObject line(JSONObject order, StubServer.Request req) {
        for (int i = 0; i < order.getJSONArray("lines").size(); i++) {
            JSONObject line = order.getJSONArray("lines").getJSONObject(i);
            if (line.getString("buyItemUuid").equals(req.body.getString("purchase_car_uuid"))) {
                return line;
            }
        }
        throw new StubServer.ApiError("006", "订单中没有该商品");
    }

    /** Takes the body's number of units, 1 up to those in stock, out of the line's stock. */
    private static int take(JSONObject line, StubServer.Request req) {
        int n = req.body.getIntValue("number");
        if (n < 1 || n > line.getIntValue("number")) {
            throw new StubServer.ApiError("007", "数量应在1到" + line.getIntValue("number") + "之间");
        }
        line.put("number", line.getIntValue("number") - n);
        return n;
    }

    /** Applies the review rule above to a request the return list is about to show. */
    private static void review(Store store, JSONObject ret) {
        if (!"audit".equals(ret.getString("returnStatus"))) {
            return;
        }
        if (!ret.getBooleanValue("shown")) {
            ret.put("shown", true);
        } else if (QUALITY.equals(ret.getString("reason"))) {
            ret.put("returnStatus", "pass");
        } else {
            ret.put("returnStatus", "notThrough");
            JSONObject order = store.find("orders", "orderUuid", ret.getString("orderUuid"));
            for (int i = 0; i < order.getJSONArray("lines").size(); i++) {
                JSONObject line = order.getJSONArray("lines").getJSONObject(i);
                if (line.getString("buyItemUuid").equals(ret.getString("buyItemUuid"))) {
                    line.put("number", line.getIntValue("number") + ret.getIntValue("refundNumber"));
                }
            }
        }
    }
}
