// Stand-in for the feedback service that FeedbackManager posts to at http://feedback.example/feedback
// (stubs/hosts points feedback.example at a loopback address): form-urlencoded userId and content, answers 200 "ok".
package com.doutueis.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FeedbackService {

    /** One received feedback. */
    public static final class Entry {
        public final String userId;
        public final String content;

        Entry(String userId, String content) {
            this.userId = userId;
            this.content = content;
        }
    }

    private static FeedbackService running;

    private final List<Entry> received = new CopyOnWriteArrayList<>();

    private FeedbackService() throws IOException {
        HttpServer server = Serve.http("feedback.example", 80);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the service once per JVM; each call empties the received list. */
    public static synchronized FeedbackService start() throws IOException {
        if (running == null) {
            running = new FeedbackService();
        }
        running.received.clear();
        return running;
    }

    /** The feedback stored so far, oldest first. */
    public List<Entry> received() {
        return received;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/feedback")) {
            Serve.text(exchange, 404, "not found");
            return;
        }
        if (!exchange.getRequestMethod().equals("POST")) {
            Serve.text(exchange, 405, "method not allowed");
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String content = form.get("content");
        if (content == null || content.isEmpty()) {
            Serve.text(exchange, 400, "empty content");
            return;
        }
        received.add(new Entry(form.get("userId"), content));
        Serve.text(exchange, 200, "ok");
    }
}
