/*
 * Stand-in for the app's ad-config server, for this machine only (127.0.0.1).
 * Run: java stubs/server/AdServer.java PORT [apps.json]
 * POST api/ad_settings (app_id): answers the app's entry of apps.json as
 *   {"status":1,"response":[entry]}, or {"status":0,"response":[]} for an unknown id.
 * POST api/native_ad_click, api/video_ad_click, api/app_open_ad_click (app_id and counters):
 *   adds every posted counter to the app's totals, prints them and answers status 1.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class AdServer {
    private static final Map<String, Map<String, Long>> totals = new TreeMap<>();
    private static String apps;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/apps.json");
        apps = Files.readString(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/ad_settings", exchange -> {
            String entry = entryOf(form(exchange).get("app_id"));
            answer(exchange, entry == null ? "{\"status\":0,\"response\":[]}" : "{\"status\":1,\"response\":[" + entry + "]}");
        });
        for (String counter : new String[]{"native_ad_click", "video_ad_click", "app_open_ad_click"}) {
            server.createContext("/api/" + counter, exchange -> {
                Map<String, String> fields = form(exchange);
                String app = fields.remove("app_id");
                synchronized (totals) {
                    Map<String, Long> appTotals = totals.computeIfAbsent(app, k -> new TreeMap<>());
                    fields.forEach((name, value) -> appTotals.merge(counter + "." + name, Long.parseLong(value), Long::sum));
                    System.out.println("totals app " + app + ": " + appTotals);
                }
                answer(exchange, "{\"status\":1,\"response\":[]}");
            });
        }
        server.start();
        System.out.println("ad server on http://127.0.0.1:" + port + "/");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The JSON object that apps.json holds under the key "id", or null. */
    private static String entryOf(String id) {
        int key = id == null ? -1 : apps.indexOf("\"" + id + "\":");
        if (key < 0) {
            return null;
        }
        int start = apps.indexOf('{', key);
        int depth = 0;
        for (int i = start; i < apps.length(); i++) {
            char c = apps.charAt(i);
            if (c == '"') {
                i = apps.indexOf('"', i + 1);
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return apps.substring(start, i + 1);
            }
        }
        return null;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
