/*
 * Stub server: system messages, the merchant's basic profile and its update.
 * System messages ("sysMsgs" in seed.json): {id (a number as text, ascending), uid, title, content, time}.
 * A page holds at most `size` messages of that merchant whose id is above lastId ("0": from the start).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class ProfileApi {

    private static final String[] EDITABLE = {"username", "gender", "birthDate", "height", "weight", "province", "city"};

    static void register(StubServer server) {
        final Store store = server.store;
        server.route("service/sys_msg_list/%s/%s/%s", true, req -> {
            ownPath(req);
            int size = Integer.parseInt(req.params.get(1));
            long lastId = req.params.get(2).isEmpty() ? 0 : Long.parseLong(req.params.get(2));
            JSONArray page = new JSONArray();
            for (Object o : store.list("sysMsgs")) {
                JSONObject msg = (JSONObject) o;
                if (page.size() < size && req.params.get(0).equals(msg.getString("uid"))
                        && msg.getLongValue("id") > lastId) {
                    page.add(msg);
                }
            }
            JSONObject body = new JSONObject();
            body.put("msgs", page);
            return body;
        });
        server.route("user/homepage/%s", true, req -> {
            ownPath(req);
            JSONObject merchant = req.merchant;
            JSONObject body = new JSONObject();
            body.put("phone", merchant.getString("phone"));
            body.put("merchant_name", merchant.getString("name"));
            body.put("merchant_status", merchant.getIntValue("status"));
            for (String field : EDITABLE) {
                body.put(field, merchant.get(field));
            }
            return body;
        });
        server.route("user/info_update/%s", true, req -> {
            ownPath(req);
            for (String field : EDITABLE) {
                if (req.body.get(field) != null) {
                    req.merchant.put(field, req.body.get(field));
                }
            }
            return StubServer.description("修改成功");
        });
    }

    /** The uid in the path must be the session's own. */
    private static void ownPath(StubServer.Request req) {
        if (!req.params.get(0).equals(req.merchant.getString("uid"))) {
            throw new StubServer.ApiError("006", "无权访问");
        }
    }
}
