// Stand-in for the VIP price config service that VipActivity asks at https://config.example/vip/master/bq
// (stubs/hosts points config.example at a loopback address). HTTPS with the key store the build makes
// (system property standin.keystore, default target/standin-tls.p12, PKCS12, password standin).
package com.doutueis.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PriceConfig {

    private static final char[] PASSWORD = "standin".toCharArray();
    private static PriceConfig running;

    private final HttpsServer server;
    private volatile String json;

    private PriceConfig() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("standin.keystore", "target/standin-tls.p12")))) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(Serve.at("config.example", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the service (once until stop()) and makes it answer these prices. */
    public static synchronized PriceConfig start(double month, double season, double year,
                                                 double originalMonth, double originalSeason, double originalYear)
            throws IOException, GeneralSecurityException {
        if (running == null) {
            running = new PriceConfig();
        }
        running.json = "{\"vipPrice\": {\"monthPrice\": " + month + ", \"seasonPrice\": " + season
                + ", \"yearPrice\": " + year + ", \"originalMonthPrice\": " + originalMonth
                + ", \"originalSeasonPrice\": " + originalSeason + ", \"originalYearPrice\": " + originalYear + "}}";
        return running;
    }

    /** Closes the port, so the config request fails. */
    public void stop() {
        synchronized (PriceConfig.class) {
            server.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/vip/master/bq")) {
            Serve.text(exchange, 404, "not found");
        } else if (!exchange.getRequestMethod().equals("GET")) {
            Serve.text(exchange, 405, "method not allowed");
        } else {
            Serve.answer(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }
}
