/*
 * Stub server: the personal area. Merchant information, integral / balance details, top-ups, the
 * cash password, withdrawals and their records, notifications and feedback (the wallet: CartApi).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Predicate;

class WalletApi {

    static void register(StubServer server) {
        final Store store = server.store;
        server.route("user/information", true, req -> {
            JSONObject m = req.merchant;
            JSONObject info = new JSONObject();
            info.put("merchant_name", m.getString("name"));
            info.put("merchant_status", m.getIntValue("status"));
            info.put("balance", balance(m).intValue());
            info.put("integral", m.getIntValue("integral"));
            info.put("hasCashPswd", m.getString("cashPassword") != null);
            JSONObject answer = new JSONObject();
            answer.put("merchantInfo", info);
            return answer;
        });
        server.route("integral/list", true, req -> page(store, "integralRecords", req));
        server.route("balance/detail", true, req -> page(store, "balanceRecords", req));
        server.route("cash/list", true, req -> page(store, "cashRecords", req));
        server.route("news/list", true, req -> page(store, "news", req));
        server.route("ap/recharge", true, req -> {
            JSONObject order = topUp(store, req, "alipay");
            JSONObject answer = new JSONObject();
            answer.put("myOrderUuid", order.getString("orderUuid"));
            // Only out_trade_no, total_amount and subject go into this string, and nothing signs
            // it, unlike the order string that Alipay's app payment takes: that one carries the
            // app id, method and a signature, with the trade fields inside biz_content.
            answer.put("aliSignedOrder", "out_trade_no=" + order.getString("orderUuid")
                    + "&total_amount=" + order.getString("amount") + "&subject=recharge");
            return answer;
        });
        server.route("wx/recharge", true, req -> {
            JSONObject order = topUp(store, req, "wechat");
            JSONObject answer = new JSONObject();
            answer.put("myOrderUuid", order.getString("orderUuid"));
            answer.put("wxOrder", CartApi.wxOrder(order.getString("orderUuid")));
            return answer;
        });
        // The app reports Alipay's result: paid when Alipay answered 9000 for this order.
        server.route("ap/confirm", true, req -> {
            String result = String.valueOf(req.body.getString("alipayResult"));
            return confirm(store, req, "alipay", order -> result.contains("resultStatus={9000}")
                    && result.contains("out_trade_no=" + order.getString("orderUuid")));
        });
        // WeChat tells the server itself (gatewayPaid, its payment notice: the stand-in WeChat never pays,
        // so only tests set it); the app only asks.
        server.route("wx/confirm", true, req -> confirm(store, req, "wechat", order -> order.getBooleanValue("gatewayPaid")));
        server.route("set/pswd", true, req -> {
            if (req.merchant.getString("cashPassword") != null) {
                throw new StubServer.ApiError("010", "已设置过提现密码");
            }
            return cashPassword(store, req);
        });
        server.route("reset/pswd", true, req -> cashPassword(store, req));
        server.route("take/cash", true, req -> takeCash(store, req));
        server.route("feedBack/commit", true, req -> {
            String content = req.body.getString("feedback_content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.ApiError("017", "意见内容不能为空");
            }
            JSONObject feedback = record(store, req.merchant, "feedbacks");
            feedback.put("feedback_uuid", store.newId("fb"));
            feedback.put("content", content);
            JSONObject answer = new JSONObject();
            answer.put("feedback_uuid", feedback.getString("feedback_uuid"));
            answer.put("description", "感谢您的反馈！");
            return answer;
        });
    }

    private static BigDecimal balance(JSONObject merchant) {
        return merchant.getBigDecimal("balance").setScale(2, RoundingMode.HALF_UP);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new record of the merchant in a collection, dated now. */
    private static JSONObject record(Store store, JSONObject merchant, String collection) {
        JSONObject record = new JSONObject();
        record.put("uid", merchant.getString("uid"));
        record.put("datetime", now());
        store.list(collection).add(record);
        return record;
    }

    /** A balance or integral record of the merchant: the signed amount and what it was for. */
    static void detail(Store store, JSONObject merchant, String collection, String amount, String title) {
        JSONObject detail = record(store, merchant, collection);
        detail.put("amount", amount);
        detail.put("title", title);
    }

    /** One page of the merchant's records, newest first; total is the number of pages. */
    private static JSONObject page(Store store, String collection, StubServer.Request req) {
        JSONArray mine = new JSONArray();
        JSONArray all = store.list(collection);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (req.merchant.getString("uid").equals(all.getJSONObject(i).getString("uid"))) {
                mine.add(all.get(i));
            }
        }
        return StubServer.page(mine, req.body);
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text == null ? "" : text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError("011", "金额格式不正确");
        }
    }

    /** An unpaid top-up order of the merchant. */
    private static JSONObject topUp(Store store, StubServer.Request req, String channel) {
        BigDecimal amount = amount(req.body.getString("totalMoney"));
        if (amount.signum() <= 0) {
            throw new StubServer.ApiError("011", "充值金额须大于0");
        }
        JSONObject order = record(store, req.merchant, "topUps");
        order.put("orderUuid", store.newId("tu"));
        order.put("amount", amount.toPlainString());
        order.put("channel", channel);
        order.put("paid", false);
        return order;
    }

    /** The top-up's trade state; when the gateway's result is paid, the amount is credited once. */
    private static JSONObject confirm(Store store, StubServer.Request req, String channel, Predicate<JSONObject> paid) {
        JSONObject order = store.find("topUps", "orderUuid", req.body.getString("myOrderUuid"));
        if (order == null || !req.merchant.getString("uid").equals(order.getString("uid"))
                || !channel.equals(order.getString("channel"))) {
            throw new StubServer.ApiError("012", "充值订单不存在");
        }
        if (!order.getBooleanValue("paid") && paid.test(order)) {
            order.put("paid", true);
            BigDecimal amount = new BigDecimal(order.getString("amount"));
            req.merchant.put("balance", balance(req.merchant).add(amount));
            detail(store, req.merchant, "balanceRecords", "+" + amount.toPlainString(), "余额充值");
        }
        JSONObject answer = new JSONObject();
        answer.put("tradeState", order.getBooleanValue("paid") ? "SUCCESS" : "NOTPAY");
        return answer;
    }

    /** Sets the cash password after checking the captcha sent to the merchant's phone. */
    private static JSONObject cashPassword(Store store, StubServer.Request req) {
        String pwd = req.body.getString("present_password");
        if (pwd == null || pwd.isEmpty() || !pwd.equals(req.body.getString("represent_password"))) {
            throw new StubServer.ApiError("013", "两次密码输入不同");
        }
        store.useCaptcha(req.merchant.getString("phone"), req.body.getString("captcha"));
        req.merchant.put("cashPassword", pwd);
        return new JSONObject();
    }

    /** A withdrawal of balance and of integral (100 points are 1 yuan) to the merchant's Alipay account. */
    private static JSONObject takeCash(Store store, StubServer.Request req) {
        JSONObject m = req.merchant;
        String account = req.body.getString("merchants_pay_treasure");
        BigDecimal cash = amount(req.body.getString("takeBalance"));
        int score = req.body.getIntValue("takeScore");
        if (m.getString("cashPassword") == null) {
            throw new StubServer.ApiError("014", "请先设置提现密码");
        }
        if (!m.getString("cashPassword").equals(req.body.getString("present_password"))) {
            throw new StubServer.ApiError("015", "提现密码错误");
        }
        if (account == null || account.trim().isEmpty() || cash.signum() < 0 || score < 0
                || (cash.signum() == 0 && score == 0)) {
            throw new StubServer.ApiError("011", "请输入大于0的积分或余额");
        }
        if (cash.compareTo(balance(m)) > 0) {
            throw new StubServer.ApiError("016", "余额不足");
        }
        if (score > m.getIntValue("integral")) {
            throw new StubServer.ApiError("016", "积分不足");
        }
        m.put("balance", balance(m).subtract(cash));
        m.put("integral", m.getIntValue("integral") - score);
        if (cash.signum() > 0) {
            detail(store, m, "balanceRecords", "-" + cash.toPlainString(), "提现");
        }
        if (score > 0) {
            detail(store, m, "integralRecords", "-" + score, "积分提现");
        }
        JSONObject withdrawal = record(store, m, "cashRecords");
        withdrawal.put("withdrawals_uuid", store.newId("wd"));
        withdrawal.put("amount", cash.add(new BigDecimal(score).movePointLeft(2)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        withdrawal.put("Merchants_pay_treasure", account);
        return StubServer.description("提现申请已提交");
    }
}
