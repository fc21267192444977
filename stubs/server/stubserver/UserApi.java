/*
 * Stub server: captcha, log-in and registration of merchants.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.regex.Pattern;

class UserApi {

    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");

    static void register(StubServer server) {
        final Store store = server.store;
        server.route("user/captcha/%s", false, req -> {
            String phone = req.params.get(0);
            if (!PHONE.matcher(phone).matches()) {
                throw new StubServer.ApiError("004", "手机号格式不正确");
            }
            store.sendCaptcha(phone);
            return new JSONObject();
        });
        server.route("user/login/isTrue", false, req -> {
            if (store.find("merchants", "phone", req.body.getString("phone")) == null) {
                throw new StubServer.ApiError("005", "该手机号尚未注册");
            }
            return new JSONObject();
        });
        server.route("user/login", false, req -> req.body.containsKey("partnerPhone") ? signUp(store, req.body) : login(store, req.body));
    }

    /** Log-in with phone and captcha: a new session password, which ends any earlier session. */
    private static JSONObject login(Store store, JSONObject body) {
        String phone = body.getString("phone");
        JSONObject merchant = store.find("merchants", "phone", phone);
        if (merchant == null) {
            throw new StubServer.ApiError("005", "该手机号尚未注册");
        }
        store.useCaptcha(phone, body.getString("captcha"));
        merchant.put("password", store.newPassword());
        return loginAnswer(merchant);
    }

    /**
     * Registration, a log-in body with a partner phone: a new phone with its captcha becomes an
     * unapproved merchant linked to the partner phone; the password the app made is its session.
     */
    private static JSONObject signUp(Store store, JSONObject body) {
        String phone = body.getString("phone");
        String partner = body.getString("partnerPhone");
        if (phone == null || partner == null || !PHONE.matcher(phone).matches() || !PHONE.matcher(partner).matches()) {
            throw new StubServer.ApiError("004", "手机号格式不正确");
        }
        if (store.find("merchants", "phone", phone) != null) {
            throw new StubServer.ApiError("006", "该手机号已注册");
        }
        store.useCaptcha(phone, body.getString("captcha"));
        JSONObject merchant = new JSONObject();
        merchant.put("uid", store.newId("m"));
        merchant.put("phone", phone);
        merchant.put("name", "");
        merchant.put("partnerPhone", partner);
        merchant.put("status", 0);
        merchant.put("balance", 0);
        merchant.put("integral", 0);
        merchant.put("cashPassword", null);
        merchant.put("password", body.getString("password"));
        store.list("merchants").add(merchant);
        return loginAnswer(merchant);
    }

    static JSONObject loginAnswer(JSONObject merchant) {
        JSONObject info = new JSONObject();
        info.put("merchant_name", merchant.getString("name"));
        info.put("partnerPhone", merchant.getString("partnerPhone"));
        info.put("balance", String.format("%.2f", merchant.getDoubleValue("balance")));
        info.put("integral", merchant.getIntValue("integral"));
        info.put("hasCashPswd", merchant.getString("cashPassword") != null);
        JSONObject answer = new JSONObject();
        answer.put("merchant_uuid", merchant.getString("uid"));
        answer.put("password", merchant.getString("password"));
        answer.put("merchant_status", merchant.getIntValue("status"));
        answer.put("merchantInfo", info);
        return answer;
    }
}
