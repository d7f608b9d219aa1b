/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server (the JDK's) that
 * answers the app's routes with JSON computed from data.json beside this file and from each
 * request's parameters. Every request names its route in the parameter "r". Pictures named in data.json
 * (img/<kind>/...) are answered as addresses on this server, which serves each kind's placeholder file.
 * Run alone: java server.ApiServer [port]; tests start it in-process with ApiServer.start(0).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class ApiServer implements HttpHandler {

    private final HttpServer http;
    private final JsonObject data;
    /** data.json as text, to tell the picture paths it names */
    private final String dataText;
    private final Gson gson = new Gson();
    /** the placeholder file beside this class for each picture kind, the folder under img/ */
    private static final Map<String, String> PICTURES = new HashMap<>();
    static {
        PICTURES.put("goods", "goods.png");
        PICTURES.put("icon", "icon.png");
        PICTURES.put("nine", "icon.png");
        PICTURES.put("shop", "icon.png");
        PICTURES.put("banner", "banner.png");
        PICTURES.put("ad", "banner.png");
        PICTURES.put("user", "avatar.png");
    }
    /** each user's favourite goods ids, taken from data.json on first use, changed by deletes */
    private final Map<String, List<String>> favorites = new HashMap<>();

    private ApiServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        dataText = data.toString();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.createContext("/page/", this::htmlPage);
        http.createContext("/img/", this::picture);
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
        // the address the client reached this server at, for answers that are addresses on it
        params.put("Host", exchange.getRequestHeaders().getFirst("Host"));
        JsonElement answer = answer(params.get("r"), params);
        // picture paths (img/...) become addresses on this server
        byte[] body = (answer == null ? "{\"status\":404}" : gson.toJson(envelope(answer)).replace("\"img/", "\"http://" + params.get("Host") + "/img/"))
                .getBytes(StandardCharsets.UTF_8);
        send(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8", body);
    }

    /** Answers with the status and the body of its type. */
    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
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
            case "goods/detail":
                return goodsDetail(p.get("id"));
            case "editor/url":
                return new JsonPrimitive("http://" + p.get("Host") + "/page/editor");
            case "nine/navigation":
                return data.get("nine_navigation");
            case "nine/groups":
                return nineGroups();
            case "discount/categories":
                return data.get("discount_categories");
            case "discount/goods":
                return discountGoods(p);
            case "rank/categories":
                return rankCategories();
            case "user/login":
                return "".equals(p.get("user_name")) ? null : new JsonPrimitive(p.get("user_name"));
            case "collect/list":
                return favorites(p);
            case "collect/delete":
                return deleteFavorites(p);
            case "home/modules":
                return modules();
            case "home/pick-goods":
                return pickGoods(p);
            case "home/coupon-times":
                return couponTimes();
            case "ddq/rounds":
                return rounds();
            case "ddq/goods":
                return roundGoods(p);
            case "user/info":
                return userInfo(p.get("user_name"));
            case "app/version":
                return data.get("app_version");
            case "personal/page":
                return data.getAsJsonObject("pages").has(p.get("page")) ? new JsonPrimitive("http://" + p.get("Host") + "/page/" + p.get("page")) : null;
            case "search/categories":
                return searchCategories();
            case "search/related":
                return relatedWords(p.get("keyword"));
            default:
                return null;
        }
    }

    /** /page/<name>: a plain HTML page of data.json's pages entry (title and paragraphs); 404 for an unknown name. */
    private void htmlPage(HttpExchange exchange) throws IOException {
        JsonObject entry = data.getAsJsonObject("pages").getAsJsonObject(exchange.getRequestURI().getPath().substring("/page/".length()));
        if (entry == null) {
            notFound(exchange);
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h2>");
        html.append(entry.get("title").getAsString()).append("</h2>");
        for (JsonElement paragraph : entry.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(paragraph.getAsString()).append("</p>");
        }
        send(exchange, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** /img/<kind>/<name>: the kind's placeholder picture for a path that data.json names; 404 for any other. */
    private void picture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String[] parts = path.split("/");
        String file = parts.length == 3 ? PICTURES.get(parts[1]) : null;
        if (file == null || !dataText.contains("\"" + path + "\"")) {
            notFound(exchange);
            return;
        }
        byte[] body;
        try (InputStream in = ApiServer.class.getResourceAsStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            body = bytes.toByteArray();
        }
        send(exchange, 200, "image/png", body);
    }

    /** A user's name, logo and saved money; a name not in users has saved nothing. */
    private JsonObject userInfo(String name) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("name").getAsString().equals(name)) {
                JsonObject info = user.getAsJsonObject().deepCopy();
                info.remove("favorites");
                return info;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", name);
        info.addProperty("save_money", "0.00");
        return info;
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

    /** The goods with the id, its store in "dict"; null when there is none. */
    private JsonObject goodsDetail(String id) {
        JsonObject item = goodsById(id);
        if (item == null) {
            return null;
        }
        JsonObject goods = new JsonObject();
        for (String key : new String[]{"id", "goods_id", "title", "image", "price", "original_price", "is_tmall", "sell_num", "coupon_value"}) {
            goods.add(key, item.get(key));
        }
        JsonObject store = new JsonObject();
        store.add("shop_name", item.get("shop_name"));
        goods.add("dict", store);
        return goods;
    }

    /** The channels that have goods priced at most 9.9. */
    private JsonArray nineGroups() {
        JsonArray groups = new JsonArray();
        for (JsonElement channel : data.getAsJsonArray("channels")) {
            for (JsonElement goods : data.getAsJsonArray("goods")) {
                if (goods.getAsJsonObject().get("cid").equals(channel.getAsJsonObject().get("cid"))
                        && number(goods.getAsJsonObject(), "price") <= 9.9) {
                    groups.add(channel);
                    break;
                }
            }
        }
        return groups;
    }

    /** A channel's (cid) goods whose coupon takes at least a fifth off the original price, the biggest coupon first, one page. */
    private JsonObject discountGoods(Map<String, String> p) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("cid").getAsString().equals(p.get("cid")) && number(item, "coupon_value") >= 0.2 * number(item, "original_price")) {
                goods.add(item);
            }
        }
        goods.sort(Comparator.comparingDouble((JsonObject item) -> number(item, "coupon_value")).reversed());
        return page(goods, p);
    }

    /** 全部 (cid 0, all goods), then the channels. */
    private JsonArray rankCategories() {
        JsonObject all = new JsonObject();
        all.addProperty("cid", 0);
        all.addProperty("name", "全部");
        JsonArray categories = new JsonArray();
        categories.add(all);
        categories.addAll(data.getAsJsonArray("channels"));
        return categories;
    }

    /** A user's favourites that are still goods (list), and how many favourites the user has (total). */
    private JsonObject favorites(Map<String, String> p) {
        List<String> ids = favoriteIds(p.get("user_name"));
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject goods = goodsById(id);
            if (goods != null) {
                list.add(goods);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("total", ids.size());
        return answer;
    }

    /** Removes the favourites "ids" (comma-separated) and, when "invalid" is 1, those no longer goods. */
    private JsonObject deleteFavorites(Map<String, String> p) {
        List<String> ids = favoriteIds(p.get("user_name"));
        ids.removeAll(Arrays.asList(p.get("ids").split(",")));
        if ("1".equals(p.get("invalid"))) {
            ids.removeIf(id -> goodsById(id) == null);
        }
        return favorites(p);
    }

    private JsonObject goodsById(String id) {
        for (JsonElement item : data.getAsJsonArray("goods")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private List<String> favoriteIds(String name) {
        if (!favorites.containsKey(name)) {
            List<String> ids = new ArrayList<>();
            for (JsonElement user : data.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("name").getAsString().equals(name)) {
                    for (JsonElement id : user.getAsJsonObject().getAsJsonArray("favorites")) {
                        ids.add(id.getAsString());
                    }
                }
            }
            favorites.put(name, ids);
        }
        return favorites.get(name);
    }

    /** The pick page's modules; a module data item naming a shop_name lists that shop's goods. */
    private JsonArray modules() {
        JsonArray modules = data.getAsJsonArray("pick_modules").deepCopy();
        for (JsonElement module : modules) {
            for (JsonElement item : module.getAsJsonObject().getAsJsonArray("module_data")) {
                JsonObject moduleItem = item.getAsJsonObject();
                JsonArray goods = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("goods")) {
                    JsonObject g = element.getAsJsonObject();
                    if (g.get("shop_name").equals(moduleItem.get("shop_name"))) {
                        JsonObject brief = new JsonObject();
                        for (String key : new String[]{"id", "title", "image", "price", "coupon_value", "overdue"}) {
                            brief.add(key, g.get(key));
                        }
                        goods.add(brief);
                    }
                }
                moduleItem.add("goods_list", goods);
            }
        }
        return modules;
    }

    /** One page of the goods by sales, with saving: the sum of their coupon values. */
    private JsonObject pickGoods(Map<String, String> p) {
        Map<String, String> bySales = new HashMap<>(p);
        bySales.put("order", "sales");
        JsonObject answer = goodsList(bySales);
        long saving = 0;
        for (JsonElement item : answer.getAsJsonArray("list")) {
            saving += (long) number(item.getAsJsonObject(), "coupon_value");
        }
        answer.addProperty("saving", saving);
        return answer;
    }

    /** The money the coupons saved, per day goods were added: coupon value times sales. */
    private JsonObject couponTimes() {
        Map<String, Long> byDay = new TreeMap<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject g = element.getAsJsonObject();
            byDay.merge(g.get("added").getAsString(), (long) (number(g, "coupon_value") * number(g, "sell_num")), Long::sum);
        }
        JsonArray saving = new JsonArray();
        for (Map.Entry<String, Long> day : byDay.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("coupon_num", day.getValue());
            entry.addProperty("time", LocalDate.parse(day.getKey()).atStartOfDay(ZoneOffset.ofHours(8)).toEpochSecond());
            saving.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("total_saving", saving);
        return answer;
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

    /** The keywords the categories' entries search for (jump_type 1). */
    private JsonArray searchCategories() {
        JsonArray words = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            for (JsonElement entry : category.getAsJsonObject().getAsJsonArray("sub_class")) {
                if (entry.getAsJsonObject().get("jump_type").getAsInt() == 1) {
                    words.add(entry.getAsJsonObject().get("jump_value"));
                }
            }
        }
        return words;
    }

    /** The goods titles that contain the keyword. */
    private JsonArray relatedWords(String keyword) {
        JsonArray words = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("goods")) {
            JsonElement title = item.getAsJsonObject().get("title");
            if (title.getAsString().contains(keyword)) {
                words.add(title);
            }
        }
        return words;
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
