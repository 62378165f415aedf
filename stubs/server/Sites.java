// Stand-in for the app's content servers: the news and articles sites (site.example, content-site.example), the
// field-messages portal (portal.example), the push-token registry (push.example), the weather-station API v1 and v2
// (weather-api.example) and the video API (video-api.example). Data folder layout: see StubServer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static server.StubServer.error;
import static server.StubServer.find;
import static server.StubServer.is;
import static server.StubServer.send;

class Sites {

    private final StubServer server;

    Sites(StubServer server) {
        this.server = server;
    }

    /** GET /api/?p=..&row=&rows= (a page of the list) and GET /api/?id=N (one post): news on site.example, articles on content-site.example. */
    void content(HttpExchange ex, String host, String path, Map<String, String> q) throws IOException {
        JsonArray all = server.list(host.equals("site.example") ? "news.json" : "articles.json");
        if (!path.equals("/api/")) {
            error(ex, 404, "Not found");
        } else if (q.containsKey("id")) {
            JsonObject post = find(all, "id", q.get("id"));
            if (post == null) {
                error(ex, 404, "No post " + q.get("id"));
            } else {
                send(ex, 200, post);
            }
        } else {
            int from = Math.min(all.size(), Integer.parseInt(q.getOrDefault("row", "0")));
            int to = Math.min(all.size(), from + Integer.parseInt(q.getOrDefault("rows", String.valueOf(all.size()))));
            JsonArray page = new JsonArray();
            for (int i = from; i < to; i++) {
                page.add(all.get(i));
            }
            send(ex, 200, page);
        }
    }

    void portal(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        switch (path) {
            case "/api/v1/fields/list.json":
                send(ex, 200, items(server.list("fields.json"), "region", q.get("regionId"), "culture", q.get("cultureId")));
                break;
            case "/api/v1/fields/messageFields.json":
                send(ex, 200, items(server.list("field_messages.json"), "blog_id", q.get("fieldId"), null, null));
                break;
            case "/api/v1/fields/element.json":
                JsonObject message = find(server.list("field_messages.json"), "id", q.get("messageId"));
                if (message == null) {
                    error(ex, 404, "No message " + q.get("messageId"));
                } else {
                    send(ex, 200, message);
                }
                break;
            case "/api/v1/subscribefields/addSubscriber.json":
            case "/api/v1/subscribefields/deleteSubscriber.json":
                if (q.get("userToken") == null || q.get("fieldId") == null) {
                    error(ex, 400, "userToken and fieldId are required");
                    return;
                }
                JsonArray subscriptions = server.list("subscriptions.json");
                JsonArray kept = new JsonArray();
                for (JsonElement e : subscriptions) {
                    JsonObject s = e.getAsJsonObject();
                    if (!is(s, "userToken", q.get("userToken")) || !is(s, "fieldId", q.get("fieldId"))) {
                        kept.add(s);
                    }
                }
                if (path.endsWith("addSubscriber.json")) {
                    JsonObject s = new JsonObject();
                    s.addProperty("userToken", q.get("userToken"));
                    s.addProperty("fieldId", q.get("fieldId"));
                    s.addProperty("deviceType", q.get("deviceType"));
                    kept.add(s);
                }
                server.save("subscriptions.json", kept);
                JsonObject ok = new JsonObject();
                ok.addProperty("status", "ok");
                send(ex, 200, ok);
                break;
            default:
                error(ex, 404, "Not found");
        }
    }

    /** {"items":[the elements matching both filters],"count":n}; a null key means no second filter. */
    private static JsonObject items(JsonArray all, String key1, String value1, String key2, String value2) {
        JsonArray items = new JsonArray();
        for (JsonElement e : all) {
            if (is(e.getAsJsonObject(), key1, value1) && (key2 == null || is(e.getAsJsonObject(), key2, value2))) {
                items.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("count", items.size());
        return result;
    }

    /** POST /newpushtoken/?token=&locale=&os= stores the token (one entry per token). */
    void push(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (!path.equals("/newpushtoken/")) {
            error(ex, 404, "Not found");
            return;
        }
        if (q.get("token") == null || q.get("token").isEmpty()) {
            error(ex, 400, "token is required");
            return;
        }
        JsonArray tokens = server.list("push_tokens.json");
        JsonObject entry = find(tokens, "token", q.get("token"));
        if (entry == null) {
            entry = new JsonObject();
            tokens.add(entry);
        }
        entry.addProperty("token", q.get("token"));
        entry.addProperty("locale", q.get("locale"));
        entry.addProperty("os", q.get("os"));
        server.save("push_tokens.json", tokens);
        JsonObject ok = new JsonObject();
        ok.addProperty("success", true);
        send(ex, 200, ok);
    }

    void weather(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.equals("/v1/NoaaExt.json")) {
            JsonObject station = find(server.list("weather/v1.json"), "user", q.get("user"));
            if (!contains(server.list("weather/tokens.json"), q.get("apiToken"))) {
                error(ex, 401, "Invalid api token");
            } else if (station == null || !is(station, "pass", q.get("pass"))) {
                error(ex, 401, "Invalid user or password");
            } else {
                send(ex, 200, station.get("reading"));
            }
        } else if (path.startsWith("/v2/current/")) {
            String stationId = path.substring("/v2/current/".length());
            JsonObject account = find(server.list("weather/accounts.json"), "public_key", q.get("api-key"));
            JsonElement reading = server.read("weather/v2.json", new JsonObject()).getAsJsonObject().get(stationId);
            if (account == null || !hmacSha256Hex(account.get("private_key").getAsString(), "api-key" + q.get("api-key")
                    + "station-id" + stationId + "t" + q.get("t")).equals(q.get("api-signature"))) {
                error(ex, 401, "Invalid api-key or api-signature");
            } else if (!contains(account.getAsJsonArray("station_ids"), stationId)) {
                error(ex, 403, "Station " + stationId + " is not open to this api-key");
            } else if (reading == null) {
                error(ex, 404, "No station " + stationId);
            } else {
                send(ex, 200, reading);
            }
        } else {
            error(ex, 404, "Not found");
        }
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String hmacSha256Hex(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * /api/v1/youtube-videos?cultureID=&productID=&sectionID= (cultureID "null" = no culture, sectionID 0 = any),
     * .../products?sectionID= (distinct product ids) and .../cultures (distinct culture ids of section 3, null included).
     */
    void video(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement e : server.list("videos.json")) {
            JsonObject video = e.getAsJsonObject();
            JsonElement culture = video.get("culture_id") == null ? JsonNull.INSTANCE : video.get("culture_id");
            boolean cultureOk = !q.containsKey("cultureID") || ("null".equals(q.get("cultureID"))
                    ? culture.isJsonNull() : is(video, "culture_id", q.get("cultureID")));
            boolean productOk = !q.containsKey("productID") || is(video, "product_id", q.get("productID"));
            boolean sectionOk = !q.containsKey("sectionID") || "0".equals(q.get("sectionID"))
                    || is(video, "section_id", q.get("sectionID"));
            JsonObject entry = new JsonObject();
            if (path.equals("/api/v1/youtube-videos") && cultureOk && productOk && sectionOk) {
                result.add(video);
            } else if (path.equals("/api/v1/youtube-videos/products") && sectionOk
                    && video.get("product_id") != null && !video.get("product_id").isJsonNull()) {
                entry.add("product_id", video.get("product_id"));
            } else if (path.equals("/api/v1/youtube-videos/cultures") && is(video, "section_id", "3")) {
                entry.add("culture_id", culture);
            }
            if (entry.size() > 0 && !result.contains(entry)) {
                result.add(entry);
            }
        }
        if (!path.matches("/api/v1/youtube-videos(/products|/cultures)?")) {
            error(ex, 404, "Not found");
        } else {
            send(ex, 200, result);
        }
    }
}
