/*
 * Runs HTTP requests with HttpURLConnection on a shared cached thread pool, then posts the result
 * to the main looper. Each instance keeps its own headers, which are added to every request it
 * sends. Whether a body is present decides between POST and GET. Any status other than 200, and
 * any exception, yields a null answer, so a listener cannot tell these failures apart. Answers are
 * decoded as UTF-8.
 */
package com.zalvonix.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP 请求：在后台线程收发，应答在主线程交给监听者；网络失败时应答为 null。
 */
public class HttpProvider {
    private static final Logger LOG = LoggerFactory.getLogger(HttpProvider.class);
    private static final String CHARSET = "utf-8";
    /**
     * In milliseconds, applied separately to connecting and to reading.
     */
    private static final int TIMEOUT = 15000;
    /**
     * Shared by every instance. A cached pool starts a thread for each concurrent request and
     * reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Listeners always run on the main thread through this handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Insertion-ordered; setting the same name again replaces its value.
     */
    private final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

    public interface RespStringListener {
        void onResp(String resp);
    }

    /**
     * 之后每个请求都带上的 HTTP 头；值为 null 时不发送
     */
    public HttpProvider setHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public void get(String url, RespStringListener listener) {
        request(url, null, null, listener);
    }

    public void post(String url, String body, RespStringListener listener) {
        // The string is encoded as UTF-8 and labelled as JSON.
        request(url, "application/json; charset=utf-8", body.getBytes(java.nio.charset.StandardCharsets.UTF_8), listener);
    }

    public void post(String url, String contentType, byte[] body, RespStringListener listener) {
        request(url, contentType, body, listener);
    }

    private void request(final String url, final String contentType, final byte[] body,
                         final RespStringListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final String resp = execute(url, contentType, body);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reached for every request, failed or not, because execute turns
                        // exceptions into null.
                        listener.onResp(resp);
                    }
                });
            }
        });
    }

    private String execute(String url, String contentType, byte[] body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A body makes this a POST; without one, HttpURLConnection's default GET is used.
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            // Any status but 200, such as 204 or 404, is handled like a network failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LOG.warn("{} answered {}", url, conn.getResponseCode());
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the response declares.
            return buf.toString(CHARSET);
        } catch (Exception e) {
            LOG.warn("request to {} failed: {}", url, e.toString());
            return null;
        } finally {
            if (conn != null) {
                // Runs on success and on every failure path.
                conn.disconnect();
            }
        }
    }
}
