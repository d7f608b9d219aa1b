/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server (the JDK's) that
 * answers the app's routes with JSON computed from data.json beside this file and from each
 * request's parameters. Every request names its route in the parameter "r".
 * Run alone: java server.ApiServer [port]; tests start it in-process with ApiServer.start(0).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ApiServer implements HttpHandler {

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new Gson();

    private ApiServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("api server at " + server.url());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        JsonElement answer = answer(params.get("r"), params);
        byte[] body = (answer == null ? "{\"status\":404}" : gson.toJson(envelope(answer))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to one route, or null for a route or item the server does not know. */
    private JsonElement answer(String route, Map<String, String> p) {
        if (route == null) {
            return null;
        }
        switch (route) {
            case "home/agg-class":
                return data.get("categories");
            case "goods/list":
                return goodsList(p);
            case "home/channels":
                return data.get("channels");
            case "home/hot-words":
                return data.get("hot_words");
            case "home/float-ad":
                return data.get("float_ad");
            case "ddq/rounds":
                return rounds();
            case "ddq/goods":
                return roundGoods(p);
            default:
                return null;
        }
    }

    /**
     * The goods of a channel (cid), whose titles hold a keyword, or that cost at most max_price, in
     * an order (default, new, sales, price), one page of them.
     */
    private JsonObject goodsList(Map<String, String> p) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            if ((p.containsKey("cid") && !p.get("cid").equals(item.get("cid").getAsString()))
                    || (p.containsKey("keyword") && !item.get("title").getAsString().contains(p.get("keyword")))
                    || (p.containsKey("max_price") && number(item, "price") > Double.parseDouble(p.get("max_price")))) {
                continue;
            }
            goods.add(item);
        }
        String order = p.containsKey("order") ? p.get("order") : "default";
        if (order.equals("sales")) {
            goods.sort(Comparator.comparingDouble((JsonObject item) -> number(item, "sell_num")).reversed());
        } else if (order.equals("price")) {
            goods.sort(Comparator.comparingDouble((JsonObject item) -> number(item, "price")));
        } else if (order.equals("new")) {
            goods.sort(Comparator.comparing((JsonObject item) -> item.get("added").getAsString()).reversed());
        }
        return page(goods, p);
    }

    /** The rush-buy round hours: the goods' "round" hours, in order. */
    private List<Integer> roundHours() {
        TreeSet<Integer> hours = new TreeSet<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            hours.add(element.getAsJsonObject().get("round").getAsInt());
        }
        return new ArrayList<>(hours);
    }

    /** The running round by the server's clock: the latest round hour already begun. */
    private int currentHour() {
        int current = -1;
        for (int hour : roundHours()) {
            if (hour <= LocalTime.now().getHour()) {
                current = hour;
            }
        }
        return current;
    }

    private static String roundTime(int hour) {
        return LocalDate.now() + String.format(" %02d:00:00", hour);
    }

    /** Today's rounds, each with its status: 0 ended, 1 running, 2 not started. */
    private JsonArray rounds() {
        int current = currentHour();
        JsonArray rounds = new JsonArray();
        for (int hour : roundHours()) {
            JsonObject round = new JsonObject();
            round.addProperty("round", roundTime(hour));
            round.addProperty("round_show", String.format("%02d:00", hour));
            round.addProperty("status", hour < current ? 0 : hour == current ? 1 : 2);
            rounds.add(round);
        }
        return rounds;
    }

    /** The goods of the round "round" ("yyyy-MM-dd HH:mm:ss"), whether it has begun, and the running round. */
    private JsonObject roundGoods(Map<String, String> p) {
        int hour = Integer.parseInt(p.get("round").substring(11, 13));
        int current = currentHour();
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            if (element.getAsJsonObject().get("round").getAsInt() == hour) {
                list.add(element);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("current_round", roundTime(current));
        answer.addProperty("is_started", hour <= current ? 1 : 0);
        answer.add("list", list);
        return answer;
    }

    /** One page ("page" from 1, "size") of the items, with their total. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> p) {
        int page = Integer.parseInt(p.containsKey("page") ? p.get("page") : "1");
        int size = Integer.parseInt(p.containsKey("size") ? p.get("size") : "10");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("total", items.size());
        return answer;
    }

    private static double number(JsonObject item, String key) {
        return Double.parseDouble(item.get(key).getAsString());
    }

    private JsonObject envelope(JsonElement answer) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", 0);
        envelope.addProperty("server_time", System.currentTimeMillis() / 1000);
        envelope.add("data", answer);
        return envelope;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
