// Shared helper of the service stand-ins in this package (no outside service of its own):
// binds a JDK HttpServer on the address the test JVM's hosts file (stubs/hosts) gives the service's
// host name, and writes one answer per exchange.
package com.doutueis.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

final class Serve {

    private Serve() {
    }

    static InetSocketAddress at(String host, int port) throws IOException {
        return new InetSocketAddress(InetAddress.getByName(host), port);
    }

    static HttpServer http(String host, int port) throws IOException {
        return HttpServer.create(at(host, port), 0);
    }

    static void text(HttpExchange exchange, int code, String body) throws IOException {
        answer(exchange, code, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void answer(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
