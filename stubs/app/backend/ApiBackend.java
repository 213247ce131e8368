/*
 * An in-memory HTTP server on loopback that imitates the app's REST backend, a chat service's
 * group calls and Google's geocoding. start binds the JDK HttpServer with a single root context.
 * handle parses the query and a JSON or form body into a Req, and dispatch picks the first
 * registered Route whose pattern and method both match, turning a Fail into its error status.
 * Every handler runs inside the synchronized dispatch on one store of named collections, where
 * insert gives each document a new hex _id, so later reads see what was posted.
 */
package app.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST backend ({@code https://api.app.example}, the 27 Retrofit interfaces under
 * {@code mobi.dalmetix.app.libraries.clouddao.retrofit}), for the Applozic REST calls of ChatGroupsApi
 * ({@code https://apps.applozic.com/rest/ws/...}) and for the Google geocoding call of GoogleMapsApi
 * ({@code https://maps.googleapis.com/maps/api/geocode/json}). An HTTP server on loopback keeping
 * everything in memory: what is posted is stored (with a new {@code _id} and {@code unique_id}) and is
 * what later reads, searches, counts and deletes see; OTP send/verify keeps one code per phone number
 * (the code that would go out by SMS is kept in {@link #sentOtp}); searches filter by the text and the
 * location sent. JSON field names are those of the app's DTO classes.
 * <p>
 * Run alone: {@code java app.backend.ApiBackend [port]}. The start command and tests call
 * {@link #start(int)} and point the app at it with the system properties {@code app.api.url},
 * {@code app.chat.url} and {@code app.maps.url} ({@link #useForApp()}).
 */
public final class ApiBackend {
    private static final JsonNodeFactory F = JsonNodeFactory.instance;
    public final ObjectMapper json = new ObjectMapper();
    private final Map<String, Map<String, ObjectNode>> store = new LinkedHashMap<>();
    /** phone number to the code sent by the last OTP request (what the SMS would carry). */
    public final Map<String, String> sentOtp = new LinkedHashMap<>();
    private final Map<String, String> otpRefs = new LinkedHashMap<>();
    /** How many requests came for each "METHOD /path" (for tests that count what the app asks). */
    public final Map<String, Integer> requests = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(0x5f00000000L);
    private final Random random = new Random();
    private HttpServer server;

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public static ApiBackend start(int port) throws IOException {
        ApiBackend backend = new ApiBackend();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        ApiBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's three Retrofit clients at this server. */
    public ApiBackend useForApp() {
        System.setProperty("app.api.url", url());
        System.setProperty("app.chat.url", url());
        System.setProperty("app.maps.url", url());
        System.setProperty("app.media.url", url());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** What the backend holds in one collection (for tests that check what the app sent). */
    public synchronized List<ObjectNode> stored(String name) {
        return new ArrayList<>(coll(name).values());
    }

    /** Stores a document the app itself never writes (a community's popup, made by its admins); returns it with its _id. */
    public synchronized ObjectNode store(String name, String json) throws IOException {
        return insert(name, this.json.readTree(json));
    }

    /** A chat group as the Applozic server holds it once the chat SDK has created it. */
    public synchronized ObjectNode addChatGroup(String clientGroupId, String name, String adminId) {
        ObjectNode group = F.objectNode().put("id", 1000 + coll("chatgroups").size()).put("clientGroupId", clientGroupId)
                .put("name", name).put("adminId", adminId).put("unreadCount", 0).put("type", 1);
        group.putArray("membersId").add(adminId);
        group.putArray("removedMembersId");
        coll("chatgroups").put(clientGroupId, group);
        return group;
    }

    // ---------------------------------------------------------------- requests

    /** One request: path parameters, query, JSON body, headers. */
    public static final class Req {
        public final Map<String, String> path = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public JsonNode body;
        public Map<String, List<String>> headers;

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        Double d(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : Double.valueOf(v);
        }
    }

    /** Thrown by a handler to answer with an error status. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Function<Req, Object> handler;

        Route(String method, String template, Function<Req, Object> handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{([a-z_]+)\\}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last))).append("/?");
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private void on(String method, String template, Function<Req, Object> handler) {
        routes.add(new Route(method, template, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            Req req = new Req();
            req.headers = exchange.getRequestHeaders();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    req.query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                byte[] bytes = in.readAllBytes();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (bytes.length > 0 && type != null && type.contains("form-urlencoded")) {
                    ObjectNode form = F.objectNode();
                    for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                    req.body = form;
                } else if (bytes.length > 0) {
                    req.body = json.readTree(bytes);
                }
            }
            result = dispatch(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), req);
        } catch (Fail f) {
            status = f.status;
            result = F.objectNode().put("status", "error").put("message", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            result = F.objectNode().put("status", "error").put("message", String.valueOf(e));
        }
        byte[] out = result == null ? new byte[0] : result instanceof byte[] ? (byte[]) result : json.writeValueAsBytes(result);
        exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    synchronized Object dispatch(String method, String path, Req req) {
        requests.merge(method + " " + path, 1, Integer::sum);
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method.equals(method)) continue;
            for (int i = 0; i < route.names.size(); i++) req.path.put(route.names.get(i), m.group(i + 1));
            return route.handler.apply(req);
        }
        throw new Fail(pathFound ? 405 : 404, "no endpoint " + method + " " + path);
    }

    // ---------------------------------------------------------------- store

    private Map<String, ObjectNode> coll(String name) {
        return store.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores a copy of doc under a new _id (and unique_id, used by share links), returns it. */
    private ObjectNode insert(String name, JsonNode doc) {
        ObjectNode copy = doc instanceof ObjectNode ? ((ObjectNode) doc).deepCopy() : F.objectNode();
        String id = Long.toHexString(ids.incrementAndGet());
        copy.put("_id", id);
        boolean shared = name.equals("avatars") || name.equals("causes") || name.equals("events") || name.equals("posts")
                || name.equals("communities");
        if (shared && !copy.hasNonNull("unique_id")) copy.put("unique_id", "s" + id);
        coll(name).put(id, copy);
        return copy;
    }

    /** A new card's chat id (applozic_id): its owner's chat user, the user id the app logs in to chat with. */
    private static ObjectNode chatId(ObjectNode card) {
        if (!card.hasNonNull("applozic_id") && card.hasNonNull("user_id")) card.put("applozic_id", text(card, "user_id"));
        return card;
    }

    private ObjectNode get(String name, String id) {
        ObjectNode doc = coll(name).get(id);
        if (doc == null) {
            for (ObjectNode d : coll(name).values()) if (id.equals(text(d, "unique_id"))) return d;
            throw new Fail(404, name + " " + id + " not found");
        }
        return doc;
    }

    private ObjectNode find(String id, String... names) {
        for (String name : names) {
            for (ObjectNode d : coll(name).values()) {
                if (id.equals(text(d, "_id")) || id.equals(text(d, "unique_id"))) return d;
            }
        }
        throw new Fail(404, id + " not found");
    }

    private ObjectNode update(String name, String id, JsonNode changes) {
        ObjectNode doc = get(name, id);
        if (changes instanceof ObjectNode) {
            for (Iterator<Map.Entry<String, JsonNode>> it = changes.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                if (!e.getKey().equals("_id")) doc.set(e.getKey(), e.getValue());
            }
        }
        return doc;
    }

    private void remove(String name, String id) {
        if (coll(name).remove(get(name, id).get("_id").asText()) == null) throw new Fail(404, id);
    }

    private ArrayNode where(String name, Predicate<ObjectNode> test) {
        ArrayNode out = F.arrayNode();
        for (ObjectNode d : coll(name).values()) if (test.test(d)) out.add(d);
        return out;
    }

    private static String text(JsonNode doc, String field) {
        JsonNode v = doc == null ? null : doc.get(field);
        return v == null || v.isNull() ? null : v.asText();
    }

    private static boolean eq(JsonNode doc, String field, String value) {
        return value == null || value.equals(text(doc, field));
    }

    private static ObjectNode ok() {
        return F.objectNode().put("status", "success").put("message", "ok");
    }

    /** Text match over the fields a person reads on a card. */
    private static boolean matches(JsonNode doc, String q) {
        if (q == null || q.isEmpty()) return true;
        String needle = q.toLowerCase();
        for (String f : new String[]{"name", "description", "category", "keyword", "text", "community", "legal_name"}) {
            String v = text(doc, f);
            if (v != null && v.toLowerCase().contains(needle)) return true;
        }
        JsonNode sub = doc.get("sub_categories");
        if (sub != null) for (JsonNode s : sub) if (s.asText().toLowerCase().contains(needle)) return true;
        return false;
    }

    /** True when doc's GeoJSON location lies within radius km of (lat, lng); no point asked: true; asked, a doc without a place: false. */
    private static boolean near(JsonNode doc, Double lat, Double lng, Double radiusKm) {
        JsonNode c = doc.path("location").path("coordinates");
        if (lat == null || lng == null) return true;
        if (c.size() < 2) return false;
        return radiusKm == null || radiusKm <= 0 || km(lat, lng, c.get(1).asDouble(), c.get(0).asDouble()) <= radiusKm;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Category names asked for in a search body: strings or objects with name/category; an empty name is no filter. */
    private static List<String> categories(JsonNode body) {
        List<String> out = new ArrayList<>();
        JsonNode cats = body == null ? null : body.get("categories");
        if (cats != null) for (JsonNode c : cats) {
            String name = c.isTextual() ? c.asText() : c.hasNonNull("name") ? c.get("name").asText() : text(c, "category");
            if (name != null && !name.isEmpty()) out.add(name);
        }
        return out;
    }

    /** Search over a collection: text q, location, category list; the result grouped by category. */
    private ObjectNode grouped(String name, Req req, Predicate<ObjectNode> extra) {
        JsonNode body = req.body;
        Double lat = req.d("latitude") != null ? req.d("latitude") : body != null && body.has("latitude") ? body.get("latitude").asDouble() : null;
        Double lng = req.d("longitude") != null ? req.d("longitude") : body != null && body.has("longitude") ? body.get("longitude").asDouble() : null;
        Double radius = req.d("radius") != null ? req.d("radius") : body != null && body.has("radius") ? body.get("radius").asDouble() : null;
        List<String> cats = categories(body);
        ObjectNode groups = F.objectNode();
        for (ObjectNode d : coll(name).values()) {
            String cat = text(d, "category") == null ? "other" : text(d, "category");
            if (!cats.isEmpty() && !cats.contains(cat)) continue;
            if (!matches(d, req.q("q")) || !near(d, lat, lng, radius) || !extra.test(d)) continue;
            (groups.has(cat) ? (ArrayNode) groups.get(cat) : groups.putArray(cat)).add(d);
        }
        ObjectNode out = F.objectNode();
        out.set("categories", groups);
        out.put("radius", radius == null ? 0 : radius);
        out.put("tag", req.q("tag") == null ? "all" : req.q("tag"));
        return out;
    }

    private static ObjectNode page(ArrayNode items, Req req) {
        int offset = req.q("offset") == null ? 0 : Integer.parseInt(req.q("offset"));
        int size = req.q("size") == null ? items.size() : Integer.parseInt(req.q("size"));
        ArrayNode slice = F.arrayNode();
        for (int i = offset; i < Math.min(items.size(), offset + size); i++) slice.add(items.get(i));
        ObjectNode out = F.objectNode();
        out.put("total_size", items.size());
        out.set("results", slice);
        out.put("more_results", offset + size < items.size());
        return out;
    }

    private static String avatarColl(String avatarType) {
        return "cause".equals(avatarType) ? "causes" : "event".equals(avatarType) ? "events" : "avatars";
    }

    private String userOf(Req req) {
        List<String> h = req.headers == null ? null : req.headers.get("x-user-id");
        return h == null || h.isEmpty() ? null : h.get(0);
    }

    // ---------------------------------------------------------------- endpoints

    private ApiBackend() {
        seed();
        users();
        otp();
        avatars();
        causes();
        events();
        posts();
        reviews();
        favorites();
        communities();
        media();
        misc();
    }

    private void seed() {
        insert("versions", F.objectNode().put("version", "4.1.2").put("version_code", 144).put("latest", true)
                .put("features", ""));
        insert("support", F.objectNode().put("help_user_id", "help").put("help_avatar_id", "help-avatar")
                .put("feedback_user_id", "feedback").put("feedback_avatar_id", "feedback-avatar")
                .put("query_user_id", "query").put("query_avatar_id", "query-avatar"));
        for (String c : new String[]{"Food", "Health", "Education", "Shopping", "Services", "Events", "Sports"}) {
            insert("categories", F.objectNode().put("name", c).put("entity", "avatars"));
        }
        // the Neighbourhood, under the id the app names it by (NeighbourhoodPresenter, the post screens); anyone posts there
        ObjectNode community = F.objectNode().put("_id", "5cd29ef3f625a6f3912158d3").put("name", "Neighbourhood").put("community", "neighbourhood")
                .put("description", "Everyone living nearby").put("type", 1).put("community_type", "Circles");
        community.putObject("location").put("type", "Point").putArray("coordinates").add(0.0).add(0.0);
        community.putObject("permissions").put("level", 2).put("status", 2);
        // the categories a card of each type may take here, as every community serves them (all of the seeded ones)
        ObjectNode byType = community.putObject("categories");
        for (String type : new String[]{"people", "business", "cause", "event"}) byType.set(type, names(where("categories", c -> true), "name"));
        coll("communities").put("5cd29ef3f625a6f3912158d3", community.put("unique_id", "sneighbourhood"));
        // a community whose admin approves each join request, asking for a flat number
        ObjectNode residents = F.objectNode().put("name", "Green Park Residents").put("community", "greenpark")
                .put("description", "Residents of Green Park").put("type", 2).put("community_type", "Circles").put("moderation", 1);
        residents.putObject("location").put("type", "Point").putArray("coordinates").add(0.0).add(0.0);
        residents.putObject("permissions").put("status", 1); // members post
        residents.set("categories", byType.deepCopy());
        residents.putArray("join_form").addObject().put("id", "Flat number").put("title", "flat").put("type", "string")
                .put("optional", false);
        insert("communities", residents);
    }

    private void users() {
        // a phone login makes a user without a name; registering that phone completes that user
        on("POST", "/v1/users", r -> {
            for (ObjectNode u : coll("users").values()) {
                if (same(u, r.body, "phone") && !named(u)) return update("users", text(u, "_id"), r.body);
            }
            return insert("users", r.body);
        });
        on("GET", "/v1/users", r -> {
            for (ObjectNode u : coll("users").values()) {
                String phone = text(u.path("phone"), "number");
                if (phone != null && phone.equals(r.q("number")) && named(u)) return u;
            }
            throw new Fail(404, "no registered user with that number");
        });
        on("GET", "/v1/users/{id}", r -> get("users", r.p("id")));
        // an update's picture with no data and no address (the app sends one with each update) leaves the stored one
        Function<Req, Object> updateUser = r -> {
            JsonNode pic = r.body == null ? null : r.body.get("profile_pic");
            if (pic != null && (text(pic, "data") == null || text(pic, "data").isEmpty()) && text(pic, "url") == null)
                ((ObjectNode) r.body).remove("profile_pic");
            return update("users", r.p("id"), r.body);
        };
        on("PUT", "/v1/users/{id}", updateUser);
        on("PUT", "/v2/users/{id}", updateUser);
        on("DELETE", "/v1/users/{id}", r -> {
            remove("users", r.p("id"));
            coll("avatars").values().removeIf(a -> eq(a, "user_id", r.p("id")));
            return null;
        });
        on("POST", "/v1/login", r -> {
            for (ObjectNode u : coll("users").values()) {
                if (same(u, r.body, "phone") || same(u, r.body, "email_id") || same(u, r.body, "social_media")) {
                    // signing in keeps what the user has (a login body carries an empty name)
                    for (Iterator<Map.Entry<String, JsonNode>> it = r.body.fields(); it.hasNext(); ) {
                        Map.Entry<String, JsonNode> e = it.next();
                        if (!u.has(e.getKey())) u.set(e.getKey(), e.getValue());
                    }
                    return u.put("last_login_via", r.q("mode"));
                }
            }
            return insert("users", r.body).put("last_login_via", r.q("mode"));
        });
        on("PUT", "/4.0/user/silentUpdate", r -> {
            String id = userOf(r);
            if (id != null && coll("users").containsKey(id)) {
                ObjectNode u = get("users", id).put("token", r.q("token")).put("app_version", r.q("app_version"));
                u.putObject("location").put("type", "Point").putArray("coordinates").add(r.d("longitude")).add(r.d("latitude"));
            }
            return ok();
        });
        on("POST", "/v1/logout", r -> ok());
        on("GET", "/4.0/users/{id}/summary", r -> {
            ObjectNode u = get("users", r.p("id"));
            ObjectNode s = F.objectNode().put("_id", text(u, "_id")).put("name", text(u, "name"))
                    .put("default_pic", text(u.path("profile_pic"), "url")).put("profile_avatar", text(u, "profile_avatar"));
            ArrayNode mine = where("avatars", a -> eq(a, "user_id", r.p("id")));
            s.put("avatar_count", mine.size());
            s.put("business_count", where("avatars", a -> eq(a, "user_id", r.p("id")) && eq(a, "avatar_type", "business")).size());
            s.put("cause_count", where("causes", a -> eq(a, "user_id", r.p("id"))).size());
            s.put("event_count", where("events", a -> eq(a, "user_id", r.p("id"))).size());
            s.put("joined_event_count", where("joins", j -> eq(j, "user_id", r.p("id"))).size());
            return s;
        });
        on("POST", "/4.0/users/{id}/favorites", r -> insert("blocks", F.objectNode().put("user_id", r.p("id")).put("type", r.q("type"))));
        on("GET", "/4.0/users/{id}/favorites", r -> where("blocks", b -> eq(b, "user_id", r.p("id")) && eq(b, "type", r.q("type"))));
        // contacts: which of the sent numbers belong to users of the app, with each one's people card
        on("POST", "/v1/users/contacts", r -> {
            ArrayNode found = F.arrayNode();
            for (JsonNode p : r.body.path("phone")) {
                ArrayNode one = F.arrayNode();
                String number = p.isObject() ? text(p, "number") : p.asText();
                for (ObjectNode u : coll("users").values()) {
                    if (number != null && number.equals(text(u.path("phone"), "number"))) {
                        ObjectNode contact = one.addObject().put("_id", text(u, "_id")).put("user_id", text(u, "_id"))
                                .put("name", text(u, "name")).put("status", "registered")
                                .put("profile_avatar", text(u, "profile_avatar"));
                        contact.putObject("contact_info").putArray("phone").add(u.get("phone"));
                    }
                }
                // a number of no user of the app answers [null] (ContactResponseMapper skips those)
                if (one.size() == 0) one.addNull();
                found.add(one);
            }
            return found;
        });
    }

    private static boolean named(JsonNode user) {
        String name = text(user, "name");
        return name != null && !name.isEmpty();
    }

    private static boolean same(JsonNode a, JsonNode b, String field) {
        JsonNode x = a.get(field), y = b == null ? null : b.get(field);
        return x != null && !x.isNull() && x.equals(y);
    }

    private void otp() {
        on("GET", "/v1/otp", r -> {
            String phone = r.q("phone");
            if (phone == null || phone.isEmpty()) throw new Fail(400, "phone is required");
            String code = String.format("%06d", random.nextInt(1000000)); // the app reads six-digit codes
            String ref = "otp" + ids.incrementAndGet();
            sentOtp.put(phone, code);
            otpRefs.put(ref, phone);
            return F.objectNode().put("ref", ref).put("status", "sent").put("message", "OTP sent to " + phone);
        });
        on("POST", "/v1/otp/verify", r -> {
            String phone = text(r.body, "phone");
            if (phone == null) phone = otpRefs.get(text(r.body, "ref"));
            String code = text(r.body, "otp");
            if (phone == null) throw new Fail(400, "unknown OTP reference");
            if (code == null || !code.equals(sentOtp.get(phone))) { // the app shows its own "incorrect code" for any code but "001"
                return F.objectNode().put("ref", text(r.body, "ref")).put("code", "002").put("status", "invalid")
                        .put("message", "Incorrect OTP");
            }
            sentOtp.remove(phone);
            return F.objectNode().put("ref", text(r.body, "ref")).put("code", "001").put("status", "verified") // "001" = verified
                    .put("message", "OTP verified");
        });
    }

    private void avatars() {
        on("POST", "/v1/users/{id}/avatar", r -> chatId(insert("avatars", r.body).put("user_id", r.p("id"))));
        on("PUT", "/v1/users/{id}/avatar/{avatar_id}", r -> update("avatars", r.p("avatar_id"), r.body));
        on("PATCH", "/v1/users/{id}/avatar/{avatar_id}", r -> update("avatars", r.p("avatar_id"), r.body));
        on("PUT", "/v1/users/{id}/avatar/{avatar_id}/livelocation", r -> {
            get("avatars", r.p("avatar_id")).put("location_mode", r.q("action"));
            return ok();
        });
        on("PUT", "/v1/users/{id}/avatar", r -> {
            for (JsonNode a : where("avatars", a -> eq(a, "user_id", r.p("id")))) {
                if (r.body.has("location")) ((ObjectNode) a).set("location", r.body.get("location"));
            }
            return ok();
        });
        on("GET", "/v1/users/{id}/avatar/{avatar_id}", r -> get("avatars", r.p("avatar_id")));
        on("GET", "/v1/users/{id}/avatar", r -> where("avatars", a -> eq(a, "user_id", r.p("id"))));
        on("DELETE", "/v1/users/{id}/avatar/{avatar_id}", r -> {
            remove("avatars", r.p("avatar_id"));
            return null;
        });
        on("GET", "/4.0/avatars/{id}", r -> inCommunity(find(r.p("id"), avatarColl(r.q("avatar_type")), "avatars", "causes", "events"), r));
        on("GET", "/4.0/avatars", r -> {
            if (r.q("community_id") != null && r.q("avatar_type") == null) {
                return membersOf(r.q("community_id"), r.q("user_id"));
            }
            ArrayNode out = where(avatarColl(r.q("avatar_type")), a -> eq(a, "user_id", r.q("user_id"))
                    && (r.q("avatar_type") == null || "cause".equals(r.q("avatar_type")) || "event".equals(r.q("avatar_type"))
                    || eq(a, "avatar_type", r.q("avatar_type"))));
            // causes and events are stored without the card type that the listing of one type answers with
            for (int i = 0; !"avatars".equals(avatarColl(r.q("avatar_type"))) && i < out.size(); i++) {
                out.set(i, ((ObjectNode) out.get(i)).deepCopy().put("avatar_type", r.q("avatar_type")));
            }
            return out;
        });
        on("POST", "/v1/search/avatars", r -> grouped("avatars", r, a -> eq(a, "avatar_type", r.q("avatar_type"))).get("categories"));
        on("POST", "/v4/search/avatars", r -> grouped("avatars", r, a -> eq(a, "avatar_type", r.q("avatar_type")))
                .put("refresh_time", System.currentTimeMillis()));
        on("POST", "/v1/search/eventavatars", r -> grouped("avatars", r, a -> r.q("event_id") == null
                || coll("joins").values().stream().anyMatch(j -> eq(j, "event_id", r.q("event_id")) && eq(j, "avatar_id", text(a, "_id"))))
                .put("refresh_time", System.currentTimeMillis()));
        on("POST", "/v1/users/{id}/avatar/{avatar_id}/claim", r -> insert("claims", r.body).put("avatar_id", r.p("avatar_id")));
        on("GET", "/v1/users/{id}/avatar/{avatar_id}/claim", r -> {
            for (ObjectNode c : coll("claims").values()) {
                if (eq(c, "avatar_id", r.p("avatar_id")) && eq(c, "claimer_id", r.q("claimer_id"))) return c;
            }
            throw new Fail(404, "no claim");
        });
        on("POST", "/v1/users/{id}/avatar/{avatar_id}/report", r -> insert("reports", r.body).put("entity_id", r.p("avatar_id")));
        on("GET", "/v1/users/{id}/avatar/{avatar_id}/eventlocation", r ->
                where("eventlocations", l -> eq(l, "avatar_id", r.p("avatar_id")) && eq(l, "event_id", r.q("event_id"))));
        on("PUT", "/v1/users/{id}/avatar/{avatar_id}/eventlocation", r -> {
            coll("eventlocations").values().removeIf(l -> eq(l, "avatar_id", r.p("avatar_id")) && eq(l, "event_id", text(r.body, "event_id")));
            ObjectNode l = insert("eventlocations", r.body).put("avatar_id", r.p("avatar_id"));
            ObjectNode out = l.deepCopy();
            out.remove("avatar_id");
            return out;
        });
        // the user's bookmarked cards (by avatar_id), each with the stored card it marks: its name, category, type, picture and
        // owner (user_id), as a bookmark keeps it on the device; legacy ProfileDataSourceNetwork/AvatarDataSourceNetwork read the same
        on("GET", "/v1/users/{id}/favorites", r -> {
            ArrayNode cards = F.arrayNode();
            for (JsonNode f : where("favorites", f -> eq(f, "user_id", r.p("id")) && text(f, "avatar_id") != null)) {
                ObjectNode out = cards.addObject(), card = coll("avatars").get(text(f, "avatar_id"));
                out.setAll((ObjectNode) f);
                if (card != null) for (String k : new String[]{"user_id", "name", "category", "avatar_type", "default_pic"}) out.set(k, card.get(k));
            }
            return F.arrayNode().add(F.arrayNode().add(cards));
        });
    }

    private void causes() {
        on("POST", "/v1/causes", r -> {
            ObjectNode c = insert("causes", r.body);
            if (!c.hasNonNull("user_id") && userOf(r) != null && !userOf(r).isEmpty()) c.put("user_id", userOf(r));
            if (!c.has("no_of_reviews")) c.put("no_of_reviews", 0).put("total_ratings_score", 0.0); // a new cause has no reviews yet
            return chatId(c);
        });
        on("PUT", "/v1/causes", r -> {
            // the live location of several causes at once, keyed by cause id (CauseApi.updateCauseLocation)
            for (Iterator<Map.Entry<String, JsonNode>> it = r.body.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                update("causes", e.getKey(), e.getValue());
            }
            return ok();
        });
        on("GET", "/v1/causes", r -> where("causes", c -> eq(c, "user_id", userOf(r))));
        on("GET", "/v1/legalnames/causes", r -> {
            ArrayNode names = F.arrayNode();
            for (ObjectNode c : coll("causes").values()) if (c.hasNonNull("legal_name")) names.add(c.get("legal_name"));
            return names;
        });
        on("PUT", "/v1/causes/{cause_id}", r -> update("causes", r.p("cause_id"), r.body));
        on("DELETE", "/v1/causes/{cause_id}", r -> {
            remove("causes", r.p("cause_id"));
            return null;
        });
        on("POST", "/v2/search/causes", r -> grouped("causes", r, c -> true).put("refresh", false));
    }

    private void events() {
        on("GET", "/v1/events", r -> where("events", e -> eq(e, "user_id", r.q("user_id")) && matches(e, r.q("q"))
                && eq(e, "category", r.q("category"))));
        on("GET", "/v1/events/moderated/{id}", r -> where("events", e -> eq(e, "user_id", r.p("id"))));
        on("POST", "/v1/search/events", r -> grouped("events", r, e -> true));
        on("POST", "/v1/events", r -> chatId(storedEvent(insert("events", r.body), userOf(r))));
        on("POST", "/v2/events", r -> chatId(storedEvent(insert("events", r.body), userOf(r))));
        on("PUT", "/v1/events/{event_id}", r -> storedEvent(update("events", r.p("event_id"), r.body), null));
        on("DELETE", "/v1/events/{event_id}", r -> {
            remove("events", r.p("event_id"));
            return null;
        });
        on("GET", "/v1/events/{event_id}/subevents", r -> where("events", e -> eq(e, "parent_id", r.p("event_id"))));
        on("GET", "/v1/events/{event_id}/stalls", r -> {
            ArrayNode stalls = get("events", r.p("event_id")).withArray("stalls");
            ArrayNode out = F.arrayNode();
            for (JsonNode s : stalls) if (eq(s, "status", r.q("status"))) out.add(s);
            return out;
        });
        on("PUT", "/v1/events/{event_id}/stalls/{stall_id}/block", r -> stall(r, "blocked"));
        on("PUT", "/v1/events/{event_id}/stalls/{stall_id}/cancel", r -> stall(r, "available"));
        on("GET", "/v1/users/{user_id}/joinstatus/{event_id}", r -> {
            // per card of the user that joined the event: {"_id": card, "events": [{"event_id", "type"}]} (JoinStatusResponse)
            Map<String, ObjectNode> byCard = new LinkedHashMap<>();
            for (ObjectNode j : coll("joins").values()) {
                if (!eq(j, "user_id", r.p("user_id")) || !eq(j, "event_id", r.p("event_id"))) continue;
                byCard.computeIfAbsent(text(j, "avatar_id"), a -> F.objectNode().put("_id", a)).withArray("events")
                        .add(F.objectNode().put("event_id", text(j, "event_id")).put("type", text(j, "type")));
            }
            return F.arrayNode().addAll(byCard.values());
        });
        on("POST", "/v1/avatars/{avatar_id}/joinevent", r -> {
            String owner = coll("avatars").containsKey(r.p("avatar_id")) ? text(get("avatars", r.p("avatar_id")), "user_id") : userOf(r);
            ArrayNode events = F.arrayNode();
            if (r.body.has("event_id")) events.add(r.body.get("event_id"));
            for (JsonNode e : r.body.path("events")) events.add(e);
            for (JsonNode e : events) {
                // each event of JoinEventRetrofit carries its own type; a plain id takes the body's
                String id = e.isObject() ? text(e, "event_id") : e.asText();
                ObjectNode event = get("events", id);
                event.put("joined_count", event.path("joined_count").asInt() + 1); // the page's "N joined"
                insert("joins", F.objectNode().put("avatar_id", r.p("avatar_id")).put("event_id", id).put("user_id", owner)
                        .put("type", e.isObject() && e.hasNonNull("type") ? text(e, "type") : text(r.body, "type")).put("status", "joined"));
            }
            return ok();
        });
        on("PUT", "/v1/avatars/{avatar_id}/leaveevent/{event_id}", r -> {
            int before = coll("joins").size();
            coll("joins").values().removeIf(j -> eq(j, "avatar_id", r.p("avatar_id")) && eq(j, "event_id", r.p("event_id")));
            int left = before - coll("joins").size();
            if (left == 0) throw new Fail(404, "not joined");
            ObjectNode event = coll("events").get(r.p("event_id"));
            if (event != null) event.put("joined_count", event.path("joined_count").asInt() - left);
            return ok();
        });
        on("GET", "/v1/events/{event_id}/listparticipants", r -> {
            // the cards that joined, by how they joined: "participant", "business", or "interested" (the dropdown's Interested sends no type)
            ObjectNode out = F.objectNode();
            for (ObjectNode j : coll("joins").values()) {
                if (eq(j, "event_id", r.p("event_id")) && coll("avatars").containsKey(text(j, "avatar_id"))) {
                    String type = text(j, "type");
                    out.withArray(type == null || type.isEmpty() ? "interested" : type).add(get("avatars", text(j, "avatar_id")));
                }
            }
            return out;
        });
        on("GET", "/v1/users/{user_id}/events", r -> {
            ArrayNode out = F.arrayNode();
            for (ObjectNode j : coll("joins").values()) {
                // each event as the user joined it (the app stores the joining card in its joined_event table)
                if (eq(j, "user_id", r.p("user_id")) && coll("events").containsKey(text(j, "event_id"))) out.add(get("events", text(j, "event_id")).deepCopy()
                        .put("joined_avatar_id", text(j, "avatar_id")).put("joined_user_id", text(j, "user_id")).put("joined_as", text(j, "type")));
            }
            return out;
        });
        on("POST", "/v1/events/notifications", r -> {
            insert("notifications", r.body);
            return ok();
        });
        on("POST", "/v1/events/{event_id}/report", r -> insert("reports", r.body).put("entity_id", r.p("event_id")));
        on("GET", "/v1/events/{event_id}/review", r -> singles(where("reviews", v -> eq(v, "event_id", r.p("event_id"))
                && eq(v, "reviewer_avatar_id", r.q("reviewer_id")))));
        on("POST", "/v1/events/{event_id}/review", r -> review(r, "events", r.p("event_id")).put("event_id", r.p("event_id")));
        on("PUT", "/v1/events/{event_id}/review/{review_id}", r -> update("reviews", r.p("review_id"), r.body));
        on("DELETE", "/v1/events/{event_id}/review/{review_id}", r -> unreview(r.p("review_id")));
        on("GET", "/v1/events/{event_id}/media", r -> where("media", m -> eq(m, "entity_id", r.p("event_id"))));
        on("POST", "/v1/events/{event_id}/media", r -> attach(r, "events", r.p("event_id")));
        on("DELETE", "/v1/events/{event_id}/media/{media_id}", r -> {
            remove("media", r.p("media_id"));
            return null;
        });
    }

    /**
     * An event as stored: a new one belongs to the user who sends it, its dates stay the timestamps the app sends,
     * and the cover it names by media id (default_pic), uploaded before the event existed, is attached.
     */
    private ObjectNode storedEvent(ObjectNode event, String creator) {
        if (creator != null && !event.hasNonNull("user_id")) event.put("user_id", creator);
        ObjectNode cover = text(event, "default_pic") == null ? null : coll("media").get(text(event, "default_pic"));
        if (cover != null) cover.put("entity", "events").put("entity_id", text(event, "_id"));
        return event;
    }

    private ObjectNode stall(Req r, String status) {
        for (JsonNode s : get("events", r.p("event_id")).withArray("stalls")) {
            if (eq(s, "_id", r.p("stall_id"))) {
                ((ObjectNode) s).put("status", status).put("requester_id", text(r.body, "requester_id"))
                        .put("requester_name", text(r.body, "requester_name"));
                return ok();
            }
        }
        throw new Fail(404, "no stall " + r.p("stall_id"));
    }

    private void posts() {
        on("POST", "/4.0/posts", r -> {
            // as a post is served: posted now, with the kind, place and contact fields the app's own posts carry
            ObjectNode p = insert("posts", r.body).put("likes", 0).put("views", 0).put("no_of_comments", 0);
            if (!p.hasNonNull("start_date")) p.put("start_date", now());
            if (!p.hasNonNull("type")) p.put("type", "story");
            if (!p.hasNonNull("location")) p.putObject("location").put("type", "Point").putArray("coordinates").add(0.0).add(0.0);
            if (!p.hasNonNull("contact_info")) p.putObject("contact_info");
            if (!p.has("communities") && p.hasNonNull("community_id")) p.putArray("communities").add(text(p, "community_id")); // the communities it is shown in
            String entity = text(p, "entity_id");
            for (String c : new String[]{"avatars", "causes", "events"}) {
                if (!p.hasNonNull("name") && entity != null && coll(c).containsKey(entity)) p.put("name", text(coll(c).get(entity), "name"));
            }
            return p;
        });
        on("GET", "/4.0/posts/stats", r -> {
            ArrayNode out = F.arrayNode();
            for (ObjectNode p : coll("posts").values()) {
                if (eq(p, "entity_id", r.q("entity_id"))) {
                    out.add(F.objectNode().put("_id", text(p, "_id")).put("likes", p.path("likes").asText("0"))
                            .put("views", p.path("views").asText("0")).put("no_of_comments", p.path("no_of_comments").asText("0")));
                }
            }
            return out;
        });
        on("GET", "/4.0/posts/{post_id}", r -> {
            ObjectNode p = get("posts", r.p("post_id"));
            return p.put("views", p.path("views").asInt() + 1);
        });
        on("GET", "/4.0/posts", r -> {
            String tag = filterTag(r.q("filter"));
            ArrayNode list = where("posts", p -> eq(p, "entity_id", r.q("entity_id")) && eq(p, "entity", r.q("entity")) && eq(p, "user_id", r.q("user_id"))
                    && ("".equals(r.q("community_id")) || eq(p, "community_id", r.q("community_id")) || inNeighbourhood(p, r)) && eq(p, "category", r.q("category")) && matches(p, r.q("q"))
                    && eq(p, "category", tag) && (r.q("community") == null || eq(p, "community_id", text(community(r.q("community")), "_id")))
                    && near(p, r.d("latitude"), r.d("longitude"), r.d("radius") == null ? null : r.d("radius") / 1000)
                    && (r.d("min_radius") == null || !near(p, r.d("latitude"), r.d("longitude"), r.d("min_radius") / 1000)));
            if (r.q("size") == null && r.q("offset") == null) return list;
            ObjectNode page = page(list, r);
            page.put("tag", "recommended").put("radius", 0).put("time", 0);
            return page;
        });
        on("GET", "/v1/posts", r -> where("posts", p -> eq(p, "user_id", r.q("user_id")) && eq(p, "entity_id", r.q("avatar_id") != null ? r.q("avatar_id") : r.q("event_id"))));
        on("GET", "/v1/posts/{post_id}", r -> {
            ObjectNode post = get("posts", r.p("post_id"));
            // asking for the id field alone is the app's post-view metric
            if ("id".equals(r.q("fields"))) post.put("views", post.path("views").asInt() + 1);
            return F.objectNode().put("_id", text(post, "_id"));
        });
        on("DELETE", "/v1/posts/{post_id}", r -> {
            remove("posts", r.p("post_id"));
            return null;
        });
        on("POST", "/4.0/communities/search/posts", r -> communityPosts(r));
        on("POST", "/4.0/circle/search/posts", r -> communityPosts(r));
        on("POST", "/v2/search/posts", r -> {
            ObjectNode g = grouped("posts", r, p -> true);
            ObjectNode byCategory = F.objectNode();
            for (Iterator<Map.Entry<String, JsonNode>> it = g.get("categories").fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                byCategory.putObject(e.getKey()).set("posts", e.getValue());
            }
            g.set("categories", byCategory);
            return g.put("total_size", coll("posts").size()).put("more_results", false).put("time", 0);
        });
        on("POST", "/4.0/posts/{post_id}/likes", r -> {
            ObjectNode p = get("posts", r.p("post_id"));
            insert("likes", r.body).put("post_id", r.p("post_id")).put("community_id", r.q("community_id")); // the community it is liked in
            p.put("likes", p.path("likes").asInt() + 1).put("like_status", true);
            return ok();
        });
        on("DELETE", "/4.0/posts/{post_id}/likes", r -> {
            ObjectNode p = get("posts", r.p("post_id"));
            if (coll("likes").values().removeIf(l -> eq(l, "post_id", r.p("post_id")) && eq(l, "avatar_id", text(r.body, "avatar_id")))) {
                p.put("likes", Math.max(0, p.path("likes").asInt() - 1)).put("like_status", false);
            }
            return ok();
        });
        on("GET", "/4.0/posts/{post_id}/likes", r -> {
            ArrayNode out = F.arrayNode();
            for (ObjectNode l : coll("likes").values()) {
                if (eq(l, "post_id", r.p("post_id")) && coll("avatars").containsKey(text(l, "avatar_id"))) out.add(get("avatars", text(l, "avatar_id")));
            }
            return out;
        });
        on("POST", "/4.0/posts/{post_id}/comment", r -> {
            ObjectNode p = get("posts", r.p("post_id"));
            p.put("no_of_comments", p.path("no_of_comments").asInt() + 1);
            ObjectNode comment = insert("comments", r.body).put("post_id", r.p("post_id")).put("commented_at", now());
            ObjectNode commenter = coll("avatars").get(text(r.body, "avatar_id")); // a comment names its commenter's card, as a review does
            if (commenter != null) comment.put("name", text(commenter, "name")).put("default_pic", text(commenter, "default_pic")).put("category", text(commenter, "category"));
            return comment;
        });
        on("GET", "/4.0/posts/{post_id}/comment", r -> where("comments", c -> eq(c, "post_id", r.p("post_id"))));
        on("DELETE", "/4.0/posts/{post_id}/comment/{comment_id}", r -> {
            remove("comments", r.p("comment_id"));
            ObjectNode p = get("posts", r.p("post_id"));
            p.put("no_of_comments", Math.max(0, p.path("no_of_comments").asInt() - 1));
            return ok();
        });
    }

    /** The time now as the app reads the backend's timestamps. */
    private static String now() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now());
    }

    /** Posts of the community in the query (any when none) matching any of the text queries sent. */
    private ObjectNode communityPosts(Req r) {
        String cid = r.q("community_id") != null ? r.q("community_id") : r.q("community");
        String communityId = cid == null ? null : text(community(cid), "_id");
        ArrayNode list = where("posts", p -> {
            if (communityId != null && !communityId.equals(text(p, "community_id")) && !cid.equals(text(p, "community_id"))) return false;
            if (r.body == null || r.body.size() == 0) return true;
            for (JsonNode q : r.body) if (matches(p, text(q, "search_text")) || eq(p, "category", text(q, "search_text"))) return true;
            return false;
        });
        ObjectNode page = page(list, r);
        return page.put("tag", "community").put("radius", 0).put("time", 0);
    }

    /** An array of one-review arrays, as the app's ReviewResponseArrayToList reads it. */
    private static ArrayNode singles(ArrayNode reviews) {
        ArrayNode out = F.arrayNode();
        for (JsonNode v : reviews) out.add(F.arrayNode().add(v));
        return out;
    }

    private void reviews() {
        on("GET", "/v1/users/{user_id}/avatar/{avatar_id}/review", r -> singles(where("reviews", v -> eq(v, "avatar_id", r.p("avatar_id"))
                && eq(v, "reviewer_avatar_id", r.q("reviewer_id")))));
        // the cause page posts here too, with "cause" in the owner's place
        on("POST", "/v1/users/{user_id}/avatar/{avatar_id}/review", r -> review(r, avatarColl(r.p("user_id")), r.p("avatar_id"))
                .put("user_id", r.p("user_id")));
        on("PUT", "/v1/users/{user_id}/avatar/{avatar_id}/review/{review_id}", r -> update("reviews", r.p("review_id"), r.body));
        on("DELETE", "/v1/users/{user_id}/avatar/{avatar_id}/review/{review_id}", r -> unreview(r.p("review_id")));
        on("GET", "/v1/reviews", r -> where("reviews", v -> eq(v, "avatar_id", r.q("entity_id")) && eq(v, "reviewer_avatar_id", r.q("reviewer_id"))));
        on("POST", "/v1/reviews", r -> review(r, avatarColl(singular(r.q("entity"))), r.q("entity_id")));
        on("PUT", "/v1/reviews/{review_id}", r -> update("reviews", r.p("review_id"), r.body));
        on("DELETE", "/v1/reviews/{review_id}", r -> unreview(r.p("review_id")));
    }

    private static String singular(String entity) {
        return entity == null ? null : entity.endsWith("s") ? entity.substring(0, entity.length() - 1) : entity;
    }

    /** Stores a review and adds its rating to the reviewed entity's score. */
    private ObjectNode review(Req r, String coll, String entityId) {
        ObjectNode target = coll(coll).get(entityId);
        String reviewerId = text(r.body, "reviewer_avatar_id");
        // a reviewer keeps one review of an entity: a new one replaces the old
        for (JsonNode old : where("reviews", v -> reviewerId != null && eq(v, "avatar_id", entityId) && eq(v, "reviewer_avatar_id", reviewerId))) {
            unreview(text(old, "_id"));
        }
        ObjectNode review = insert("reviews", r.body).put("avatar_id", entityId);
        ObjectNode reviewer = coll("avatars").get(text(r.body, "reviewer_avatar_id"));
        if (reviewer != null) {
            review.put("reviewer_name", text(reviewer, "name")).put("reviewer_default_pic", text(reviewer, "default_pic"))
                    .put("reviewer_category", text(reviewer, "category")).put("reviewer_user_id", text(reviewer, "user_id"));
        }
        if (target != null) {
            target.put("no_of_reviews", target.path("no_of_reviews").asInt() + 1)
                    .put("total_ratings_score", target.path("total_ratings_score").asDouble() + r.body.path("rating").asDouble());
        }
        return review;
    }

    /** Deletes a review and takes its rating off the reviewed entity's score. */
    private Object unreview(String reviewId) {
        JsonNode old = get("reviews", reviewId);
        remove("reviews", reviewId);
        for (String coll : new String[]{"avatars", "causes", "events"}) {
            ObjectNode target = coll(coll).get(text(old, "avatar_id"));
            if (target != null) {
                target.put("no_of_reviews", target.path("no_of_reviews").asInt() - 1)
                        .put("total_ratings_score", target.path("total_ratings_score").asDouble() - old.path("rating").asDouble());
            }
        }
        return null;
    }

    private void favorites() {
        on("POST", "/v2/users/{id}/favorites", r -> addFavorites(r, r.p("id"), null));
        // the app names the kind by its type ("event", Entity.type) or by its path ("events", addEventToFavorites): one name
        on("POST", "/v1/users/{user_id}/{entity}/favorites", r -> addFavorites(r, r.p("user_id"), singular(r.p("entity"))));
        on("GET", "/v1/users/{user_id}/{entity}/favorites", r -> {
            ArrayNode list = where("favorites", f -> eq(f, "user_id", r.p("user_id")) && eq(f, "entity", singular(r.p("entity"))));
            return list;
        });
        on("PUT", "/v1/users/{id}/favorites/{favorite_id}", r -> removeFavorite(r.p("id"), null, r.p("favorite_id")));
        on("PUT", "/v1/users/{user_id}/{entity}/favorites/{favorite_id}", r -> removeFavorite(r.p("user_id"), singular(r.p("entity")), r.p("favorite_id")));
    }

    /** The app names a favourite by its own _id or by the id of the avatar, cause or event it marks; of one kind, if given. */
    private Object removeFavorite(String userId, String entity, String id) {
        if (!coll("favorites").values().removeIf(f -> eq(f, "user_id", userId) && (entity == null || eq(f, "entity", entity))
                && (id.equals(text(f, "_id")) || id.equals(text(f, "entity_id")) || id.equals(text(f, "avatar_id"))))) {
            throw new Fail(404, id);
        }
        return null;
    }

    private Object addFavorites(Req r, String userId, String entity) {
        for (JsonNode f : r.body.path("favorites")) {
            // the _id sent is the favourite entity's; the stored favourite gets its own _id
            ObjectNode fav = ((ObjectNode) f).deepCopy().put("entity_id", text(f, "_id") != null ? text(f, "_id") : text(f, "avatar_id"));
            fav.remove("_id");
            insert("favorites", fav).put("user_id", userId).put("entity", entity)
                    .put("avatar_id", text(f, "avatar_id") != null ? text(f, "avatar_id") : text(r.body, "avatar_id"));
        }
        return null;
    }

    private ArrayNode membersOf(String communityId, String userId) {
        ArrayNode out = F.arrayNode();
        for (ObjectNode m : coll("memberships").values()) {
            if (!eq(m, "community_id", communityId) || !eq(m, "status", "member")) continue;
            for (String c : new String[]{"avatars", "causes", "events"}) {
                ObjectNode a = coll(c).get(text(m, "avatar_id"));
                // causes and events are stored without the card type that the lists of members read
                if (a != null && eq(a, "user_id", userId)) out.add(c.equals("avatars") ? a : a.deepCopy().put("avatar_type", singular(c)));
            }
        }
        return out;
    }

    /**
     * A card with the unique id of a community it is a member of (the one asked for, else the first it joined) as
     * community_unique_id, which its page shares its link with.
     */
    private ObjectNode inCommunity(ObjectNode card, Req r) {
        String asked = r.q("community_id") != null ? r.q("community_id") : r.q("community");
        ObjectNode out = card.deepCopy();
        for (ObjectNode m : coll("memberships").values()) {
            ObjectNode c = coll("communities").get(text(m, "community_id"));
            if (c == null || !eq(m, "avatar_id", text(card, "_id")) || eq(m, "status", "pending") || eq(m, "status", "rejected")) continue;
            boolean isAsked = asked != null && (asked.equals(text(c, "_id")) || asked.equals(text(c, "community")) || asked.equals(text(c, "unique_id")));
            if (isAsked || !out.hasNonNull("community_unique_id")) out.put("community_unique_id", text(c, "unique_id"));
            if (isAsked) break;
        }
        return out;
    }

    /** The Neighbourhood's feed also holds the posts of the circles the asking user is a member of. */
    private boolean inNeighbourhood(ObjectNode post, Req r) {
        String circle = text(post, "community_id"), user = userOf(r);
        if (!"5cd29ef3f625a6f3912158d3".equals(r.q("community_id")) || circle == null || user == null) return false;
        for (ObjectNode m : coll("memberships").values()) {
            if (eq(m, "community_id", circle) && eq(m, "status", "member") && eq(m, "user_id", user)) return true;
        }
        return membersOf(circle, user).size() > 0;
    }

    private ObjectNode community(String idOrTag) {
        for (ObjectNode c : coll("communities").values()) {
            if (idOrTag.equals(text(c, "_id")) || idOrTag.equals(text(c, "community")) || idOrTag.equals(text(c, "unique_id"))
                    || idOrTag.equals(text(c, "name"))) return c;
        }
        throw new Fail(404, "no community " + idOrTag);
    }

    /** A member as the members screen reads it: the member's own id (avatar or user) and name. */
    private ObjectNode memberView(ObjectNode membership) {
        ObjectNode view = membership.deepCopy();
        String id = text(membership, "avatar_id") != null ? text(membership, "avatar_id") : text(membership, "user_id");
        view.put("_id", id);
        ObjectNode member = id == null ? null : coll("users").containsKey(id) ? coll("users").get(id) : coll("avatars").get(id);
        if (member != null && !view.hasNonNull("name")) view.put("name", text(member, "name"));
        return view;
    }

    /** A community as the app reads it: with member counts and whether the caller is a member. */
    private ObjectNode withCounts(ObjectNode c, Req r) {
        ObjectNode out = c.deepCopy();
        ArrayNode members = membersOf(text(c, "_id"), null);
        Double lat = r.d("latitude"), lng = r.d("longitude");
        // near the asked place: within the radius asked (metres), else the 5 km the app's Nearby posts ask for
        double nearKm = r.d("radius") == null ? 5 : r.d("radius") / 1000;
        int people = 0, business = 0, causes = 0, events = 0, localPeople = 0, localBusiness = 0, localCauses = 0, localEvents = 0;
        for (JsonNode a : members) {
            String type = text(a, "avatar_type");
            boolean local = lat != null && lng != null && near(a, lat, lng, nearKm);
            if (coll("causes").containsKey(text(a, "_id"))) { causes++; if (local) localCauses++; }
            else if (coll("events").containsKey(text(a, "_id"))) {
                events++;
                // upcoming until its end (else its start) has passed
                String end = text(a, "end_date") != null ? text(a, "end_date") : text(a, "start_date");
                if (local && (end == null || end.compareTo(now()) >= 0)) localEvents++;
            }
            else if ("business".equals(type)) { business++; if (local) localBusiness++; }
            else { people++; if (local) localPeople++; }
        }
        out.put("people", people).put("business", business).put("cause", causes).put("event", events)
                .put("active_post", where("posts", p -> eq(p, "community_id", text(c, "_id"))).size());
        if (lat != null && lng != null) out.put("local_people", localPeople).put("local_business", localBusiness)
                .put("local_cause", localCauses).put("local_upcoming_event", localEvents);
        String user = userOf(r);
        boolean member = user != null && (membersOf(text(c, "_id"), user).size() > 0 || eq(c, "user_id", user));
        out.put("isMember", user != null && membersOf(text(c, "_id"), user).size() > 0);
        // who may post: anyone in an open community (status 2), only members where the admin approves
        // each join (status 1); the caller's level: 2 may post, 1 may not
        boolean open = !c.path("moderation").asBoolean();
        if (!c.has("permissions")) out.putObject("permissions").put("status", open ? 2 : 1);
        out.with("permissions").put("level", open || member ? 2 : 1);
        JsonNode xy = c.path("location").path("coordinates");
        if (lat != null && lng != null && xy.size() == 2) out.put("distance", km(lat, lng, xy.get(1).asDouble(), xy.get(0).asDouble()));
        return out;
    }

    private ArrayNode communitiesFor(Req r, Predicate<ObjectNode> test) {
        ArrayNode out = F.arrayNode();
        for (ObjectNode c : coll("communities").values()) if (test.test(c)) out.add(withCounts(c, r));
        return out;
    }

    private void communities() {
        on("GET", "/4.0/list/circles", r -> page(communitiesFor(r, c -> eq(c, "type", r.q("type"))
                && (!"true".equals(r.q("mycircles")) || membersOf(text(c, "_id"), userOf(r)).size() > 0)), r));
        on("GET", "/4.0/suggestions/b2bcommunities", r -> page(communitiesFor(r, c -> matches(c, r.q("q"))
                && eq(c, "community_type", r.q("community_type"))), r));
        on("GET", "/4.0/suggestions/communities", r -> communitiesFor(r, c -> matches(c, r.q("q"))));
        // type 0 ("My Circles"): the circles where the user (user_id, else the caller) has a member card or is the admin;
        // type 2 (the circles around): the others, which the app asks for beside type 0 and lists after them;
        // community: one circle by its tag or id
        on("GET", "/4.0/recommend/communities", r -> {
            String user = r.q("user_id") != null ? r.q("user_id") : userOf(r);
            Predicate<ObjectNode> mine = c -> user != null && (membersOf(text(c, "_id"), user).size() > 0 || eq(c, "user_id", user));
            return page(communitiesFor(r, c -> (r.q("community") == null || eq(c, "community", r.q("community")) || eq(c, "_id", r.q("community")))
                    && (!"0".equals(r.q("type")) || mine.test(c)) && (!"2".equals(r.q("type")) || !mine.test(c))), r);
        });
        on("GET", "/4.0/communities/{community_id}", r -> withCounts(community(r.p("community_id")), r));
        on("POST", "/4.0/{community}/joinb2bcommunity", r -> {
            ObjectNode c = community(r.p("community"));
            ObjectNode m = insert("memberships", r.body).put("community_id", text(c, "_id"))
                    .put("status", c.path("moderation").asBoolean() ? "pending" : "member");
            if (!m.hasNonNull("user_id") && userOf(r) != null && !userOf(r).isEmpty()) m.put("user_id", userOf(r));
            return ok();
        });
        on("POST", "/4.0/avatars/{avatar_id}/joincommunity", r -> {
            ObjectNode c = community(text(r.body, "community_id") != null ? text(r.body, "community_id") : text(r.body, "community"));
            boolean moderated = c.path("moderation").asBoolean();
            insert("memberships", F.objectNode().put("avatar_id", r.p("avatar_id")).put("community_id", text(c, "_id"))
                    .put("status", moderated ? "pending" : "member"));
            // the app reads the new membership's status as a number: 1 member, 0 pending
            return ok().put("status", moderated ? "0" : "1");
        });
        on("PUT", "/4.0/avatars/{avatar_id}/leavecommunity", r -> {
            String cid = text(community(text(r.body, "community_id") != null ? text(r.body, "community_id") : text(r.body, "community")), "_id");
            if (!coll("memberships").values().removeIf(m -> eq(m, "avatar_id", r.p("avatar_id")) && eq(m, "community_id", cid))) {
                throw new Fail(404, "not a member");
            }
            return ok();
        });
        on("PUT", "/4.0/avatars/{avatar_id}/removemember", r -> {
            coll("memberships").values().removeIf(m -> eq(m, "avatar_id", r.p("avatar_id")) && eq(m, "community_id", text(r.body, "community_id")));
            return ok();
        });
        on("GET", "/4.0/community/{community_tag}/members", r -> {
            String cid = text(community(r.p("community_tag")), "_id");
            ObjectNode out = F.objectNode();
            // without member_type: every list; 1: the pending requests, 2: the rejected ones
            String[][] lists = "1".equals(r.q("member_type")) ? new String[][]{{"pending", "pending_members"}}
                    : "2".equals(r.q("member_type")) ? new String[][]{{"rejected", "rejected_members"}}
                    : new String[][]{{"member", "members"}, {"pending", "pending_members"}, {"moderator", "moderators"}, {"admin", "admins"}};
            for (String[] list : lists) {
                ArrayNode members = out.putArray(list[1]);
                for (ObjectNode m : coll("memberships").values()) {
                    if (eq(m, "community_id", cid) && eq(m, "status", list[0])) members.add(memberView(m));
                }
            }
            return out;
        });
        on("POST", "/4.0/{community_tag}/changeb2bmemberstatus", r -> {
            String cid = text(community(r.p("community_tag")), "_id");
            String who = text(r.body, "avatar_id") != null ? text(r.body, "avatar_id") : text(r.body, "user_id");
            String action = String.valueOf(text(r.body, "status"));
            // the admin's actions on a member, and a member's own "leave"
            String status = action.equals("accept") || action.equals("remove_as_moderator") ? "member"
                    : action.equals("reject") ? "rejected" : action.equals("add_as_moderator") ? "moderator" : null;
            int changed = 0;
            for (Iterator<ObjectNode> it = coll("memberships").values().iterator(); it.hasNext(); ) {
                ObjectNode m = it.next();
                if (who == null || !eq(m, "community_id", cid) || !(who.equals(text(m, "avatar_id")) || who.equals(text(m, "user_id")))) continue;
                if (status == null) it.remove();
                else m.put("status", status);
                changed++;
            }
            if (changed == 0) throw new Fail(404, "no such member");
            return ok();
        });
        on("GET", "/4.0/list/popups", r -> where("popups", p -> !p.path("expired").asBoolean()));
        on("GET", "/4.0/avatarcheck", r -> {
            String user = userOf(r);
            ArrayNode mine = r.q("community") == null ? where("avatars", a -> user != null && eq(a, "user_id", user))
                    : membersOf(text(community(r.q("community")), "_id"), user);
            ObjectNode out = F.objectNode().put("has_avatars", mine.size() > 0);
            out.set("avatars", mine);
            return out;
        });
        on("GET", "/4.0/communities/{community_id}/members", r -> {
            ArrayNode out = F.arrayNode();
            for (JsonNode a : membersOf(text(community(r.p("community_id")), "_id"), null)) {
                if (eq(a, "avatar_type", r.q("avatar_type"))) out.add(a);
            }
            return out;
        });
        on("GET", "/4.0/sections/communities", r -> {
            ArrayNode sections = F.arrayNode();
            sections.addObject().put("title", "Communities").put("type", 1).put("priority", 1).put("layout_type", 1)
                    .putArray("subsections");
            return sections;
        });
        on("POST", "/4.0/communities/search/avatars", r -> communityAvatars(r));
        on("POST", "/4.0/circle/search/avatars", r -> communityAvatars(r));
        on("GET", "/4.0/communities/suggestions/avatars", r -> suggestions(r));
        on("GET", "/4.0/circle/suggestions/avatars", r -> suggestions(r));
        on("GET", "/4.0/home/tabs", r -> {
            ObjectNode out = F.objectNode();
            String user = userOf(r);
            out.set("joinedCommunity", communitiesFor(r, c -> user != null && membersOf(text(c, "_id"), user).size() > 0));
            out.set("managedCommunity", communitiesFor(r, c -> user != null && eq(c, "user_id", user)));
            out.set("pendingCommunity", F.arrayNode());
            // the app reads a section's tab title from "tag", its kind from "type" ("1": the own profile's page, "3": search of circles)
            // and its view from "image_url" ("neighbourhood": the neighbourhood tab)
            ArrayNode sections = out.putArray("sections");
            sections.addObject().put("_id", "home").put("title", "home").put("tag", "Neighbourhood").put("type", "1")
                    .put("image_url", "neighbourhood").put("priority", 1);
            sections.addObject().put("_id", "search").put("title", "search").put("tag", "Circles").put("type", "3").put("priority", 2);
            return out;
        });
        on("GET", "/4.0/communities/recommend/avatars", r -> page(where(avatarColl(r.q("avatar_type")), a -> matches(a, r.q("q"))
                && eq(a, "category", r.q("category"))
                && eq(a, "avatar_type", "avatars".equals(avatarColl(r.q("avatar_type"))) ? r.q("avatar_type") : null)), r));
        on("GET", "/4.0/communities/list/categories", r -> page(categoryList(r.q("avatar_type")), r));
        on("GET", "/4.0/communities/recommend/categories", r -> page(categoryList(r.q("avatar_type")), r));
        on("GET", "/4.0/circle/recommend/categories", r -> page(categoryList(r.q("avatar_type")), r));
        on("GET", "/4.0/communities/posts/categories", r -> names(where("posts", p -> eq(p, "community_id", r.q("community_id"))), "category"));
        on("GET", "/4.0/communities/posts/filters", r -> {
            ObjectNode out = F.objectNode();
            out.set("filters", names(coll("posts").values(), "category"));
            return out;
        });
        on("GET", "/4.0/banners", r -> {
            ObjectNode s = F.objectNode().put("title", "Around you").put("auto_play", true).put("auto_scroll_time", 5)
                    .put("snap", true).put("height", 120).put("width", 320).put("width_type", "full");
            ArrayNode items = s.putArray("items");
            for (ObjectNode c : coll("communities").values()) {
                if (r.q("community") == null || eq(c, "community", r.q("community"))) {
                    items.addObject().put("_id", text(c, "_id")).put("title", text(c, "name")).put("description", text(c, "description"));
                }
            }
            return s;
        });
        on("GET", "/4.0/banners/clickcount", r -> metric("banner_click", r));
    }

    /** Members of the community in the query (all communities when none) matching any of the queries sent. */
    private ObjectNode communityAvatars(Req r) {
        List<String> ids = new ArrayList<>();
        if (r.q("community_id") != null) ids.add(text(community(r.q("community_id")), "_id"));
        else if (r.q("community") != null) ids.add(text(community(r.q("community")), "_id"));
        else ids.addAll(coll("communities").keySet());
        ArrayNode found = F.arrayNode();
        for (String cid : ids) {
            for (JsonNode a : membersOf(cid, null)) {
                boolean any = r.body == null || r.body.size() == 0;
                if (r.body != null) for (JsonNode q : r.body) {
                    String field = "category".equals(text(q, "search_type")) ? "category" : null;
                    boolean text = field == null ? matches(a, text(q, "search_text"))
                            : text(q, "search_text") == null || text(q, "search_text").equalsIgnoreCase(text(a, field));
                    any |= text && eq(a, "avatar_type", text(q, "avatar_type"));
                }
                if (any) found.add(a);
            }
        }
        return page(found, r).put("radius", r.d("radius") == null ? 0 : r.d("radius"));
    }

    private ArrayNode suggestions(Req r) {
        ArrayNode out = F.arrayNode();
        for (String c : new String[]{"avatars", "causes", "events"}) {
            for (ObjectNode a : coll(c).values()) {
                if (matches(a, r.q("q"))) out.addObject().put("search_text", text(a, "name")).put("search_type", "name")
                        .put("avatar_type", text(a, "avatar_type")).put("radius", r.d("radius") == null ? 0 : r.d("radius"));
            }
        }
        return out;
    }

    private ArrayNode categoryList(String avatarType) {
        ArrayNode out = F.arrayNode();
        // people and business cards are told apart by their avatar_type
        Predicate<ObjectNode> ofType = a -> !"avatars".equals(avatarColl(avatarType)) || eq(a, "avatar_type", avatarType);
        for (JsonNode name : names(where(avatarColl(avatarType), ofType), "category")) {
            int count = where(avatarColl(avatarType), a -> ofType.test(a) && eq(a, "category", name.asText())).size();
            // name/count for the community lists, category/avatar_count for the trending categories
            out.addObject().put("name", name.asText()).put("count", count).put("category", name.asText()).put("avatar_count", count)
                    // as a search suggestion of the community's category picker
                    .put("search_text", name.asText()).put("search_type", "category").put("avatar_type", avatarType == null ? "people" : avatarType);
        }
        return out;
    }

    /** A stories filter naming a tag of /4.0/communities/posts/filters (a post category); null for the radius modes (Nearby, City, all). */
    private String filterTag(String filter) {
        for (JsonNode tag : names(coll("posts").values(), "category")) if (tag.asText().equals(filter)) return filter;
        return null;
    }

    private static ArrayNode names(Iterable<? extends JsonNode> docs, String field) {
        ArrayNode out = F.arrayNode();
        List<String> seen = new ArrayList<>();
        for (JsonNode d : docs) {
            String v = text(d, field);
            if (v != null && !seen.contains(v)) {
                seen.add(v);
                out.add(v);
            }
        }
        return out;
    }

    private ObjectNode attach(Req r, String entity, String entityId) {
        ObjectNode m = insert("media", r.body == null ? F.objectNode() : r.body).put("entity", entity).put("entity_id", entityId)
                .put("default_pic", "true".equals(r.q("default_pic"))).put("thumbnail", r.q("thumbnail"));
        // the file's type as the media lists answer it (mime_type), where the app's upload names it in its file (media)
        if (r.body != null && r.body.path("media").has("mime_type")) m.put("mime_type", r.body.path("media").path("mime_type").asText());
        if ("true".equals(r.q("default_pic"))) {
            // the attached media becomes the picture, named by its id (MediaUtil makes the media server's address of it)
            for (String c : new String[]{"avatars", "causes", "events"}) {
                ObjectNode owner = coll(c).get(entityId);
                if (owner != null) owner.put("default_pic", text(m, "_id"));
            }
            // the user's own picture, or the user's profile card's: profile_pic as the app reads it (mime_type, url),
            // and for the profile card profile_avatar_pic, the user's picture on the device (UserMapper)
            for (ObjectNode u : coll("users").values()) {
                boolean card = entityId != null && entityId.equals(text(u, "profile_avatar"));
                if (card || entityId != null && entityId.equals(text(u, "_id")))
                    u.putObject("profile_pic").put("mime_type", "image/jpg").put("url", text(m, "_id"));
                if (card) u.put("profile_avatar_pic", text(m, "_id"));
            }
        }
        return F.objectNode().put("status", "success").put("media_id", text(m, "_id"));
    }

    private void media() {
        on("POST", "/v1/media", r -> attach(r, r.q("entity"), text(r.body, "entity_id") != null ? text(r.body, "entity_id") : text(r.body, "avatar_id")));
        on("POST", "/v1/eventmedia", r -> attach(r, "events", text(r.body, "event_id")));
        on("POST", "/v1/users/{id}/media", r -> attach(r, "avatars", text(r.body, "avatar_id") != null ? text(r.body, "avatar_id") : r.p("id")));
        // the media server: the file of a stored media item, as uploaded (base64 "data" of its body)
        on("GET", "/v1/media/{media_id}", r -> {
            JsonNode data = get("media", r.p("media_id")).path("media").path("data");
            if (!data.isTextual()) throw new Fail(404, "no file");
            return java.util.Base64.getDecoder().decode(data.asText());
        });
        on("DELETE", "/v1/media/{media_id}", r -> {
            remove("media", r.p("media_id"));
            return null;
        });
        on("DELETE", "/v1/users/{user_id}/media/{media_id}", r -> {
            remove("media", r.p("media_id"));
            return null;
        });
        on("GET", "/v1/users/{user_id}/media", r -> where("media", m -> eq(m, "entity_id", r.q("avatar_id"))));
        on("GET", "/v1/{entity}/{entity_id}/media", r -> where("media", m -> eq(m, "entity_id", r.p("entity_id"))));
        on("POST", "/v1/{entity}/{entity_id}/claim", r -> insert("claims", r.body).put("entity_id", r.p("entity_id")));
        on("POST", "/v1/{entity}/{entity_id}/report", r -> insert("reports", r.body).put("entity_id", r.p("entity_id")));
    }

    private ObjectNode metric(String name, Req r) {
        ObjectNode m = F.objectNode().put("name", name);
        m.set("query", json.valueToTree(r.query));
        if (r.body != null) m.set("body", r.body);
        insert("metrics", m);
        // the first profile metric of an install answers with the install's profile id
        return "initprofile".equals(name) ? ok().put("profile_id", "install" + ids.incrementAndGet()) : ok();
    }

    private void misc() {
        on("GET", "/v1/version", r -> {
            ObjectNode latest = null; // the newest one stored
            for (ObjectNode v : coll("versions").values()) if (v.path("latest").asBoolean()) latest = v;
            if (latest == null) throw new Fail(404, "no version");
            return latest;
        });
        on("GET", "/v1/support", r -> coll("support").values().iterator().next());
        on("PUT", "/v1/metrics/updatecampaign", r -> metric("referrer", r));
        on("POST", "/v1/metrics/{screen_name}", r -> metric(r.p("screen_name"), r));
        // categories by entity (avatars, causes, events, posts): the seeded list plus what is stored
        on("GET", "/v1/categories/recommendations", r -> categoryNames(null));
        on("GET", "/v1/categories/events", r -> byName(categoryNames("events")));
        on("POST", "/v1/categories/events", r -> byName(tagged(categoryNames("events"), r.body)));
        on("GET", "/v1/categories", r -> categoryNames(r.q("entity")));
        on("GET", "/v1/categories/{entity}", r -> byName(categoryNames(r.p("entity"))));
        on("POST", "/v1/categories/{entity}", r -> byName(tagged(categoryNames(r.p("entity")), r.body)));
        on("GET", "/v1/subcategories/{entity}", r -> {
            ArrayNode out = F.arrayNode();
            for (ObjectNode a : coll(r.p("entity")).values()) for (JsonNode s : a.path("sub_categories")) out.add(s);
            return out.size() > 0 ? out : names(where("categories", c -> true), "name"); // none stored yet: the seeded ones
        });
        on("GET", "/v1/suggestions/tags", r -> {
            ArrayNode out = F.arrayNode();
            List<String> seen = new ArrayList<>();
            for (ObjectNode a : coll("avatars").values()) {
                List<JsonNode> tags = new ArrayList<>();
                a.path("sub_categories").forEach(tags::add);
                if (a.hasNonNull("keyword")) tags.add(a.get("keyword"));
                for (JsonNode t : tags) {
                    String tag = t.asText();
                    if (!seen.contains(tag) && (r.q("q") == null || tag.toLowerCase().contains(r.q("q").toLowerCase()))) {
                        seen.add(tag);
                        out.addObject().put("tag", tag);
                    }
                }
            }
            return out;
        });
        on("GET", "/v1/suggestions/{entity}", r -> categoryObjects(r.p("entity"), r.q("q")));
        on("GET", "/v1/search/{entity}", r -> categoryObjects(r.p("entity"), r.q("q")));
        // Applozic REST (chat groups of the signed-in chat user)
        on("GET", "/rest/ws/tab_home_icon/v2/list", r -> {
            ObjectNode out = F.objectNode().put("status", "success").put("generatedAt", System.currentTimeMillis());
            out.set("response", where("chatgroups", g -> true));
            return out;
        });
        on("DELETE", "/rest/ws/tab_home_icon/delete", r -> {
            if (!coll("chatgroups").values().removeIf(g -> eq(g, "clientGroupId", r.q("clientGroupId")))) throw new Fail(404, "no group");
            return F.objectNode().put("status", "success").put("response", "success");
        });
        // Google geocoding: the nearest stored address, or the coordinates themselves
        on("GET", "/maps/api/geocode/json", r -> {
            // Unlike Google's Geocoding API, which requires an API key and resolves any address or
            // point against its own map data, this handler checks no key. A forward lookup can
            // only find addresses saved through this server, and a reverse lookup fills no
            // address_components.
            String[] ll = r.q("latlng") == null ? new String[0] : r.q("latlng").split(",");
            ObjectNode out = F.objectNode();
            ArrayNode results = out.putArray("results");
            if (r.q("address") != null) {
                // forward lookup: the saved addresses whose text holds the one asked for
                for (ObjectNode a : coll("addresses").values()) {
                    String text = text(a, "address1");
                    JsonNode xy = a.path("location").path("coordinates");
                    if (text == null || xy.size() < 2 || !text.toLowerCase().contains(r.q("address").toLowerCase())) continue;
                    ObjectNode res = results.addObject().put("formatted_address", text);
                    res.putObject("geometry").putObject("location").put("lat", xy.get(1).asDouble()).put("lng", xy.get(0).asDouble());
                }
            }
            out.put("status", ll.length == 2 || results.size() > 0 ? "OK" : "ZERO_RESULTS");
            if (ll.length == 2) {
                ObjectNode res = results.addObject().put("formatted_address", ll[0].trim() + ", " + ll[1].trim());
                res.putObject("geometry").putObject("location").put("lat", Double.parseDouble(ll[0])).put("lng", Double.parseDouble(ll[1]));
                res.putArray("address_components");
            }
            return out;
        });
        // addresses of a user
        on("POST", "/v1/users/{user_id}/address", r -> insert("addresses", r.body).put("user_id", r.p("user_id")));
        on("GET", "/v1/users/{user_id}/address", r -> where("addresses", a -> eq(a, "user_id", r.p("user_id"))));
        on("PUT", "/v1/users/{user_id}/address/{address_id}", r -> update("addresses", r.p("address_id"), r.body));
        on("DELETE", "/v1/users/{user_id}/address/{address_id}", r -> {
            remove("addresses", r.p("address_id"));
            return null;
        });
    }

    private ArrayNode categoryNames(String entity) {
        ArrayNode out = names(where("categories", c -> true), "name");
        boolean avatarType = "people".equals(entity) || "business".equals(entity); // the cards of that avatar type
        String coll = entity == null || avatarType ? "avatars" : entity;
        for (JsonNode n : names(where(coll, a -> !avatarType || eq(a, "avatar_type", entity)), "category")) {
            if (!out.toString().contains("\"" + n.asText() + "\"")) out.add(n);
        }
        return out;
    }

    /** The names that the posted tags ("#Name", case ignored) name; all of them when it names none (the tag search). */
    private static ArrayNode tagged(ArrayNode names, JsonNode body) {
        List<String> tags = new ArrayList<>();
        if (body != null) body.path("tags").forEach(t -> tags.add(t.asText().replaceFirst("^#", "").toLowerCase()));
        ArrayNode out = F.arrayNode();
        for (JsonNode n : names) if (tags.isEmpty() || tags.contains(n.asText().toLowerCase())) out.add(n);
        return out;
    }

    /** A listing of category names, in alphabetical order: the search screen heads the names by first letter in the order served (TagsPresenter). */
    private static ArrayNode byName(ArrayNode names) {
        List<JsonNode> sorted = new ArrayList<>();
        names.forEach(sorted::add);
        sorted.sort((a, b) -> a.asText().compareToIgnoreCase(b.asText()));
        return F.arrayNode().addAll(sorted);
    }

    private ArrayNode categoryObjects(String entity, String q) {
        ArrayNode out = F.arrayNode();
        for (JsonNode n : categoryNames(entity)) {
            if (q == null || n.asText().toLowerCase().contains(q.toLowerCase())) {
                out.addObject().put("name", n.asText()).put("category", n.asText()).put("type", "category"); // a suggestion of a category, not of a name
            }
        }
        return out;
    }
}
