/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 with
 * the endpoints the app's loaders call, its state in memory, seeded from seed.json beside this file.
 * Requests and answers use the app's wire format: {"head":{...},"body":{...}}.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** An answer that is not a success: its code and reason go into the answer's head. */
    public static class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: the path's parts, the JSON body of a POST, and the merchant of its session. */
    public static class Request {
        public final List<String> params = new ArrayList<>();
        public JSONObject body = new JSONObject();
        public byte[] raw;
        public JSONObject merchant;
    }

    public interface Handler {
        Object handle(Request req);
    }

    private static class Route {
        final Pattern pattern;
        final boolean session;
        final Handler handler;

        Route(Pattern pattern, boolean session, Handler handler) {
            this.pattern = pattern;
            this.session = session;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    public final Store store;

    public StubServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/apparel/", this::serve);
        UserApi.register(this);
        CartApi.register(this);
        ProfileApi.register(this);
        ApprovalApi.register(this);
        GoodsApi.register(this);
        OrderApi.register(this);
        WalletApi.register(this);
    }

    /**
     * Adds an endpoint. {@code path} is relative to /apparel/; each %s stands for one path part.
     * With {@code session}, the request must carry the current session of a merchant.
     */
    public void route(String path, boolean session, Handler handler) {
        routes.add(new Route(Pattern.compile(path.replace("%s", "([^/]*)")), session, handler));
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The host the app's loaders are pointed at with the system property apparel.host. */
    public String host() {
        return "http://127.0.0.1:" + port() + "/apparel/";
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/apparel/".length());
        JSONObject answer = new JSONObject();
        JSONObject head = new JSONObject();
        answer.put("head", head);
        try {
            Route route = null;
            Request req = new Request();
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches()) {
                    route = r;
                    for (int i = 1; i <= m.groupCount(); i++) {
                        req.params.add(m.group(i));
                    }
                    break;
                }
            }
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            req.raw = readAll(ex.getRequestBody());
            String uid = ex.getRequestHeaders().getFirst("uid");
            String password = ex.getRequestHeaders().getFirst("password");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if ("POST".equals(ex.getRequestMethod()) && type != null && type.startsWith("application/json")) {
                JSONObject json = JSON.parseObject(new String(req.raw, StandardCharsets.UTF_8));
                JSONObject reqHead = json.getJSONObject("head");
                if (reqHead != null) {
                    uid = reqHead.getString("uid");
                    password = reqHead.getString("password");
                }
                if (json.getJSONObject("body") != null) {
                    req.body = json.getJSONObject("body");
                }
            }
            if (route.session) {
                req.merchant = store.session(uid, password);
            }
            Object body;
            synchronized (store) {
                body = route.handler.handle(req);
            }
            head.put("code", "000");
            head.put("msg", "成功");
            answer.put("body", body == null ? new JSONObject() : body);
        } catch (ApiError e) {
            head.put("code", e.code);
            head.put("msg", e.getMessage());
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An answer that only describes what was done. */
    static JSONObject description(String text) {
        JSONObject answer = new JSONObject();
        answer.put("description", text);
        return answer;
    }

    /** One page of a list; "total" is the page count, and a page past the last is refused. */
    static JSONObject page(JSONArray all, JSONObject body) {
        int size = body.getIntValue("pageSize");
        int index = body.getIntValue("pageIndex");
        if (size < 1 || index < 1) {
            throw new ApiError("012", "参数错误");
        }
        int total = (all.size() + size - 1) / size;
        if (index > total) {
            throw new ApiError("006", "操作失败，请求页数大于总页数");
        }
        JSONObject answer = new JSONObject();
        answer.put("page", index);
        answer.put("total", total);
        answer.put("list", new JSONArray(new ArrayList<>(all.subList((index - 1) * size, Math.min(all.size(), index * size)))));
        return answer;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    /** Runs on its own: the port is the system property stub.port, 8080 without it. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.getInteger("stub.port", 8080)).start();
        System.out.println("stub server listening on " + server.host());
    }
}
