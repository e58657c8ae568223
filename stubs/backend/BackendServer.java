package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: serves the ApiService paths under
 * /api/ on 127.0.0.1:8089 from a JSON data file, stubs/backend.json unless the system property
 * backend.data names another. The file is read again for every request.
 */
public class BackendServer {
    public static final int PORT = 8089;
    /** Path, section of the data file, and the query key that picks an entry of that section. */
    private static final String[][] ROUTES = {
            {"v2/application/setting", "setting", "pakgeName"},
            {"v2/application/slider", "slider", "pakgeName"},
            {"v1/GetVideo/getAllPost", "posts", "pakgeName"},
            {"v2/applicationPost/getPostDiscraption", "descriptions", "postId"},
    };
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/api/", BackendServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", "UTF-8"));
        }
        JsonObject data;
        try (Reader reader = new FileReader(System.getProperty("backend.data", "stubs/backend.json"))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonElement answer = null;
        for (String[] route : ROUTES) {
            if (route[0].equals(path) && data.has(route[1])) {
                answer = data.getAsJsonObject(route[1]).get(query.getOrDefault(route[2], ""));
            }
        }
        if (path.equals("videos")) {
            answer = videos(data.getAsJsonArray("videos"), query);
        }
        byte[] body = (answer == null ? "{\"message\":\"Not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The videos whose title holds search (ignoring case), cut to limit and to the listed fields;
     * without videos in the data the answer has no list.
     */
    private static JsonObject videos(JsonArray all, Map<String, String> query) {
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        String search = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        List<String> fields = Arrays.asList(query.getOrDefault("fields", "id,title,thumbnail_url").split(","));
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonElement element : all == null ? new JsonArray() : all) {
            JsonObject video = element.getAsJsonObject();
            if (video.get("title").getAsString().toLowerCase(Locale.ROOT).contains(search) && total++ < limit) {
                JsonObject shown = new JsonObject();
                for (Map.Entry<String, JsonElement> field : video.entrySet()) {
                    if (fields.contains(field.getKey())) {
                        shown.add(field.getKey(), field.getValue());
                    }
                }
                list.add(shown);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", 1);
        answer.addProperty("total", total);
        answer.addProperty("has_more", total > limit);
        answer.addProperty("limit", limit);
        if (all != null) {
            answer.add("list", list);
        }
        return answer;
    }
}
