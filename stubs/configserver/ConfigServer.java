// Stand-in for the app's config server (the app maker's get_vodcall.php, which can't be had).
// It serves GET /asdfghjkl/get_vodcall.php?packagename=P on 127.0.0.1 from a JSON data file that
// holds each package's config entries: {"success":1,"data":[...]} for a package it has entries
// for, {"success":0} for any other. Any other path gets a plain-text 404.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigServer {

    public static final String PATH = "/asdfghjkl/get_vodcall.php";

    private final HttpServer server;

    /** Starts serving dataFile on 127.0.0.1 at port, or at a free port when port is 0. */
    public ConfigServer(final Path dataFile, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!exchange.getRequestURI().getPath().equals(PATH)) {
                    send(exchange, 404, "text/plain", "Not found");
                    return;
                }
                try {
                    JSONObject packages = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
                    JSONObject reply = new JSONObject();
                    String packageName = packageName(exchange.getRequestURI().getRawQuery());
                    if (packageName != null && packages.has(packageName)) {
                        reply.put("success", 1);
                        reply.put("data", packages.getJSONArray(packageName));
                    } else {
                        reply.put("success", 0);
                    }
                    send(exchange, 200, "application/json", reply.toString());
                } catch (JSONException e) {
                    send(exchange, 500, "text/plain", "Bad data file: " + e.getMessage());
                }
            }
        });
        server.start();
    }

    /** The address the app's config.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private static String packageName(String query) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals("packagename")) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
