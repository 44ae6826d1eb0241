// Stands in for the app's REST backend, Google Places nearby search and photos, and the image/PDF hosts the app names.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LocalServer implements HttpHandler {
    private static final String PASS = "changeit";
    private static LocalServer instance;

    public final File seedFile;
    public JsonObject seed;
    public final List<JsonObject> users = new CopyOnWriteArrayList<>();
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    public final Map<String, Integer> otps = new ConcurrentHashMap<>();
    public final Map<Integer, Set<Integer>> favourites = new ConcurrentHashMap<>();
    public final List<JsonObject> reviews = new CopyOnWriteArrayList<>();
    public final Map<Integer, Integer> views = new ConcurrentHashMap<>();
    public final List<JsonObject> bookings = new CopyOnWriteArrayList<>();
    public final List<JsonObject> fcmTokens = new CopyOnWriteArrayList<>();
    public final List<JsonObject> enquiries = new CopyOnWriteArrayList<>();
    /** The query of the last request on each path, as the server read it. */
    public final Map<String, Map<String, String>> received = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private LocalServer(File seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
    }

    public static synchronized LocalServer start() {
        if (instance == null) {
            try {
                LocalServer s = new LocalServer(new File(System.getProperty("localserver.seed", "stubs/data/seed.json")).getAbsoluteFile());
                // listens where the hosts file points the app's API host
                java.net.InetAddress ip = java.net.InetAddress.getByName("backend.example");
                HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                for (HttpServer server : new HttpServer[]{HttpServer.create(new InetSocketAddress(ip, 80), 0), https}) {
                    server.createContext("/", s);
                    server.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "localserver");
                        t.setDaemon(true);
                        return t;
                    }));
                    server.start();
                }
                instance = s;
            } catch (Exception e) {
                throw new IllegalStateException("LocalServer could not start: " + e, e);
            }
        }
        return instance;
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--certificates")) {
            // run by the build before the tests, so the trust store exists before anything in their JVM uses TLS
            sslContext();
            return;
        }
        start();
        System.out.println("LocalServer: http on 127.0.0.1:80, https on 127.0.0.1:443");
        Thread.currentThread().join();
    }

    /** Forgets users, tokens, OTPs, favourites, reviews, views, bookings, FCM tokens and enquiries; reloads the seed. */
    public synchronized void reset() throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        users.clear(); tokens.clear(); otps.clear(); favourites.clear(); reviews.clear(); views.clear();
        bookings.clear(); fcmTokens.clear(); enquiries.clear(); received.clear();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            Set<Integer> fav = favourites(u.get("id").getAsInt());
            for (JsonElement id : u.remove("favourites").getAsJsonArray()) fav.add(id.getAsInt());
            users.add(u);
        }
    }

    public Set<Integer> favourites(int userId) {
        return favourites.computeIfAbsent(userId, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    // ---------- TLS: a self-signed certificate for every name in the hosts file, trusted through the trust store ----------

    private static SSLContext sslContext() throws Exception {
        String tsPath = System.getProperty("javax.net.ssl.trustStore");
        File ts = tsPath == null ? null : new File(tsPath).getAbsoluteFile();
        File ks = new File(ts == null ? new File(System.getProperty("java.io.tmpdir")) : ts.getParentFile(), "stubs-server.p12");
        if (!ks.exists() || (ts != null && !ts.exists())) {
            ks.getParentFile().mkdirs();
            ks.delete();
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
            for (String line : Files.readAllLines(new File(System.getProperty("jdk.net.hosts.file", "stubs/hosts")).toPath())) {
                String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
                for (int i = 1; i < f.length; i++) san.append(",dns:").append(f[i]);
            }
            keytool("-genkeypair", "-alias", "localserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=backend.example", "-ext", san.toString(), "-keystore", ks.getPath(), "-storetype", "PKCS12",
                    "-storepass", PASS, "-keypass", PASS);
            if (ts != null) {
                File cer = new File(ks.getPath() + ".cer");
                keytool("-exportcert", "-alias", "localserver", "-keystore", ks.getPath(), "-storepass", PASS, "-file", cer.getPath());
                ts.delete();
                keytool("-importcert", "-noprompt", "-alias", "localserver", "-file", cer.getPath(), "-keystore", ts.getPath(),
                        "-storetype", "PKCS12", "-storepass", System.getProperty("javax.net.ssl.trustStorePassword", PASS));
                cer.delete();
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool");
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(read(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + out);
    }

    // ---------- HTTP ----------

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            read(ex.getRequestBody());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            received.put(path, q);
            if (path.startsWith("/api/")) {
                JsonObject reply;
                synchronized (this) {
                    reply = api(path.substring(5), q, ex.getRequestHeaders().getFirst("Authorization"));
                }
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/maps/api/place/nearbysearch/json")) {
                send(ex, 200, "application/json; charset=utf-8", places(q).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".pdf")) {
                send(ex, 200, "application/pdf", Files.readAllBytes(new File(seedFile.getParentFile(), "package.pdf").toPath()));
            } else if (path.startsWith("/storage/app/") || path.startsWith("/mapfiles/")
                    || (path.equals("/maps/api/place/photo") && q.containsKey("photoreference"))) {
                // Real image hosts and Place Photo return the named picture, and Place Photo also
                // needs maxwidth or maxheight. Here every such request gets one of the seed
                // folder's PNGs, picked by the hash of the path plus the photo reference, so a
                // given URL always shows the same picture.
                File[] pngs = seedFile.getParentFile().listFiles((d, n) -> n.endsWith(".png"));
                Arrays.sort(pngs);
                String key = path + q.getOrDefault("photoreference", "");
                send(ex, 200, "image/png", Files.readAllBytes(pngs[Math.floorMod(key.hashCode(), pngs.length)].toPath()));
            } else if (path.equals("/blog")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>Travel blog</h1><p>Monsoon in Goa: five quiet beaches.</p>"
                        + "<p>A weekend in Jaipur's forts.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8").trim();
                if (i > 0 && !v.isEmpty()) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), v);
            }
        }
        return q;
    }

    // ---------- Google Places nearby search: seed places of the type within 50 km, nearest first ----------

    private JsonObject places(Map<String, String> q) {
        JsonObject r = new JsonObject();
        JsonArray results = new JsonArray();
        r.add("results", results);
        String[] loc = q.getOrDefault("location", "").split(",");
        if (!q.containsKey("key")) {
            r.addProperty("status", "REQUEST_DENIED");
            r.addProperty("error_message", "You must use an API key to authenticate each request to Google Maps Platform APIs.");
            return r;
        }
        if (loc.length != 2 || !loc[0].trim().matches("-?[0-9.]+") || !loc[1].trim().matches("-?[0-9.]+")) {
            r.addProperty("status", "INVALID_REQUEST");
            return r;
        }
        // Radius, keyword and rankby are ignored: the 50 km cap is fixed and results always come
        // nearest first. The real Nearby Search needs a radius unless rankby=distance, and by
        // default it ranks by prominence.
        double lat = Double.parseDouble(loc[0]), lng = Double.parseDouble(loc[1]);
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if ((!q.containsKey("type") || q.get("type").equals(p.get("type").getAsString())) && km(p, lat, lng) <= 50) near.add(p);
        }
        near.sort(Comparator.comparingDouble(p -> km(p, lat, lng)));
        // At most 20 results and no next_page_token, whereas the real service returns further
        // pages up to 60 results.
        for (JsonObject p : near.subList(0, Math.min(20, near.size()))) {
            // Each result has only geometry, icon, name, rating and photos, without the place_id,
            // vicinity or types that real results carry.
            JsonObject o = new JsonObject(), geometry = new JsonObject(), location = new JsonObject();
            location.add("lat", p.get("lat"));
            location.add("lng", p.get("lng"));
            geometry.add("location", location);
            o.add("geometry", geometry);
            // Only two icons: museum for museums and worship_hindu for every other type, whereas
            // the real icon follows each place's own category.
            o.addProperty("icon", "https://maps.gstatic.com/mapfiles/place_api/icons/"
                    + (p.get("type").getAsString().equals("museum") ? "museum" : "worship_hindu") + "-71.png");
            o.add("name", p.get("name"));
            o.add("rating", p.get("rating"));
            if (p.has("photo")) {
                JsonObject photo = new JsonObject();
                // The photo size is fixed at 240 by 160 and html_attributions are left out, unlike
                // real photo entries, which give the photo's own size.
                photo.addProperty("height", 160);
                photo.addProperty("width", 240);
                photo.add("photo_reference", p.get("photo"));
                JsonArray photos = new JsonArray();
                photos.add(photo);
                o.add("photos", photos);
            }
            results.add(o);
        }
        r.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return r;
    }

    private static double km(JsonObject p, double lat, double lng) {
        double dLat = Math.toRadians(p.get("lat").getAsDouble() - lat), dLng = Math.toRadians(p.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    // ---------- REST backend ----------

    private JsonObject api(String name, Map<String, String> q, String auth) {
        JsonObject me = auth == null ? null : user("token", auth.replaceFirst("^Bearer\\s*", ""));
        int uid = q.containsKey("user_id") && user("id", q.get("user_id")) != null ? num(q, "user_id") : me == null ? 0 : id(me);
        JsonObject pkg = pkg(num(q, "package_id"));
        switch (name) {
            case "home": return reply(0, "Home data", home(uid));
            case "packages": return packages(q, uid);
            case "singlepackagedetail":
                JsonArray one = new JsonArray();
                if (pkg != null) one.add(view(pkg, uid));
                return reply(pkg == null ? 1 : 0, pkg == null ? "Package not found" : "Package detail", one);
            case "categories": return reply(0, "Categories", list("themes", "id", "name"));
            case "cities": return reply(0, "Cities", list("cities", "id", "city_name"));
            case "sendotp": {
                String mobile = q.get("mobile_number");
                if (mobile == null) return reply(1, "The mobile number field is required.", null);
                if (user("mobile_number", mobile) != null) return reply(1, "The mobile number has already been taken.", null);
                JsonObject data = new JsonObject();
                data.addProperty("otp", newOtp(mobile));
                return reply(0, "OTP sent", data);
            }
            case "login": {
                JsonObject u = user("mobile_number", q.get("mobile_number"));
                if (u == null) return reply(1, "no user found", null);
                for (String k : new String[]{"device_id", "lat", "lng"}) if (q.containsKey(k)) u.addProperty(k, q.get(k));
                JsonObject data = new JsonObject();
                data.addProperty("id", id(u));
                data.addProperty("token", newToken(u));
                data.addProperty("otp", newOtp(u.get("mobile_number").getAsString()));
                data.add("mobile_number", u.get("mobile_number"));
                return reply(0, "Login successful", data);
            }
            case "register": {
                String mobile = q.get("mobile_number");
                if (mobile == null || q.get("fname") == null) return reply(1, "The fname and mobile number fields are required.", null);
                if (user("mobile_number", mobile) != null) return reply(1, "The mobile number has already been taken.", null);
                JsonObject u = new JsonObject();
                int id = 1;
                for (JsonObject o : users) id = Math.max(id, id(o) + 1);
                u.addProperty("id", id);
                for (String k : new String[]{"fname", "lname", "email", "mobile_number"}) u.addProperty(k, q.getOrDefault(k, ""));
                users.add(u);
                JsonObject data = new JsonObject();
                data.addProperty("id", id);
                data.addProperty("token", newToken(u));
                return reply(0, "Registered successfully", data);
            }
            case "add_fcm_token":
                if (!q.containsKey("fcm_token")) return reply(1, "The fcm token field is required.", null);
                fcmTokens.add(object(q));
                return reply(0, "Token saved", null);
            case "enquire_now":
                if (!q.containsKey("name") || !q.containsKey("contact_number")) return reply(1, "The name and contact number fields are required.", null);
                enquiries.add(object(q));
                return reply(0, "Thank you, we will contact you soon.", null);
            case "package/add_reviews": {
                if (pkg == null) return reply(1, "Package not found", null);
                int id = 1;
                for (JsonObject p : packageList()) for (JsonElement e : p.getAsJsonArray("package_reviews")) id = Math.max(id, id(e.getAsJsonObject()) + 1);
                for (JsonObject e : reviews) id = Math.max(id, id(e) + 1);
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                JsonObject r = new JsonObject();
                r.addProperty("id", id);
                r.addProperty("name", q.getOrDefault("name", ""));
                r.addProperty("package_id", String.valueOf(id(pkg)));
                r.addProperty("rating", q.getOrDefault("rating", "0"));
                r.addProperty("title", q.getOrDefault("review_title", ""));
                r.addProperty("text", q.getOrDefault("review", ""));
                r.addProperty("status", "1");
                r.addProperty("created_at", now);
                r.addProperty("updated_at", now);
                reviews.add(0, r);
                return reply(0, "Review added successfully", r);
            }
            case "package/add_views": {
                if (pkg == null) return reply(1, "Package not found", null);
                JsonObject data = new JsonObject();
                data.addProperty("package_id", id(pkg));
                data.addProperty("views", views.merge(id(pkg), 1, Integer::sum));
                return reply(0, "View added", data);
            }
            case "packagepdf": {
                if (pkg == null) return reply(1, "Package not found", null);
                JsonObject data = new JsonObject();
                data.addProperty("pdf_url", "https://downloads.example/storage/app/pdf/package_" + id(pkg) + ".pdf");
                return reply(0, "Package PDF", data);
            }
        }
        if (!name.startsWith("customer/")) return reply(1, "Unknown endpoint: " + name, null);
        if (me == null) return reply(1, "Unauthenticated.", null);
        if (q.containsKey("user_id") && num(q, "user_id") != id(me)) return reply(1, "The user does not match the token.", null);
        Set<Integer> fav = favourites(id(me));
        switch (name) {
            case "customer/me":
            case "customer/updateprofile": {
                if (name.endsWith("updateprofile")) {
                    for (String k : new String[]{"fname", "lname"}) if (q.containsKey(k)) me.addProperty(k, q.get(k));
                }
                JsonObject data = new JsonObject();
                for (String k : new String[]{"id", "fname", "lname", "email", "mobile_number"}) data.add(k, me.get(k));
                JsonArray list = new JsonArray();
                for (int id : new ArrayList<>(fav)) if (pkg(id) != null) list.add(view(pkg(id), id(me)));
                data.add("favourites", list);
                return reply(0, name.endsWith("me") ? "Profile" : "Profile updated successfully", data);
            }
            case "customer/add_favourites":
                if (pkg == null) return reply(1, "Package not found", null);
                if (!fav.add(id(pkg))) return reply(1, "Package aleready added in favourites list.", null);
                return reply(0, "Package added in favourites list.", null);
            case "customer/remove_favourites":
                if (pkg == null || !fav.remove(id(pkg))) return reply(1, "Package not found in favourites list.", null);
                return reply(0, "Package removed from favourites list.", null);
            case "customer/booking": {
                if (pkg == null) return reply(1, "Package not found", null);
                JsonObject b = new JsonObject();
                b.addProperty("id", bookings.size() + 1);
                b.addProperty("user_id", id(me));
                b.addProperty("package_id", id(pkg));
                b.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                bookings.add(b);
                return reply(0, "Package booked successfully", b);
            }
        }
        return reply(1, "Unknown endpoint: " + name, null);
    }

    private static JsonObject reply(int errorCode, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("error_code", errorCode);
        r.addProperty("message", message);
        if (data != null) r.add("data", data);
        return r;
    }

    private JsonObject home(int uid) {
        JsonObject data = new JsonObject();
        JsonArray featured = new JsonArray(), latest = new JsonArray(), destination = new JsonArray();
        for (JsonElement id : seed.getAsJsonArray("featured")) featured.add(view(pkg(id.getAsInt()), uid));
        List<JsonObject> byNewest = packageList();
        byNewest.sort(Comparator.comparingInt(LocalServer::id).reversed());
        for (JsonObject p : byNewest.subList(0, Math.min(6, byNewest.size()))) latest.add(view(p, uid));
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject(), d = new JsonObject();
            int count = 0;
            for (JsonObject p : packageList()) if (cities(p).contains(c.get("city_name").getAsString())) count++;
            d.add("name", c.get("city_name"));
            d.add("image", c.get("image"));
            d.addProperty("count", count);
            if (count > 0) destination.add(d);
        }
        data.add("featured_packages", featured);
        data.add("latest_packages", latest);
        data.add("destination", destination);
        data.add("themes", seed.get("themes"));
        data.add("offers", seed.get("offers"));
        return data;
    }

    private JsonObject packages(Map<String, String> q, int uid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : packageList()) if (matches(p, q)) found.add(p);
        String sort = q.getOrDefault("sort_by", "").toLowerCase();
        if (sort.contains("low") || sort.contains("high")) {
            found.sort(Comparator.comparingDouble(LocalServer::price));
            if (sort.contains("high") && (!sort.contains("low") || sort.indexOf("high") < sort.indexOf("low"))) Collections.reverse(found);
        } else if (sort.contains("latest") || sort.contains("new")) {
            found.sort(Comparator.comparingInt(LocalServer::id).reversed());
        }
        JsonArray data = new JsonArray();
        for (JsonObject p : found) data.add(view(p, uid));
        return reply(0, found.isEmpty() ? "No package found" : found.size() + " packages found", data);
    }

    private boolean matches(JsonObject p, Map<String, String> q) {
        String city = q.getOrDefault("to_city", "").toLowerCase();
        if (!city.isEmpty()) {
            boolean hit = (p.get("name").getAsString() + " | " + p.get("mobile_name").getAsString() + " | " + cities(p)).toLowerCase().contains(city);
            for (JsonElement c : p.getAsJsonArray("all_cities")) hit |= city.contains(c.getAsJsonObject().get("city").getAsString().toLowerCase());
            if (!hit) return false;
        }
        if (q.containsKey("themes")) {
            boolean hit = false;
            for (String t : q.get("themes").split(",")) {
                for (JsonElement e : seed.getAsJsonArray("themes")) {
                    JsonObject th = e.getAsJsonObject();
                    if ((th.get("id").getAsString().equals(t.trim()) || th.get("name").getAsString().equalsIgnoreCase(t.trim()))
                            && p.getAsJsonArray("theme_ids").contains(th.get("id"))) hit = true;
                }
            }
            if (!hit) return false;
        }
        boolean india = p.get("country").getAsString().equalsIgnoreCase("India");
        String country = q.getOrDefault("country", "").toLowerCase();
        if (!country.isEmpty() && !(country.contains("india") ? india : country.contains("world") || country.contains("international")
                ? !india : country.equalsIgnoreCase(p.get("country").getAsString()))) return false;
        int domestic = num(q, "domestic");
        if ((domestic == 1 && !india) || (domestic == 2 && india)) return false;
        if (q.containsKey("budget") && !Arrays.asList(q.get("budget").toLowerCase().split("\\s*,\\s*")).contains(p.get("budget").getAsString())) return false;
        if (q.containsKey("duration") && !inRanges(q.get("duration"), p.get("total_days").getAsDouble(), 0)) return false;
        return !q.containsKey("price") || inRanges(q.get("price"), price(p), 10000);
    }

    /** "a,b :c,d :e": inclusive ranges joined by " :"; a lone value is an upper bound up to maxLone, else a lower bound. */
    private static boolean inRanges(String spec, double x, double maxLone) {
        for (String range : spec.split(":")) {
            try {
                String[] b = range.trim().split("\\s*,\\s*");
                double lo = Double.parseDouble(b[0]), hi = b.length > 1 ? Double.parseDouble(b[1]) : lo;
                if (b.length > 1 ? x >= lo && x <= hi : lo <= maxLone ? x <= lo : x >= lo) return true;
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    /** The package as the app reads it: seed fields, cities text, is_favourite for uid, reviews oldest first (the app shows them reversed). */
    private JsonObject view(JsonObject p, int uid) {
        JsonObject v = p.deepCopy();
        v.remove("theme_ids"); v.remove("budget"); v.remove("country");
        v.addProperty("cities", cities(p));
        v.addProperty("is_favourite", uid > 0 && favourites(uid).contains(id(p)));
        JsonArray rs = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("package_reviews")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("package_id", String.valueOf(id(p)));
            r.addProperty("status", "1");
            r.add("updated_at", r.get("created_at"));
            rs.add(r);
        }
        for (int i = reviews.size() - 1; i >= 0; i--) if (reviews.get(i).get("package_id").getAsString().equals(String.valueOf(id(p)))) rs.add(reviews.get(i));
        v.add("package_reviews", rs);
        return v;
    }

    private static String cities(JsonObject p) {
        StringBuilder s = new StringBuilder();
        for (JsonElement c : p.getAsJsonArray("all_cities")) s.append(s.length() > 0 ? ", " : "").append(c.getAsJsonObject().get("city").getAsString());
        return s.toString();
    }

    private static double price(JsonObject p) {
        String d = p.get("discount_price").getAsString();
        return Double.parseDouble((d.isEmpty() ? p.get("price").getAsString() : d).replace(",", ""));
    }

    private List<JsonObject> packageList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("packages")) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject pkg(int id) {
        for (JsonObject p : packageList()) if (id(p) == id) return p;
        return null;
    }

    private JsonObject user(String key, String value) {
        if ("token".equals(key)) return tokens.containsKey(value) ? user("id", String.valueOf(tokens.get(value))) : null;
        for (JsonObject u : users) if (u.has(key) && u.get(key).getAsString().equals(value)) return u;
        return null;
    }

    private JsonArray list(String seedKey, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(seedKey)) {
            JsonObject o = new JsonObject();
            for (String k : keys) o.add(k, e.getAsJsonObject().get(k));
            out.add(o);
        }
        return out;
    }

    private static JsonObject object(Map<String, String> q) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : q.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static int num(Map<String, String> q, String key) {
        try {
            return (int) Double.parseDouble(q.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int newOtp(String mobile) {
        int otp = 1000 + random.nextInt(9000);
        otps.put(mobile, otp);
        return otp;
    }

    private String newToken(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(u));
        return token;
    }
}
