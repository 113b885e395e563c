/*
 * Stand-in for the HTTP library: a form-encoded POST sent with the platform's HttpURLConnection
 * on a thread of its own, answered on the main thread.
 */
package net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import netcommon.RequestPriority;
import neterror.RequestError;
import netlisteners.StringResponseListener;

public class HttpRequests {

    /**
     * This does nothing in the stub, unlike the library, which sets up its shared client here;
     * here each request opens its own connection instead.
     */
    public static void initialize(Context context) {
    }

    public static Request post(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;
        private final StringBuilder body = new StringBuilder();

        Request(String url) {
            this.url = url;
        }

        public Request addBodyParameter(String key, String value) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            return this;
        }

        public Request setPriority(RequestPriority priority) {
            // The priority is ignored in this stub, so each request starts at once on a new thread
            // rather than waiting in the library's queue ordered by priority.
            return this;
        }

        public Request build() {
            return this;
        }

        public void getAsString(StringResponseListener listener) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    String response = send();
                    mainThread.post(() -> listener.onResponse(response));
                } catch (IOException e) {
                    mainThread.post(() -> listener.onError(new RequestError(e)));
                }
            }).start();
        }

        private String send() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = connection.getInputStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
