// Stand-in for the app's backend server (the template API, the image services rmbg / enhance /
// bgen / retouch, the device and purchase registration at backend.example, the asset host, ipinfo.io
// and the Unsplash API), which can't be had here. It answers every endpoint of
// app/network/ApiService.kt on 127.0.0.1, routing by path only (the client points every host the
// interface names at it, keeping the path). Each answer is computed from the request and a small
// data set of plain JSON files (stubs/server-data, or the folder in the system property
// standin.data); images are solid-colour placeholders made on the fly, and image results are
// served back under the server's base URL at results/<id>.png.
//
// Start: java -cp <classes>:<gson.jar> stubs.server.StandInServer [port, default 8089]
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int MAX_SIDE = 4096;

    /** A failed request: status and message, answered as {"error": message}. */
    private static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private record Req(String method, String path, Map<String, String> query, String contentType,
                       String acceptLanguage, String remote, byte[] body, String authorization, String purchaseToken) {}

    private record Reply(int status, String type, byte[] body) {
        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }
        static Reply png(byte[] data) { return new Reply(200, "image/png", data); }
    }

    /** A placeholder image that the data set names: natural size and colour. */
    private record Img(int w, int h, Color color) {}

    private final int requestedPort;
    private final Path dataDir;
    private final JsonArray categories, graphics, backgrounds;
    private final JsonObject stock;
    private final Map<String, Img> images = new HashMap<>();
    private final Map<String, byte[]> results = new ConcurrentHashMap<>();
    private final AtomicInteger resultSeq = new AtomicInteger();
    private HttpServer server;
    private ExecutorService executor;
    private byte[] jwtKey;

    public StandInServer(int port) { this(port, defaultDataDir()); }

    public StandInServer(int port, Path dataDir) {
        this.requestedPort = port;
        this.dataDir = dataDir;
        categories = read("categories.json").getAsJsonArray();
        graphics = read("graphics.json").getAsJsonArray();
        backgrounds = read("backgrounds.json").getAsJsonArray();
        stock = read("stock.json").getAsJsonObject();
        indexImages();
    }

    /** stubs/server-data under the working directory, or the folder in -Dstandin.data. */
    public static Path defaultDataDir() {
        return Paths.get(System.getProperty("standin.data", "stubs/server-data"));
    }

    public synchronized StandInServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /**
     * Makes the template and image endpoints (the app's base endpoint) require what the app
     * sends there: a Bearer JWT signed HS256 with this key (base64, as the app holds it), not
     * expired, and an X-PURCHASE-TOKEN header. Without it every request is served.
     */
    public StandInServer requireJwt(String base64Key) {
        this.jwtKey = Base64.getMimeDecoder().decode(base64Key);
        return this;
    }

    /**
     * Holds the answer to each of the next [times] requests to [path] for [millis] ms before
     * computing it, as a slow server does (tests of the app's timeout handling).
     */
    public StandInServer stall(String path, int times, long millis) {
        stalls.put(path, new long[] {times, millis});
        return this;
    }

    private final Map<String, long[]> stalls = new ConcurrentHashMap<>();

    private void stallIfAsked(String path) {
        long[] stall = stalls.computeIfPresent(path, (k, v) -> v[0] > 0 ? new long[] {v[0] - 1, v[1]} : null);
        if (stall == null) return;
        try {
            Thread.sleep(stall[1]);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer s = new StandInServer(port);
        if (args.length > 1) s.requireJwt(args[1]);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in server at " + s.baseUrl() + " (data: " + s.dataDir.toAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    /** 401 unless the request carries a Bearer JWT signed with the key and not expired. */
    private void checkJwt(Req req) {
        String auth = req.authorization();
        if (auth == null || !auth.startsWith("Bearer ")) throw new Fail(401, "missing bearer token");
        if (req.purchaseToken() == null) throw new Fail(401, "missing X-PURCHASE-TOKEN");
        String[] parts = auth.substring(7).split("\\.");
        if (parts.length != 3) throw new Fail(401, "malformed token");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            byte[] expected = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) throw new Fail(401, "bad signature");
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!claims.has("exp") || claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) throw new Fail(401, "token expired");
        } catch (GeneralSecurityException | IllegalArgumentException | IllegalStateException e) {
            throw new Fail(401, "bad token");
        }
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            URI uri = ex.getRequestURI();
            Req req = new Req(ex.getRequestMethod(), uri.getPath(), Multipart.form(uri.getRawQuery()),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("Accept-Language"),
                    ex.getRemoteAddress().getAddress().getHostAddress(), in.readAllBytes(),
                    ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestHeaders().getFirst("X-PURCHASE-TOKEN"));
            stallIfAsked(uri.getPath());
            reply = route(req);
        } catch (Fail f) {
            reply = Reply.json(f.status, error(f.getMessage()));
        } catch (RuntimeException e) {
            reply = Reply.json(500, error(e.toString()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
        ex.close();
    }

    private Reply route(Req req) {
        String p = req.path().length() > 1 && req.path().endsWith("/") ? req.path().substring(0, req.path().length() - 1) : req.path();
        if (jwtKey != null && p.startsWith("/api/") && !p.startsWith("/api/apps/")) checkJwt(req);
        switch (p) {
            case "/json": need(req, "GET"); return ipInfo(req);
            case "/api/templates/v1/categories": need(req, "GET"); return Reply.json(200, categories(req.query()));
            case "/api/rmbg/v1": need(req, "POST"); return removeBackground(req);
            case "/api/enhance/v1/bg": need(req, "POST"); return enhance(req);
            case "/api/bgen/v1": need(req, "POST"); return generateBackground(req);
            case "/api/retouch/v1": need(req, "POST"); return retouch(req);
            case "/api/apps/register_token.php": need(req, "POST"); return registerToken(req);
            case "/api/apps/transaction.php": need(req, "POST"); return transaction(req);
            case "/search/photos": need(req, "GET"); return searchPhotos(req.query());
            default: break;
        }
        need(req, "GET");
        String[] seg = p.substring(1).split("/");
        if (seg.length == 3 && seg[0].equals("collections") && seg[2].equals("photos")) return collectionPhotos(seg[1], req.query());
        if (seg.length == 3 && seg[0].equals("users") && seg[2].equals("collections")) return collections(seg[1], req.query());
        if (seg.length == 3 && seg[0].equals("stock") && seg[1].equals("photos")) return stockImage(seg[2], req.query());
        if (seg.length == 2 && seg[0].equals("results")) {
            byte[] png = results.get(seg[1].replaceFirst("\\.png$", ""));
            if (png == null) throw new Fail(404, "no result " + seg[1]);
            return Reply.png(png);
        }
        if (seg.length > 4 && seg[0].equals("cdn-cgi") && seg[1].equals("image") && seg[3].equals("valvotec")) {
            return asset(String.join("/", List.of(seg).subList(4, seg.length)), Multipart.form(seg[2].replace(',', '&')), req.query());
        }
        if (seg.length > 1 && seg[0].equals("valvotec")) return asset(p.substring("/valvotec/".length()), Map.of(), req.query());
        return byName(seg[seg.length - 1], req.query());
    }

    private static void need(Req req, String method) {
        if (!req.method().equals(method)) throw new Fail(405, req.method() + " not allowed on " + req.path());
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        return o;
    }

    // ---- ip info

    /** The country is the region of the first Accept-Language range that names one, else US. */
    private Reply ipInfo(Req req) {
        // ipinfo.io places the caller by IP address and adds fields such as city, region, loc, org
        // and timezone. Here only ip and country are sent, and the country comes from
        // Accept-Language.
        String country = "US";
        if (req.acceptLanguage() != null) {
            try {
                for (Locale.LanguageRange r : Locale.LanguageRange.parse(req.acceptLanguage())) {
                    String[] tags = r.getRange().split("-");
                    if (tags.length > 1 && tags[1].matches("[a-zA-Z]{2}")) { country = tags[1].toUpperCase(Locale.ROOT); break; }
                }
            } catch (IllegalArgumentException ignored) {
                // a malformed header keeps the default
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ip", req.remote());
        o.addProperty("country", country);
        return Reply.json(200, o);
    }

    // ---- template categories and assets

    /**
     * HomeCategoryResponse {data, next_page}: categories by id (categoryId, comma-separated) or by
     * keyword (query: a category whose id/title/section holds it comes whole, else only its templates
     * whose id/title hold it); status "free" or "pro" keeps only such templates. Paged by page
     * (from 1) and per_page (default 3); next_page is the absolute URL of the next page, or null.
     */
    JsonObject categories(Map<String, String> q) {
        int page = intParam(q, "page", 1, 1, 100000), perPage = intParam(q, "per_page", 3, 1, 100);
        String ids = q.getOrDefault("categoryId", "").trim(), keyword = q.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        String status = q.getOrDefault("status", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            JsonArray templates = new JsonArray();
            for (JsonElement t : c.getAsJsonArray("templates")) {
                boolean pro = t.getAsJsonObject().has("required_pro") && t.getAsJsonObject().get("required_pro").getAsBoolean();
                if (!(status.equals("free") && pro) && !(status.equals("pro") && !pro)) templates.add(t);
            }
            if (!ids.isEmpty() && !Set.of(ids.split(",")).contains(str(c, "id"))) continue;
            if (!keyword.isEmpty() && !holds(keyword, c, "id", "title", "section")) {
                JsonArray matching = new JsonArray();
                for (JsonElement t : templates) if (holds(keyword, t.getAsJsonObject(), "id", "title")) matching.add(t);
                templates = matching;
            }
            if (templates.isEmpty() && (!keyword.isEmpty() || status.equals("free") || status.equals("pro"))) continue;
            JsonObject copy = c.deepCopy();
            copy.add("templates", templates);
            found.add(copy);
        }
        int from = Math.min(found.size(), (page - 1) * perPage), to = Math.min(found.size(), from + perPage);
        JsonArray data = new JsonArray();
        found.subList(from, to).forEach(data::add);
        JsonObject out = new JsonObject();
        out.add("data", data);
        String next = null;
        if (to < found.size()) {
            Map<String, String> nq = new LinkedHashMap<>(q);
            nq.put("page", String.valueOf(page + 1));
            StringBuilder sb = new StringBuilder(baseUrl()).append("api/templates/v1/categories?");
            nq.forEach((k, v) -> sb.append(enc(k)).append('=').append(enc(v)).append('&'));
            next = sb.substring(0, sb.length() - 1);
        }
        out.addProperty("next_page", next);
        return out;
    }

    /**
     * Asset host paths (after /valvotec/ or /cdn-cgi/image/OPTIONS/valvotec/): the data set's JSON
     * files under templates/jsons/, and the images it names, drawn at the size the resize options
     * (width, height) ask for, else at the natural size capped at 1080. Always PNG.
     */
    private Reply asset(String path, Map<String, String> options, Map<String, String> q) {
        switch (path) {
            case "templates/jsons/graphics.json": return Reply.json(200, graphics);
            case "templates/jsons/backgrounds.json": return Reply.json(200, backgrounds);
            case "templates/jsons/categories.json": return Reply.json(200, categories(q));
            default: break;
        }
        if (path.endsWith(".json")) return byName(path.substring(path.lastIndexOf('/') + 1), q);
        Img img = images.get(imageKey(path));
        if (img == null) throw new Fail(404, "no image " + path);
        int w = intParam(options, "width", 0, 0, MAX_SIDE), h = intParam(options, "height", 0, 0, MAX_SIDE);
        if (w == 0 || h == 0) {
            double f = Math.min(1.0, 1080.0 / Math.max(img.w(), img.h()));
            w = Math.max(1, (int) Math.round(img.w() * f));
            h = Math.max(1, (int) Math.round(img.h() * f));
        }
        return Reply.png(ImageOps.png(ImageOps.placeholder(w, h, img.color())));
    }

    /** A URL named by a template or category id ("sale_1", ".../sale_1.json"): the Template, or that category alone. */
    private Reply byName(String last, Map<String, String> q) {
        String id = last.replaceFirst("\\.json$", "");
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(str(c, "id"))) return Reply.json(200, categories(Map.of("categoryId", id)));
            for (JsonElement t : c.getAsJsonArray("templates")) {
                if (id.equals(str(t.getAsJsonObject(), "id"))) return Reply.json(200, t);
            }
        }
        throw new Fail(404, "nothing at " + last);
    }

    // ---- image services

    /** Cutout by the border-colour rule; {output: base64 PNG, box: [left, top, right, bottom], object}. */
    private Reply removeBackground(Req req) {
        BufferedImage src = imagePart(Multipart.parse(req.contentType(), req.body()), "input_image");
        Object[] cut = ImageOps.cutout(src);
        int[] box = (int[]) cut[1];
        JsonObject o = imageReply("output", (BufferedImage) cut[0]);
        o.add("box", GSON.toJsonTree(box));
        o.addProperty("object", box.length == 0 ? null : "object");
        return Reply.json(200, o);
    }

    /** Scales the image by zoom_factor (1..8); EnhanceImageResponse with one output image. */
    private Reply enhance(Req req) {
        Map<String, Multipart.Part> parts = Multipart.parse(req.contentType(), req.body());
        BufferedImage src = imagePart(parts, "input_image");
        double f;
        try {
            f = Double.parseDouble(text(parts, "zoom_factor"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "zoom_factor is not a number");
        }
        if (!(f >= 1 && f <= 8)) throw new Fail(400, "zoom_factor must be within 1..8");
        int w = (int) Math.round(src.getWidth() * f), h = (int) Math.round(src.getHeight() * f);
        if ((long) w * h > 64L * 1024 * 1024) throw new Fail(400, "output too large: " + w + "x" + h);
        JsonObject o = imageReply(null, ImageOps.scale(src, w, h));
        JsonArray outputs = new JsonArray();
        outputs.add(o.remove("image"));
        o.add("output_images", outputs);
        o.add("faces", new JsonArray());
        o.addProperty("num_face_models", 0);
        o.addProperty("num_total_faces", 0);
        o.add("error", null);
        return Reply.json(200, o);
    }

    /** Gradient coloured by the style id with the input pasted into the box through the mask; BackgroundGenerationResponse. */
    private Reply generateBackground(Req req) {
        Map<String, Multipart.Part> parts = Multipart.parse(req.contentType(), req.body());
        BufferedImage src = imagePart(parts, "input_image");
        String style = text(parts, "style");
        int x = intPart(parts, "x", -MAX_SIDE, MAX_SIDE), y = intPart(parts, "y", -MAX_SIDE, MAX_SIDE);
        int w = intPart(parts, "w", 0, MAX_SIDE), h = intPart(parts, "h", 0, MAX_SIDE);
        int outW = intPart(parts, "out_w", 1, MAX_SIDE), outH = intPart(parts, "out_h", 1, MAX_SIDE);
        BufferedImage mask = parts.containsKey("input_mask") ? imagePart(parts, "input_mask") : null;
        BufferedImage out = ImageOps.generate(style, src, mask, x, y, w, h, outW, outH);
        JsonObject o = imageReply("output_image", out);
        o.addProperty("session_id", "bgen-" + style);
        o.add("event_id", o.get("image_id"));
        return Reply.json(200, o);
    }

    /** The input brightened; RetouchResponse {image_id (the given one, else the result's), image}. */
    private Reply retouch(Req req) {
        Map<String, Multipart.Part> parts = Multipart.parse(req.contentType(), req.body());
        BufferedImage src = imagePart(parts, "image");
        JsonObject o = imageReply("image", ImageOps.brighten(src));
        if (parts.containsKey("image_id") && !parts.get("image_id").text().isEmpty()) {
            o.addProperty("image_id", parts.get("image_id").text());
        }
        return Reply.json(200, o);
    }

    /** Keeps the PNG under results/ID.png: {field: base64 PNG, image_id: ID, image_url: its URL}. */
    private JsonObject imageReply(String field, BufferedImage img) {
        byte[] png = ImageOps.png(img);
        String id = "r" + resultSeq.incrementAndGet();
        results.put(id, png);
        JsonObject o = new JsonObject();
        o.addProperty(field == null ? "image" : field, Base64.getEncoder().encodeToString(png));
        o.addProperty("image_id", id);
        o.addProperty("image_url", baseUrl() + "results/" + id + ".png");
        return o;
    }

    /** The named file part, else the first part with a file name, decoded; 400 when missing or not an image. */
    private static BufferedImage imagePart(Map<String, Multipart.Part> parts, String name) {
        Multipart.Part part = parts.get(name);
        if (part == null) part = parts.values().stream().filter(p -> p.filename() != null).findFirst().orElse(null);
        if (part == null) throw new Fail(400, "missing image part " + name);
        BufferedImage img = ImageOps.decode(part.data());
        if (img == null) throw new Fail(400, "part " + part.name() + " is not a readable image");
        if (img.getWidth() > MAX_SIDE * 2 || img.getHeight() > MAX_SIDE * 2) throw new Fail(400, "image too large");
        return img;
    }

    private static String text(Map<String, Multipart.Part> parts, String name) {
        Multipart.Part part = parts.get(name);
        if (part == null || part.text().isEmpty()) throw new Fail(400, "missing part " + name);
        return part.text();
    }

    private static int intPart(Map<String, Multipart.Part> parts, String name, int min, int max) {
        try {
            int v = Integer.parseInt(text(parts, name));
            if (v < min || v > max) throw new Fail(400, name + " must be within " + min + ".." + max);
            return v;
        } catch (NumberFormatException e) {
            throw new Fail(400, name + " is not an integer");
        }
    }

    // ---- device and purchase registration (form posts)

    private static final List<String> TOKEN_FIELDS = List.of("deviceID", "code", "package", "os_version", "version", "phone_name", "country");
    /** The accepted transaction reports (their form fields), oldest first. */
    public final List<Map<String, String>> transactions = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final List<String> TRANSACTION_FIELDS = List.of("deviceID", "os", "sub_id", "country", "current_time", "phone_name", "os_version", "version");

    /**
     * 200 when deviceID, code, package, os_version, version, phone_name and country are non-empty,
     * token_id and referrer are present (the app sends an empty token_id) and install_from_store is
     * true or false; else 400.
     */
    private Reply registerToken(Req req) {
        Map<String, String> f = formBody(req);
        for (String k : TOKEN_FIELDS) requireField(f, k);
        for (String k : List.of("token_id", "referrer")) if (!f.containsKey(k)) throw new Fail(400, "missing field " + k);
        if (!Set.of("true", "false").contains(f.getOrDefault("install_from_store", ""))) throw new Fail(400, "install_from_store must be true or false");
        return Reply.json(200, ok());
    }

    /**
     * 400 when a field is missing or empty, current_time or extend isn't an integer; 403 when
     * signature isn't the app's: MD5 hex of deviceID|os|sub_id|country|current_time|phone_name|
     * os_version|version (app/core/AcknowledgePurchase.kt:14-16); else 200.
     */
    private Reply transaction(Req req) {
        Map<String, String> f = formBody(req);
        for (String k : TRANSACTION_FIELDS) requireField(f, k);
        requireField(f, "signature");
        requireField(f, "extend");
        if (!f.get("current_time").matches("\\d{1,19}") || !f.get("extend").matches("-?\\d{1,9}")) {
            throw new Fail(400, "current_time and extend must be integers");
        }
        if (!signature(TRANSACTION_FIELDS.stream().map(f::get).toList()).equalsIgnoreCase(f.get("signature"))) {
            throw new Fail(403, "bad signature");
        }
        transactions.add(f);
        return Reply.json(200, ok());
    }

    /** MD5 of the values joined by '|', as 32 lower-case hex digits (the app's rule). */
    public static String signature(List<String> values) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.join("|", values).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> formBody(Req req) {
        if (req.contentType() == null || !req.contentType().startsWith("application/x-www-form-urlencoded")) {
            throw new Fail(400, "expected a form body");
        }
        return Multipart.form(new String(req.body(), StandardCharsets.UTF_8));
    }

    private static void requireField(Map<String, String> f, String k) {
        if (f.getOrDefault(k, "").isBlank()) throw new Fail(400, "missing field " + k);
    }

    // ---- stock photos (Unsplash-shaped)

    /** The collection's photos, paged (page, per_page default 10, max 30). */
    private Reply collectionPhotos(String id, Map<String, String> q) {
        requireClientId(q);
        JsonObject c = find(stock.getAsJsonArray("collections"), id);
        if (c == null) throw new Fail(404, "no collection " + id);
        List<JsonObject> photos = new ArrayList<>();
        for (JsonElement pid : c.getAsJsonArray("photo_ids")) photos.add(photo(find(stock.getAsJsonArray("photos"), pid.getAsString())));
        return Reply.json(200, page(photos, q));
    }

    /** The user's collections with title, total_photos and cover_photo (the first photo). */
    private Reply collections(String user, Map<String, String> q) {
        requireClientId(q);
        JsonObject owner = stock.getAsJsonObject("user");
        if (!user.equals(str(owner, "username"))) throw new Fail(404, "no user " + user);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : stock.getAsJsonArray("collections")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonArray ids = c.remove("photo_ids").getAsJsonArray();
            c.addProperty("total_photos", ids.size());
            c.add("cover_photo", ids.isEmpty() ? null : photo(find(stock.getAsJsonArray("photos"), ids.get(0).getAsString())));
            c.add("user", owner);
            list.add(c);
        }
        return Reply.json(200, page(list, q));
    }

    /** {total, total_pages, results}: photos whose description, alt_description or user name hold every word of query. */
    private Reply searchPhotos(Map<String, String> q) {
        requireClientId(q);
        String query = q.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) throw new Fail(400, "query is missing");
        // Unsplash ranks search hits by relevance and takes filters such as orientation and color.
        // Here every photo that holds all the query words is kept, in data-set order.
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : stock.getAsJsonArray("photos")) {
            JsonObject p = e.getAsJsonObject();
            String text = (str(p, "description") + " " + str(p, "alt_description") + " " + str(p.getAsJsonObject("user"), "name")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : query.split("\\s+")) all &= text.contains(word);
            if (all) hits.add(photo(p));
        }
        int perPage = intParam(q, "per_page", 10, 1, 30);
        JsonObject o = new JsonObject();
        o.addProperty("total", hits.size());
        o.addProperty("total_pages", (hits.size() + perPage - 1) / perPage);
        o.add("results", page(hits, q));
        return Reply.json(200, o);
    }

    /** The photo drawn w pixels wide (default its width, max 2048) at its aspect ratio, in its colour. */
    private Reply stockImage(String file, Map<String, String> q) {
        JsonObject p = find(stock.getAsJsonArray("photos"), file.replaceFirst("\\.png$", ""));
        if (p == null) throw new Fail(404, "no photo " + file);
        int pw = p.get("width").getAsInt(), ph = p.get("height").getAsInt();
        int w = intParam(q, "w", Math.min(pw, 2048), 1, 2048), h = Math.max(1, Math.round((float) w * ph / pw));
        return Reply.png(ImageOps.png(ImageOps.placeholder(w, h, ImageOps.color(str(p, "color"), file))));
    }

    /** A photo with urls {raw, full, regular, small, thumb} pointing at this server. */
    private JsonObject photo(JsonObject p) {
        JsonObject o = p.deepCopy();
        String raw = baseUrl() + "stock/photos/" + str(p, "id") + ".png";
        JsonObject urls = new JsonObject();
        urls.addProperty("raw", raw);
        urls.addProperty("full", raw + "?w=" + Math.min(2048, p.get("width").getAsInt()));
        urls.addProperty("regular", raw + "?w=1080");
        urls.addProperty("small", raw + "?w=400");
        urls.addProperty("thumb", raw + "?w=200");
        o.add("urls", urls);
        return o;
    }

    private static JsonArray page(List<JsonObject> items, Map<String, String> q) {
        int page = intParam(q, "page", 1, 1, 100000), perPage = intParam(q, "per_page", 10, 1, 30);
        JsonArray out = new JsonArray();
        int from = Math.min(items.size(), (page - 1) * perPage);
        items.subList(from, Math.min(items.size(), from + perPage)).forEach(out::add);
        return out;
    }

    private static void requireClientId(Map<String, String> q) {
        // Only the client_id query parameter is read; the Unsplash API also takes the key in an
        // Authorization: Client-ID header.
        if (q.getOrDefault("client_id", "").isBlank()) throw new Fail(401, "OAuth error: The access token is invalid");
    }

    // ---- data set

    private JsonElement read(String name) {
        Path file = dataDir.resolve(name);
        try {
            return JsonParser.parseString(Files.readString(file));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data missing: " + file.toAbsolutePath() + " (set -Dstandin.data)", e);
        }
    }

    /** Every image path the data set names, with its natural size and colour. */
    private void indexImages() {
        for (JsonElement ce : categories) {
            for (JsonElement te : ce.getAsJsonObject().getAsJsonArray("templates")) {
                JsonObject t = te.getAsJsonObject(), ratio = t.getAsJsonObject("aspect_ratio");
                JsonObject bg = t.has("background") ? t.getAsJsonObject("background") : new JsonObject();
                Color color = ImageOps.color(str(bg, "background_color"), str(t, "id"));
                addImage(str(t, "thumbnail_path"), ratio.get("width").getAsInt(), ratio.get("height").getAsInt(), color);
                if (bg.has("image")) addImage(bg.getAsJsonObject("image"), color);
                if (!t.has("concepts")) continue;
                for (JsonElement c : t.getAsJsonArray("concepts")) {
                    JsonObject concept = c.getAsJsonObject();
                    if (concept.has("image")) addImage(concept.getAsJsonObject("image"), ImageOps.color(null, str(concept, "id")));
                }
            }
        }
        for (JsonArray list : List.of(graphics, backgrounds)) {
            for (JsonElement e : list) {
                JsonObject g = e.getAsJsonObject();
                addImage(str(g, "path"), g.get("width").getAsInt(), g.get("height").getAsInt(), ImageOps.color(null, str(g, "id")));
            }
        }
    }

    private void addImage(JsonObject image, Color color) {
        addImage(str(image, "path"), image.get("width").getAsInt(), image.get("height").getAsInt(), color);
    }

    private void addImage(String path, int w, int h, Color color) {
        if (!path.isEmpty()) images.put(imageKey(path), new Img(Math.max(1, w), Math.max(1, h), color));
    }

    /** Template image paths are written with or without the leading "templates/"; both name one image. */
    private static String imageKey(String path) {
        return path.replaceFirst("^/+", "").replaceFirst("^templates/", "");
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private static boolean holds(String keyword, JsonObject o, String... fields) {
        for (String f : fields) if (str(o, f).toLowerCase(Locale.ROOT).contains(keyword)) return true;
        return false;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intParam(Map<String, String> q, String name, int def, int min, int max) {
        String v = q.get(name);
        if (v == null || v.isBlank()) return def;
        try {
            return Math.max(min, Math.min(max, Integer.parseInt(v.trim())));
        } catch (NumberFormatException e) {
            throw new Fail(400, name + " is not an integer");
        }
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
