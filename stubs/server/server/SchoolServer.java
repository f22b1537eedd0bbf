/*
 * Stand-in for the school's server, which is not reachable here. It answers the app's form-encoded
 * POSTs (the request's own fields plus platform, device_id and tenant_id from KeyValueInterceptor)
 * with {status, errors, data}, computing each answer from the request and one school's data
 * (school.json beside this file). It also serves the pictures, pages and newsletter files that data
 * points at (see Placeholders). Tests and the start run it in-process (start/stop); main runs it
 * alone. Port: system property school.server.port (default 8802, as in res/values/config.xml
 * ServerBaseUrl); data: system property school.server.data (a file), else school.json on the class
 * path, else stubs/server/school.json under the working directory.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SchoolServer {

    public static final String PORT_PROPERTY = "school.server.port";
    public static final String DATA_PROPERTY = "school.server.data";
    public static final int DEFAULT_PORT = 8802;

    /** The sections whose notifications settings/notifications reports. */
    static final List<String> SECTIONS = Arrays.asList(
            "alerts", "calendars", "contacts", "links", "galleries", "maps", "news", "newsletters");

    private static final Set<String> ENDPOINTS = new HashSet<>(Arrays.asList(
            "sections", "welcomemessages", "device/new", "device/deregister",
            "news", "galleries", "galleries/show", "newsletters", "alerts", "links", "maps", "contacts",
            "calendar/events", "alertcategories", "newscategories", "newslettercategories",
            "settings/notifications",
            "settings/enable_notifications_for_section", "settings/disable_notifications_for_section",
            "settings/enable_notifications_for_section_categories",
            "settings/disable_notifications_for_section_categories"));

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int port;
    private final JsonObject data;
    /** Push token per device id (device/new). */
    private final Map<String, String> tokens = new HashMap<>();
    /** Per device id: section name to the ids of its categories switched off. */
    private final Map<String, Map<String, Set<Long>>> disabledCategories = new HashMap<>();
    /** Per device id: sections switched off as a whole. */
    private final Map<String, Set<String>> disabledSections = new HashMap<>();
    /** The fields of the last request per endpoint, for tests. */
    private final Map<String, Map<String, String>> lastRequests = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public SchoolServer() {
        this(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT), loadData());
    }

    public SchoolServer(int port, JsonObject data) {
        this.port = port;
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        final SchoolServer server = new SchoolServer();
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("School server stand-in listening at " + server.baseUrl());
    }

    public synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "school-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** http://127.0.0.1:port/ (the port bound, when started on port 0). */
    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + (http != null ? http.getAddress().getPort() : port) + "/";
    }

    /** The school's data, live: tests may change it between requests. */
    public JsonObject data() {
        return data;
    }

    public synchronized String tokenOf(String deviceId) {
        return tokens.get(deviceId);
    }

    /** The form and query fields of the last request to the endpoint, or null. */
    public synchronized Map<String, String> lastRequest(String endpoint) {
        return lastRequests.get(endpoint);
    }

    public static JsonObject loadData() {
        String path = System.getProperty(DATA_PROPERTY);
        try {
            InputStream in = path != null ? new FileInputStream(path) : SchoolServer.class.getResourceAsStream("/school.json");
            if (in == null && new File("stubs/server/school.json").isFile()) {
                in = new FileInputStream("stubs/server/school.json");
            }
            if (in == null) {
                throw new IllegalStateException("school.json not found; set -D" + DATA_PROPERTY + "=<file>");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> fields = parseForm(exchange.getRequestURI().getRawQuery());
            fields.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            if (path.startsWith("images/")) {
                String[] parts = path.split("/");
                List<Integer> size = new ArrayList<>();
                for (int i = 2; i < parts.length; i++) {
                    if (parts[i].matches("\\d{1,4}")) {
                        size.add(Math.max(1, Math.min(500, Integer.parseInt(parts[i]))));
                    }
                }
                int width = size.isEmpty() ? 64 : size.get(0);
                int height = size.size() < 2 ? width : size.get(1);
                respond(exchange, 200, "image/png", Placeholders.png(parts[1], width, height));
                return;
            }
            byte[] file = file(path);
            if (file != null) {
                respond(exchange, 200, path.startsWith("pages/") ? "text/html; charset=utf-8" : "application/pdf", file);
                return;
            }
            JsonObject answer = answer(path, fields);
            if (answer == null) {
                respond(exchange, 404, "text/plain; charset=utf-8",
                        ("Not found: /" + path).getBytes(StandardCharsets.UTF_8));
            } else {
                respond(exchange, 200, "application/json; charset=utf-8",
                        withServer(GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            respond(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void respond(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return fields;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    private String withServer(String text) {
        String base = baseUrl();
        return text.replace("{server}", base.substring(0, base.length() - 1));
    }

    /** A page (pages/<name>) or a newsletter document (files/<name>) named in the data, or null. */
    private byte[] file(String path) {
        if (path.startsWith("pages/") && data.getAsJsonObject("pages").has(path.substring(6))) {
            JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(path.substring(6));
            return Placeholders.html(page.get("title").getAsString(), withServer(page.get("body").getAsString()));
        }
        if (path.startsWith("files/")) {
            for (JsonElement element : data.getAsJsonArray("newsletters")) {
                JsonObject newsletter = element.getAsJsonObject();
                if (newsletter.get("link").getAsString().equals("{server}/" + path)) {
                    return Placeholders.pdf(data.getAsJsonObject("school").get("name").getAsString(),
                            newsletter.get("title").getAsString(), newsletter.get("description").getAsString());
                }
            }
        }
        return null;
    }

    // ---- The API

    /** A refused request: answered with status 0 and the message as its error. */
    private static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    synchronized JsonObject answer(String path, Map<String, String> fields) {
        if (!ENDPOINTS.contains(path)) {
            return null;
        }
        lastRequests.put(path, new LinkedHashMap<>(fields));
        try {
            String tenant = fields.get("tenant_id");
            if (tenant != null && !tenant.equals(data.getAsJsonObject("school").get("tenant_id").getAsString())) {
                throw new Refusal("Unknown school " + tenant);
            }
            switch (path) {
                case "sections":
                    return success(sections(fields.get("sections_data")));
                case "welcomemessages":
                    return success(welcomeMessage(fields.get("version")));
                case "device/new":
                    return success(registerDevice(fields));
                case "device/deregister":
                    return success(deregisterDevice(fields));
                case "news":
                    return success(page(news(), fields));
                case "galleries":
                    return success(page(galleries(), fields));
                case "galleries/show":
                    return success(galleryImages(fields));
                case "newsletters":
                    return success(page(newsletters(), fields));
                case "alerts":
                    return success(page(alerts(), fields));
                case "links":
                case "maps":
                case "contacts":
                    return success(page(items(path), fields));
                case "calendar/events":
                    return success(page(events(number(fields, "start", null), number(fields, "end", null)), fields));
                case "alertcategories":
                    return success(categories("alerts"));
                case "newscategories":
                    return success(categories("news"));
                case "newslettercategories":
                    return success(categories("newsletters"));
                case "settings/notifications":
                    return success(notificationSettings(device(fields)));
                default:
                    return success(changeNotifications(path, fields));
            }
        } catch (Refusal refusal) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 0);
            JsonArray errors = new JsonArray();
            errors.add(refusal.getMessage());
            answer.add("errors", errors);
            answer.add("data", JsonNull.INSTANCE);
            return answer;
        }
    }

    private static JsonObject success(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("errors", JsonNull.INSTANCE);
        answer.add("data", result);
        return answer;
    }

    /**
     * The drawer and dashboard lists in the data's order; a section with content gets as badge the
     * count of its items newer than the last-downloaded id the app sent for it (0 when not sent).
     */
    private JsonObject sections(String attachment) {
        Map<String, Long> lastIds = new HashMap<>();
        if (attachment != null) {
            try {
                for (JsonElement element : new JsonParser().parse(attachment).getAsJsonArray()) {
                    JsonObject entry = element.getAsJsonObject();
                    lastIds.put(entry.get("section_id_name").getAsString(),
                            entry.getAsJsonObject("data").get("last_downloaded_id").getAsLong());
                }
            } catch (RuntimeException e) {
                throw new Refusal("sections_data must be a list of {section_id_name, data: {last_downloaded_id}}");
            }
        }
        JsonObject result = new JsonObject();
        for (String list : new String[]{"drawer", "dashboard"}) {
            JsonArray items = new JsonArray();
            int order = 1;
            for (JsonElement element : data.getAsJsonObject("sections").getAsJsonArray(list)) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("order", order++);
                if ("section".equals(item.get("type").getAsString())) {
                    String name = item.getAsJsonObject("data").get("section_id_name").getAsString();
                    if (SECTIONS.contains(name) && data.has(name)) {
                        Long lastId = lastIds.get(name);
                        int badge = 0;
                        for (JsonElement content : data.getAsJsonArray(name)) {
                            if (content.getAsJsonObject().get("id").getAsLong() > (lastId == null ? 0 : lastId)) {
                                badge++;
                            }
                        }
                        item.addProperty("badge", badge);
                    }
                }
                items.add(item);
            }
            result.add(list, items);
        }
        return result;
    }

    /** The force-update message while the app's version is older than the data's latest_version. */
    private JsonObject welcomeMessage(String version) {
        JsonObject result = new JsonObject();
        JsonObject message = data.getAsJsonObject("welcome_message");
        if (message != null && (version == null
                || compareVersions(version, message.get("latest_version").getAsString()) < 0)) {
            JsonObject forceUpdate = new JsonObject();
            for (String key : new String[]{"id", "type", "title", "content", "halt"}) {
                forceUpdate.add(key, message.get(key));
            }
            result.add("force_update", forceUpdate);
        }
        return result;
    }

    private static int compareVersions(String a, String b) {
        String[] left = a.split("\\."), right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? leadingNumber(left[i]) : 0;
            int r = i < right.length ? leadingNumber(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private JsonObject registerDevice(Map<String, String> fields) {
        String device = fields.containsKey("device_id") ? fields.get("device_id") : fields.get("unique_id");
        String token = fields.get("token");
        if (device == null || device.isEmpty()) {
            throw new Refusal("device_id is required");
        }
        if (token == null || token.isEmpty()) {
            throw new Refusal("token is required");
        }
        String previous = tokens.put(device, token);
        JsonObject result = new JsonObject();
        result.addProperty("device_id", device);
        result.addProperty("token", token);
        result.addProperty("new", previous == null);
        return result;
    }

    private JsonObject deregisterDevice(Map<String, String> fields) {
        String device = fields.containsKey("unique_id") ? fields.get("unique_id") : device(fields);
        JsonObject result = new JsonObject();
        result.addProperty("device_id", device);
        result.addProperty("removed", tokens.remove(device) != null);
        return result;
    }

    private static String device(Map<String, String> fields) {
        String device = fields.get("device_id");
        if (device == null || device.isEmpty()) {
            throw new Refusal("device_id is required");
        }
        return device;
    }

    /** Copies of a section's items, in the data's order. */
    private List<JsonObject> items(String section) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(section)) {
            items.add(element.getAsJsonObject().deepCopy());
        }
        return items;
    }

    /** Copies of a section's items, highest id (newest) first. */
    private List<JsonObject> newestFirst(String section) {
        List<JsonObject> items = items(section);
        items.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return items;
    }

    private JsonObject category(String section, JsonElement id) {
        if (id != null) {
            for (JsonElement element : data.getAsJsonObject("categories").getAsJsonArray(section)) {
                if (element.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) {
                    return element.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    private List<JsonObject> news() {
        List<JsonObject> news = newestFirst("news");
        for (JsonObject item : news) {
            JsonObject category = category("news", item.remove("category_id"));
            item.addProperty("category_name", category == null ? "" : category.get("name").getAsString());
        }
        return news;
    }

    private List<JsonObject> galleries() {
        List<JsonObject> galleries = newestFirst("galleries");
        for (JsonObject gallery : galleries) {
            gallery.addProperty("total", gallery.remove("images").getAsJsonArray().size());
        }
        return galleries;
    }

    private JsonObject galleryImages(Map<String, String> fields) {
        long id = number(fields, "gallery_id", null);
        for (JsonElement element : data.getAsJsonArray("galleries")) {
            JsonObject gallery = element.getAsJsonObject();
            if (gallery.get("id").getAsLong() == id) {
                List<JsonObject> images = new ArrayList<>();
                for (JsonElement image : gallery.getAsJsonArray("images")) {
                    images.add(image.getAsJsonObject());
                }
                JsonObject result = new JsonObject();
                result.add("images", page(images, fields));
                return result;
            }
        }
        throw new Refusal("No gallery " + id);
    }

    private List<JsonObject> newsletters() {
        List<JsonObject> newsletters = newestFirst("newsletters");
        for (JsonObject newsletter : newsletters) {
            newsletter.remove("category_id");
        }
        return newsletters;
    }

    private List<JsonObject> alerts() {
        List<JsonObject> alerts = newestFirst("alerts");
        for (JsonObject alert : alerts) {
            JsonObject category = category("alerts", alert.remove("category_id"));
            alert.add("category", category == null ? JsonNull.INSTANCE : category);
        }
        return alerts;
    }

    /**
     * Events overlapping [start, end] (unix seconds), earliest first. The data gives each event's
     * day as days from today (and end_day for several days) with clock times in the default time
     * zone; all-day events run from midnight to the last second of their last day.
     */
    private List<JsonObject> events(long start, long end) {
        ZoneId zone = TimeZone.getDefault().toZoneId();
        LocalDate today = LocalDate.now(zone);
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject item : items("calendars")) {
            LocalDate firstDay = today.plusDays(item.get("day").getAsLong());
            LocalDate lastDay = item.has("end_day") ? today.plusDays(item.get("end_day").getAsLong()) : firstDay;
            boolean allDay = item.has("allDay") && item.get("allDay").getAsBoolean();
            long from = allDay ? firstDay.atStartOfDay(zone).toEpochSecond()
                    : firstDay.atTime(LocalTime.parse(item.get("start_time").getAsString())).atZone(zone).toEpochSecond();
            long to = allDay ? lastDay.plusDays(1).atStartOfDay(zone).toEpochSecond() - 1
                    : lastDay.atTime(LocalTime.parse(item.get("end_time").getAsString())).atZone(zone).toEpochSecond();
            if (to < start || from > end) {
                continue;
            }
            JsonObject event = new JsonObject();
            event.add("id", item.get("id"));
            event.add("title", item.get("title"));
            for (String text : new String[]{"description", "where", "color"}) {
                event.addProperty(text, item.has(text) ? item.get(text).getAsString() : "");
            }
            event.addProperty("allDay", allDay);
            event.addProperty("start", from);
            event.addProperty("end", to);
            events.add(event);
        }
        events.sort((a, b) -> Long.compare(a.get("start").getAsLong(), b.get("start").getAsLong()));
        return events;
    }

    private JsonArray categories(String section) {
        return data.getAsJsonObject("categories").getAsJsonArray(section).deepCopy();
    }

    private Set<Long> disabledCategories(String device, String section) {
        Map<String, Set<Long>> sections = disabledCategories.computeIfAbsent(device, key -> new HashMap<>());
        return sections.computeIfAbsent(section, key -> new TreeSet<>());
    }

    private Set<String> disabledSections(String device) {
        return disabledSections.computeIfAbsent(device, key -> new HashSet<>());
    }

    /** Per section: whether the device switched it off and which of its categories it switched off. */
    private JsonObject notificationSettings(String device) {
        JsonObject result = new JsonObject();
        for (String section : SECTIONS) {
            JsonObject state = new JsonObject();
            state.addProperty("disabled", disabledSections(device).contains(section));
            JsonArray ids = new JsonArray();
            for (Long id : disabledCategories(device, section)) {
                ids.add(id);
            }
            state.add("disabled_categories_ids", ids);
            result.add(section, state);
        }
        return result;
    }

    /** settings/{enable,disable}_notifications_for_section[_categories]: section_name [, categories_ids]. */
    private JsonPrimitive changeNotifications(String path, Map<String, String> fields) {
        String device = device(fields);
        boolean disable = path.startsWith("settings/disable_");
        String section = fields.get("section_name");
        if (!path.endsWith("_categories")) {
            if (!SECTIONS.contains(section)) {
                throw new Refusal("Unknown section " + section);
            }
            if (disable) {
                disabledSections(device).add(section);
            } else {
                disabledSections(device).remove(section);
            }
            return new JsonPrimitive(true);
        }
        if (section == null || !data.getAsJsonObject("categories").has(section)) {
            throw new Refusal("Section " + section + " has no categories");
        }
        String idList = fields.get("categories_ids");
        if (idList == null || idList.replaceAll("[\\[\\]\\s]", "").isEmpty()) {
            throw new Refusal("categories_ids is required");
        }
        List<Long> ids = new ArrayList<>();
        for (String id : idList.replaceAll("[\\[\\]\\s]", "").split(",")) {
            JsonPrimitive value;
            try {
                value = new JsonPrimitive(Long.parseLong(id));
            } catch (NumberFormatException e) {
                throw new Refusal("categories_ids must be ids separated by commas");
            }
            if (category(section, value) == null) {
                throw new Refusal("Unknown category " + id + " of " + section);
            }
            ids.add(value.getAsLong());
        }
        if (disable) {
            disabledCategories(device, section).addAll(ids);
        } else {
            disabledCategories(device, section).removeAll(ids);
        }
        return new JsonPrimitive(true);
    }

    /** The items from offset (default 0), at most limit of them (default all). */
    private static JsonArray page(List<JsonObject> items, Map<String, String> fields) {
        long offset = Math.min(items.size(), Math.max(0, number(fields, "offset", 0L)));
        long limit = Math.min(items.size(), Math.max(0, number(fields, "limit", (long) items.size())));
        JsonArray page = new JsonArray();
        for (JsonObject item : items.subList((int) offset, (int) Math.min(offset + limit, items.size()))) {
            page.add(item);
        }
        return page;
    }

    /** A whole-number field; without a fallback the field is required. */
    private static long number(Map<String, String> fields, String name, Long fallback) {
        String value = fields.get(name);
        if (value == null || value.isEmpty()) {
            if (fallback == null) {
                throw new Refusal(name + " is required");
            }
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(name + " must be a whole number");
        }
    }
}
