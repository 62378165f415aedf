// Stand-in for all of the app's servers (its REST API, the news and articles sites, the field-messages portal,
// the push-token, weather, video and image hosts and the database-update server) on one local HTTP server,
// told apart by the Host header. This file: start/stop, routing, the data folder, images and database updates.
//
// Data folder. GIVEN (read on every request; a missing file means no data):
//   regions.json          [{"id":1,"name":"Kyiv region"}]                       region ids and names (as in the app's DB)
//   dealers.json          [{"id":2,"name":"Agro dealer"}]                       dealers (distributors) an order may name
//   packagings.json       [{"id":3,"quantity":5}]                               packaging sizes (line total = count*price*quantity)
//   news.json             [{"id":1,"name":"..","text":"<p>..</p>","date":"01.02.2024","img":"a.jpg"}]  newest first
//   articles.json         same shape as news.json
//   fields.json           [{"id":"7","active":"1","culture":"2","region":"1","name":"..","date_create":"01.02.2024 10:00:00",..}]
//   field_messages.json   [{"id":"9","blog_id":"7","culture_id":"2","name":"..","preview_text":"..","text":"..","url":"..",..}]
//   videos.json           [{"id":1,"youtube_id":"abc","section_id":3,"title":"..","text":"..","culture_id":2,"product_id":null}]
//   weather/tokens.json   ["YOUR_WEATHER_API_TOKEN"]                            accepted v1 api tokens
//   weather/v1.json       [{"user":"st1","pass":"pw","reading":{"temp_c":"12.5",..,"davis_current_observation":{..}}}]
//   weather/accounts.json [{"public_key":"pk","private_key":"sk","station_ids":[1001]}]
//   weather/v2.json       {"1001":{"station_id":1001,"sensors":[{"data":[{"ts":"1700000000","temp":"68.0",..}]}]}}
//   images/<path>         image files, served as http://images.example/i/cat/<path> and /?img=/i/cat/<path>
//   db/version.json       {"majorVersion":1,"minorVersion":2}                   no file: 404, the app updates nothing
//   db/data.db            the database file handed out as http://dbupdate.example/database/default/data.db
// STORED (written by the server):
//   users.json            [{"id":1,"phone":"380501234567","password":"<sha-256 hex of phone:password>","email":"..",
//                           "full_name":"..","company":"..","region":1,"confirmed":true,"token":"..","sms_code":4821}]
//   sms_outbox.txt        one line per SMS code sent: "380501234567 4821"
//   orders.json           [{"id":1,"user_id":1,"region_id":1,"distributor_id":2,"comments":"..","email":"..","company":"..",
//                           "created_at":1700000000,"items":[{"product_id":5,"packaging_id":3,"count":2,"price":"10.0",
//                           "total_product_price":"100.0"}]}]
//   push_tokens.json      [{"token":"..","locale":"ua","os":"android"}]
//   subscriptions.json    [{"userToken":"..","fieldId":"7","deviceType":"Android"}]
//   excel/<name>.xlsx     generated spreadsheets, served as http://api.example/excel/<name>.xlsx
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final File dir;
    private final HttpServer http;
    private final ApiHost api = new ApiHost(this);
    private final Sites sites = new Sites(this);

    private StubServer(File dir, HttpServer http) {
        this.dir = dir;
        this.http = http;
    }

    public static StubServer start(File dataDir, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer server = new StubServer(dataDir, http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** args[0] = data folder, args[1] = port (default 80). */
    public static void main(String[] args) throws IOException {
        start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 80);
    }

    /** Requests are handled one at a time (no executor), so the stored files need no locking. */
    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            try {
                switch (host) {
                    case "api.example": api.handle(ex, path, q); break;
                    case "site.example": case "content-site.example": sites.content(ex, host, path, q); break;
                    case "portal.example": sites.portal(ex, path, q); break;
                    case "push.example": sites.push(ex, path, q); break;
                    case "weather-api.example": sites.weather(ex, path, q); break;
                    case "video-api.example": sites.video(ex, path, q); break;
                    case "images.example": image(ex, path, q); break;
                    case "dbupdate.example": dbUpdate(ex, path); break;
                    default: error(ex, 404, "Unknown host " + host);
                }
            } catch (RuntimeException e) {
                // missing or malformed parameters
                error(ex, 400, "Bad request: " + e);
            }
        } finally {
            ex.close();
        }
    }

    private void image(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String img = path.startsWith("/i/cat/") ? path : String.valueOf(q.get("img"));
        if (!img.startsWith("/i/cat/")) {
            error(ex, 404, "No image");
            return;
        }
        File file = new File(dir, "images/" + img.substring("/i/cat/".length()));
        String type = URLConnection.guessContentTypeFromName(file.getName());
        sendFile(ex, file, type != null ? type : "application/octet-stream");
    }

    private void dbUpdate(HttpExchange ex, String path) throws IOException {
        File version = new File(dir, "db/version.json");
        if (path.equals("/database/default/version") && version.isFile()) {
            JsonObject update = read("db/version.json", null).getAsJsonObject();
            update.addProperty("url", baseUrl(ex) + "database/default/data.db");
            send(ex, 200, update);
        } else if (path.equals("/database/default/data.db")) {
            sendFile(ex, new File(dir, "db/data.db"), "application/octet-stream");
        } else {
            error(ex, 404, "Not found");
        }
    }

    // ---- helpers shared by the hosts ----

    /** "http://<Host header>/", so generated links keep the host and port the client used. */
    static String baseUrl(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    JsonElement read(String name, JsonElement empty) {
        try {
            File file = new File(dir, name);
            return file.isFile() ? JsonParser.parseString(Files.readString(file.toPath())) : empty;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonArray list(String name) {
        return read(name, new JsonArray()).getAsJsonArray();
    }

    void save(String name, JsonElement data) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), GSON.toJson(data));
    }

    /** The first object of the list whose key has the given value (compared as text), or null. */
    static JsonObject find(JsonArray list, String key, Object value) {
        for (JsonElement e : list) {
            if (is(e.getAsJsonObject(), key, String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean is(JsonObject o, String key, String value) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsString().equals(value);
    }

    static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** The SingleError shape: {"status":"<code>","errors":"<message>"}. */
    static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", String.valueOf(code));
        body.addProperty("errors", message);
        send(ex, code, body);
    }

    /** Streams the file with its Content-Length, or answers 404 when it does not exist. */
    static void sendFile(HttpExchange ex, File file, String type) throws IOException {
        if (!file.isFile()) {
            error(ex, 404, "Not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, file.length());
        try (InputStream in = Files.newInputStream(file.toPath()); OutputStream out = ex.getResponseBody()) {
            in.transferTo(out);
        }
    }
}
