/*
 * Stand-in for the app's two API servers, api.unionportal.example:8080 and api.news.example:8080,
 * which can't be had here. One small HTTP server answers both hosts from its own data file
 * (api-data.json beside it): it filters, groups, pages and looks up, and wraps each answer in the
 * envelope that the app's models read (code, success, msg, data). The app reaches it as an HTTP proxy
 * (http.proxyHost / http.proxyPort pointed at this machine), so the URLs in the app stay as written.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ApiServer {
    private static final String PORTAL = "api.unionportal.example/public/index.php/";
    private static final String NEWS = "api.news.example/public/index.php/";

    private final HttpServer server;
    private final JsonObject data;

    private ApiServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                ApiServer.class.getResourceAsStream("api-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the loopback port given (0 for a free one). */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> params = new HashMap<>();
        parse(uri.getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JsonObject answer = answer(uri.getHost() + uri.getPath(), params);
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case PORTAL + "api/Advertising/getPic":
                return ok(toArray(page(list(data.getAsJsonArray("slides"), a -> true), p, "limit")));
            case PORTAL + "api/Columnpc/columnList":
                return ok(data.getAsJsonArray("columns"));
            case PORTAL + "appapi/Article/getArtByWeiba":
                return ok(wrap("list", groups(Integer.parseInt(p.getOrDefault("limit", "8")))));
            case PORTAL + "appapi/Article/getArtByColumn":
                String weibaId = p.getOrDefault("weiba_id", "");
                return ok(wrap("data", shape(page(articles(a -> weibaId.equals(str(a, "weiba_id"))), p, "limit"), "image_url")));
            case NEWS + "appapi/UserManage/getBinzhouContentDetail":
                return detail(p.getOrDefault("post_id", ""));
            case NEWS + "appapi/Search/searchTH":
                String key = p.getOrDefault("key", "");
                return ok(shape(page(articles(a -> str(a, "title").contains(key)), p, "count"), "thumb"));
            case NEWS + "appapi/UserManage/getUserContentList":
                String uid = p.getOrDefault("uid", "");
                return ok(county(page(articles(a -> uid.equals(str(a, "uid"))), p, "limit")));
            default:
                return null;
        }
    }

    /** Articles of each column, at most limit a column, newest first. */
    private JsonArray groups(int limit) {
        JsonArray groups = new JsonArray();
        for (JsonElement column : data.getAsJsonArray("columns")) {
            JsonObject group = column.getAsJsonObject().deepCopy();
            String weibaId = str(group, "weiba_id");
            List<JsonObject> arts = articles(a -> weibaId.equals(str(a, "weiba_id")));
            group.add("art_list", shape(arts.subList(0, Math.min(limit, arts.size())), "thumb_weiba"));
            groups.add(group);
        }
        return groups;
    }

    private JsonObject detail(String postId) {
        List<JsonObject> found = articles(a -> postId.equals(str(a, "post_id")));
        if (found.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("success", false);
            error.addProperty("msg", "文章不存在");
            return error;
        }
        JsonObject article = found.get(0);
        String uid = str(article, "uid");
        JsonObject avatar = new JsonObject();
        avatar.addProperty("avatar", "//api.unionportal.example:8080/avatar/" + uid + ".png");
        JsonObject user = new JsonObject();
        user.addProperty("uname", data.getAsJsonObject("users").get(uid).getAsString());
        user.add("extend_attribute", avatar);
        JsonObject content = new JsonObject();
        content.addProperty("title", str(article, "title"));
        content.addProperty("post_time", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(article.get("post_time").getAsLong() * 1000)));
        content.addProperty("content", str(article, "content"));
        content.add("user", user);
        return ok(content);
    }

    /** Articles in the list shape of the app: post_id, title, post_time, read_count and a picture. */
    private static JsonArray shape(List<JsonObject> arts, String pictureKey) {
        JsonArray list = new JsonArray();
        for (JsonObject a : arts) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"post_id", "title", "post_time", "read_count"}) {
                item.addProperty(key, str(a, key));
            }
            item.addProperty(pictureKey, "//api.unionportal.example:8080/uploads/" + str(a, "post_id") + ".jpg");
            list.add(item);
        }
        return list;
    }

    /** Articles in the shape of the county lists: a list of pictures, time and content_type. */
    private static JsonArray county(List<JsonObject> arts) {
        JsonArray list = new JsonArray();
        for (JsonObject a : arts) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"post_id", "title", "read_count", "content_type"}) {
                item.addProperty(key, str(a, key));
            }
            item.addProperty("time", a.get("post_time").getAsLong());
            JsonArray pictures = new JsonArray();
            pictures.add("http://api.news.example:8080/uploads/" + str(a, "post_id") + ".jpg");
            item.add("image_url", pictures);
            list.add(item);
        }
        return list;
    }

    /** Articles that pass the filter, newest first. */
    private List<JsonObject> articles(Predicate<JsonObject> filter) {
        List<JsonObject> arts = list(data.getAsJsonArray("articles"), filter);
        arts.sort((a, b) -> Long.compare(b.get("post_time").getAsLong(), a.get("post_time").getAsLong()));
        return arts;
    }

    private static List<JsonObject> list(JsonArray array, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The page asked for by "page" (from 1), of the size asked for by sizeKey. */
    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> p, String sizeKey) {
        int size = Integer.parseInt(p.getOrDefault(sizeKey, "20"));
        int from = Math.max(0, (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static JsonObject wrap(String key, JsonElement list) {
        JsonObject object = new JsonObject();
        object.add(key, list);
        return object;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("success", true);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }
}
