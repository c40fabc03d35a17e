/*
 * Stand-in for the maker's promotion server, which can't be had here: serves sdk.json (beside this
 * file) over HTTP on 127.0.0.1 at a free port, for runs and tests to point ConstData.SdkUrl at.
 */
package promoserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class PromoServer {
    private final HttpServer server;

    private PromoServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving the document at url(); any other path answers 404. */
    public static PromoServer start() throws IOException {
        byte[] document;
        try (InputStream in = PromoServer.class.getResourceAsStream("sdk.json")) {
            document = in.readAllBytes();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sdk", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, document.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(document);
            }
        });
        server.start();
        return new PromoServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sdk";
    }

    public void stop() {
        server.stop(0);
    }
}
