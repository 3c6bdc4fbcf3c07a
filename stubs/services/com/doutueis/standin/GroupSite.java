// Stand-in for the image group site (http://www.bbsnet.com/<name>.html, read by GroupMoreActivity with Jsoup)
// and the image host its pages and GroupFragment's built-in list name (http://wx4.sinaimg.cn/mw690/<file>).
// stubs/hosts points both host names at one loopback address; pages list the files of the directory it is given.
package com.doutueis.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class GroupSite {

    private static final String IMAGE_URL = "http://wx4.sinaimg.cn/mw690/";
    private static GroupSite running;

    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private volatile Path imagesDir;

    private GroupSite() throws IOException {
        HttpServer server = Serve.http("www.bbsnet.com", 80);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the site once per JVM; each call points it at imagesDir and forgets earlier failPage calls. */
    public static synchronized GroupSite start(Path imagesDir) throws IOException {
        if (running == null) {
            running = new GroupSite();
        }
        running.imagesDir = imagesDir;
        running.failing.clear();
        return running;
    }

    /** The page /<name>.html answers 500 from now on. */
    public GroupSite failPage(String name) {
        failing.add(name);
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/mw690/")) {
            String file = path.substring("/mw690/".length());
            Path image = imagesDir.resolve(file);
            if (file.isEmpty() || file.contains("/") || !Files.isRegularFile(image)) {
                Serve.text(exchange, 404, "not found");
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file);
            Serve.answer(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(image));
        } else if (path.matches("/[^/]+\\.html")) {
            String name = path.substring(1, path.length() - ".html".length());
            if (failing.contains(name)) {
                Serve.text(exchange, 500, "failed");
                return;
            }
            Serve.answer(exchange, 200, "text/html; charset=utf-8", page(name).getBytes(StandardCharsets.UTF_8));
        } else {
            Serve.text(exchange, 404, "not found");
        }
    }

    private String page(String name) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(name)).append("</title></head><body><div class=\"context\"><h1>")
                .append(escape(name)).append("</h1><div id=\"post_content\">\n");
        for (String file : files()) {
            html.append("<p><img src=\"").append(escape(IMAGE_URL + file)).append("\" title=\"").append(escape(name))
                    .append("\" alt=\"").append(escape(file)).append("\"></p>\n");
        }
        return html.append("</div></div></body></html>\n").toString();
    }

    private Iterable<String> files() throws IOException {
        try (Stream<Path> list = Files.list(imagesDir)) {
            return list.filter(Files::isRegularFile).map(p -> p.getFileName().toString()).sorted()
                    .collect(Collectors.toList());
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
