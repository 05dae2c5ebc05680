// Stand-in for the controller SDK's push server (the endpoints of gaps/push.md §6), on 127.0.0.1.
package com.brisato.push.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers from what it is given: the server time, the push messages, the device id, the keymap
 * and its time, images by id and files by path (with Range). Every request is kept in requests.
 */
public final class LocalPushServer {
    public final HttpServer server;
    public volatile long serverTime;
    public volatile String countId;
    public volatile long keymapTime;
    public volatile byte[] keymap;
    public volatile byte[] platformApk;
    public final List<JSONObject> messages = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final Map<String, byte[]> images = Collections.synchronizedMap(new HashMap<String, byte[]>());
    public final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<String, byte[]>());
    /** Each request: "path" plus its form or query fields. */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public LocalPushServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests made to a path, oldest first. */
    public List<Map<String, String>> requestsTo(String path) {
        List<Map<String, String>> found = new ArrayList<Map<String, String>>();
        synchronized (requests) {
            for (Map<String, String> request : requests) {
                if (request.get("path").endsWith(path)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
        fields.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        fields.put("path", path);
        requests.add(fields);
        try {
            if (path.endsWith("/checkpushmessage")) {
                text(exchange, String.valueOf(serverTime));
            } else if (path.endsWith("/getpushmessage")) {
                JSONArray list = new JSONArray();
                synchronized (messages) {
                    for (JSONObject message : messages) {
                        list.put(message);
                    }
                }
                text(exchange, new JSONObject().put("msgCount", list.length()).put("msgList", list).toString());
            } else if (path.endsWith("/getCountId")) {
                text(exchange, new JSONObject().put("id", countId).toString());
            } else if (path.endsWith("/addOperationRecord")) {
                text(exchange, "ok");
            } else if (path.endsWith("/CheckControllerKeyMapUpdateTimeAction")) {
                text(exchange, new JSONObject().put("controllerKeyMapTime", keymapTime).toString());
            } else if (path.endsWith("/loadControllerKeyMap")) {
                send(exchange, keymap);
            } else if (path.endsWith("/findPlatformApkURL")) {
                send(exchange, platformApk);
            } else if (path.endsWith("/getpushimg") || path.endsWith("/getpushbigimg")) {
                send(exchange, images.get(fields.get("imgid")));
            } else {
                send(exchange, files.get(path));
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
        }
        exchange.close();
    }

    private static void text(HttpExchange exchange, String body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** A file, or the part that a "Range: bytes=a-b" header asks for (206). */
    private static void send(HttpExchange exchange, byte[] data) throws IOException {
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        int from = 0;
        int to = data.length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-");
            from = Integer.parseInt(bounds[0].trim());
            if (bounds.length > 1 && bounds[1].trim().length() > 0) {
                to = Math.min(to, Integer.parseInt(bounds[1].trim()));
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        int length = Math.max(0, to - from + 1);
        exchange.sendResponseHeaders(range != null ? 206 : 200, length == 0 ? -1 : length);
        OutputStream out = exchange.getResponseBody();
        out.write(data, from, length);
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        if (form == null || form.length() == 0) {
            return fields;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }
}
