/*
 * The stub server's state, in memory: the seed file's collections, the captchas sent, and new ids.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The seed file's collections by name, each a list of JSON objects. */
    public final JSONObject data;
    private final Map<String, String> captchas = new HashMap<>();
    private int lastId;

    private Store(JSONObject data) {
        this.data = data;
    }

    /** Seeded from the file named by the system property stub.seed, else stubs/server/seed.json. */
    static Store seeded() throws IOException {
        String file = System.getProperty("stub.seed", "stubs/server/seed.json");
        return new Store(JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
    }

    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The first object of a collection whose field equals the value, or null. */
    public JSONObject find(String name, String field, Object value) {
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject item = list(name).getJSONObject(i);
            if (value != null && value.toString().equals(item.getString(field))) {
                return item;
            }
        }
        return null;
    }

    public synchronized String newId(String prefix) {
        return prefix + System.currentTimeMillis() + "_" + (++lastId);
    }

    /** The merchant whose current session this is: "001" without one, "002" when a later log-in replaced it. */
    JSONObject session(String uid, String password) {
        JSONObject merchant = uid == null ? null : find("merchants", "uid", uid);
        if (merchant == null) {
            throw new StubServer.ApiError("001", "请先登录");
        }
        if (password == null || !password.equals(merchant.getString("password"))) {
            throw new StubServer.ApiError("002", "已在其它手机上登录");
        }
        return merchant;
    }

    /** Sends a new captcha to the phone: as the SMS gateway would, it is printed to the log. */
    public synchronized String sendCaptcha(String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        captchas.put(phone, code);
        System.out.println("SMS captcha for " + phone + ": " + code);
        return code;
    }

    /** The captcha last sent to the phone: what the merchant reads from the SMS. */
    public synchronized String captchaSentTo(String phone) {
        return captchas.get(phone);
    }

    /** Checks the captcha, which is then used up. */
    public synchronized void useCaptcha(String phone, String captcha) {
        if (captcha == null || !captcha.equals(captchas.get(phone))) {
            throw new StubServer.ApiError("003", "验证码错误");
        }
        captchas.remove(phone);
    }

    /** A new session password: a later log-in replaces the earlier session. */
    public String newPassword() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }
}
