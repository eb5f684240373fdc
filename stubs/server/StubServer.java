// Stand-in for the app's backend server, which can't be had: a small HTTP server on loopback that
// serves every endpoint the app calls through MwLabelApi and IMtrApi (see common/http), with its
// own state in memory: users, tokens and verification codes, label templates per user, shares,
// uploaded files (kept in a temporary folder and served back by the URL it returns), feedback and
// device uploads. Its start data (categories, logos, devices, advertisements, labels, products,
// courses, fonts, pages, app and firmware versions) comes from data.json beside it. Verification
// codes are not sent anywhere: the server prints them and keeps the last one per phone or email
// (lastCode).
// Start: java -cp <gson jar> stubs/server/StubServer.java [port, default 8321] [data file]
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Runs an HTTP server inside the JVM that answers the app's JSON API from memory. handle turns
 * each request into a route string such as "GET getfontlist" and serves files, fonts and pages at
 * once; every other call goes to route, whose handlers build a reply of code, msg and optional
 * data. route and the public inspection methods lock the server instance, so the plain maps of
 * users, tokens, codes, labels, shares and files are used by one thread at a time, although four
 * pool threads take requests. Users and labels draw ids from the one counter nextId, and the token
 * in the Authorization header ties a request to its user. The constructor seeds data.json's
 * entries and writes their files before it starts listening.
 */
public final class StubServer {
    /** A request that ends in an HTTP error status rather than a reply body. */
    private static final class HttpError extends RuntimeException {
        final int status;

        /**
         * The status becomes the HTTP status of the response, and the message its plain-text body.
         */
        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Ten minutes, that is 600000 ms: sendCode stores the send time plus this as the expiry, and
     * takeCode refuses a code once that time has passed.
     */
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    /**
     * sendFile checks each key against this before it looks the key up. A key must start with a
     * letter or digit and may then hold only letters, digits, '.', '_' and '-', so "label-1.png"
     * passes, while "../x" or "a/b" gets a 404.
     */
    private static final Pattern SAFE_KEY = Pattern.compile("[A-Za-z0-9][A-Za-z0-9._-]*");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /**
     * seed changes these parsed objects in place, adding ids, picture paths and file keys, and the
     * lookups read them afterwards.
     */
    private final JsonObject data;
    private final Path store;
    private final HttpServer http;

    private final Map<String, JsonObject> users = new HashMap<>();      // account -> user
    private final Map<String, String> tokens = new HashMap<>();         // token -> account
    /**
     * The array holds the code, its code_use value and its expiry in epoch milliseconds, all three
     * as strings.
     */
    private final Map<String, String[]> codes = new HashMap<>();        // account -> code, use, expiry
    /**
     * Unlike codes, nothing removes these entries, so lastCode still returns a code after takeCode
     * has used it up.
     */
    private final Map<String, String> lastCodes = new HashMap<>();      // account -> last code sent
    private final Map<Long, JsonObject> labels = new LinkedHashMap<>(); // id -> label
    /**
     * The key is the share code, and the value is the request body with the sharer's account added
     * as username.
     */
    private final Map<String, JsonObject> shares = new HashMap<>();
    private final Map<String, Path> files = new HashMap<>();            // key -> file
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> deviceUploads = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();            // "METHOD path?query" of each API call
    /**
     * This one counter gives ids to seeded labels, new users and uploaded labels alike. With three
     * seeded labels, for example, the labels get 1 to 3 and the first user to register gets 4.
     */
    private long nextId = 1;

    /**
     * The order matters: seed needs both data and store, and the server is bound and started only
     * after seeding. It listens on loopback only, and port 0 lets the system choose the port.
     */
    private StubServer(int port, Path dataFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), JsonObject.class);
        store = Files.createTempDirectory("mwlabel-stub");
        seed(dataFile.toAbsolutePath().getParent());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // Four threads accept exchanges, but route runs under the instance lock, so API calls
        // still run one at a time.
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts a server on loopback; port 0 picks a free port. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public String baseUrl() {
        // The address is read from the bound socket, so with port 0 the URL carries the port that
        // was actually chosen.
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    /** The last verification code sent to a phone number or email address, or null. */
    public synchronized String lastCode(String account) {
        return lastCodes.get(account);
    }

    /** The user (userId, account) a login token was given to, or null. */
    public synchronized JsonObject userOfToken(String token) {
        // When the token is unknown, tokens.get gives null, and HashMap's get(null) gives null
        // too. The deep copy keeps callers from changing the stored user, but it still carries the
        // salt and hash.
        JsonObject user = users.get(tokens.get(token));
        return user == null ? null : user.deepCopy();
    }

    /** The suggestions received so far (POST suggestion), oldest first. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The API calls received so far (files and pages left out), as "METHOD path?query", oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        // stop(0) waits for no exchange to finish. The cast holds because the constructor set a
        // fixed thread pool as the executor.
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        // main returns once the server has started, and the server's own threads keep the process
        // alive. The default data path is resolved against the working directory.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8321;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer server = start(port, dataFile);
        System.out.println("[stub-server] serving " + server.baseUrl() + " (Ctrl-C stops it)");
    }

    // ---- start data ----

    private void seed(Path dataDir) throws IOException {
        // Seeded labels have no ownerId, which is what marks them as public everywhere below. Each
        // needs numeric width and height, or startup fails. A 50 x 30 label gets a 200 x 120 px
        // picture, stored as "files/label-<id>.png" and made absolute later by page().
        for (JsonElement e : data.getAsJsonArray("labels")) {
            JsonObject label = e.getAsJsonObject();
            long id = nextId++;
            label.addProperty("id", id);
            label.addProperty("createTime", now());
            label.addProperty("picturePath", "files/" + addFile("label-" + id + ".png", png(label.get("width").getAsInt(), label.get("height").getAsInt())));
            labels.put(id, label);
        }
        for (JsonElement e : data.getAsJsonArray("logos")) {
            JsonObject logo = e.getAsJsonObject();
            // Logos keep the ids from data.json. Their 8 x 8 mm pictures come out at 32 x 32 px.
            logo.addProperty("picture", "files/" + addFile("logo-" + logo.get("id").getAsInt() + ".png", png(8, 8)));
        }
        for (JsonElement e : data.getAsJsonArray("advertisements")) {
            JsonObject ad = e.getAsJsonObject();
            ad.addProperty("picturePath", "files/" + addFile("ad-" + ad.get("id").getAsInt() + ".png", png(75, 30)));
        }
        // Each firmware entry is keyed by device name. Its Base64 "file" is decoded and stored,
        // and filekey gets a "files/" prefix, so that firmware() can simply put the base URL in
        // front of it.
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("firmware").entrySet()) {
            JsonObject firmware = e.getValue().getAsJsonObject();
            String key = "firmware-" + e.getKey() + "-" + firmware.get("version").getAsString() + ".bin";
            addFile(key, Base64.getDecoder().decode(firmware.get("file").getAsString()));
            firmware.addProperty("filekey", "files/" + key);
        }
        for (JsonElement e : data.getAsJsonArray("fonts")) {
            JsonObject font = e.getAsJsonObject();
            // Fonts are not copied into store: the key points straight at the file beside
            // data.json. It is served under fonts/<fileKey> by the same sendFile, so the key must
            // also pass SAFE_KEY.
            files.put(font.get("fileKey").getAsString(), dataDir.resolve(font.get("file").getAsString()));
        }
    }

    /**
     * A file with the same key is overwritten. The key is returned so callers can build "files/" +
     * key in one expression.
     */
    private String addFile(String key, byte[] bytes) throws IOException {
        Path path = store.resolve(key);
        Files.write(path, bytes);
        files.put(key, path);
        return key;
    }

    /** A label-shaped PNG: a white card of width x height (mm, 4 px each) with a frame and lines. */
    private static byte[] png(int width, int height) throws IOException {
        // Sides under 8 mm are raised to 8, so the smallest image is 32 x 32 px. Stripes 4 px high
        // run every 12 px from y = 10 while y is below height - 10: a 120 px high image gets 9
        // stripes, at y = 10, 22 and so on up to 106.
        BufferedImage image = new BufferedImage(Math.max(width, 8) * 4, Math.max(height, 8) * 4, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.drawRect(2, 2, image.getWidth() - 5, image.getHeight() - 5);
        for (int y = 10; y < image.getHeight() - 10; y += 12) {
            g.fillRect(10, y, image.getWidth() / 2, 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Leading slashes are stripped, so "/files/x.png" becomes "files/x.png" and the route
            // reads "GET files/x.png".
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String route = exchange.getRequestMethod() + " " + path;
            try {
                if (route.startsWith("GET files/") || route.startsWith("GET fonts/")) {
                    // The key is everything after the first slash, so "fonts/a.ttf" looks up
                    // "a.ttf". These downloads and the pages below bypass the lock and are not
                    // recorded in requests.
                    sendFile(exchange, path.substring(path.indexOf('/') + 1));
                    return;
                }
                if (route.startsWith("GET pages/")) {
                    // substring(6) drops the "pages/" prefix, leaving the page type.
                    send(exchange, 200, "text/html; charset=utf-8", page(path.substring(6), query.get("language")));
                    return;
                }
                JsonObject reply;
                // The lock covers the request log and every handler, the same lock the public
                // accessors take. Sending the reply happens after it is released.
                synchronized (this) {
                    // getQuery gives the decoded query, so the log shows readable values rather
                    // than %-escapes.
                    String raw = exchange.getRequestURI().getQuery();
                    requests.add(route + (raw == null ? "" : "?" + raw));
                    reply = route(exchange, route, query);
                }
                // API results always go out with HTTP 200; success or failure is told by the JSON
                // "code" field.
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } catch (HttpError e) {
                send(exchange, e.status, "text/plain; charset=utf-8", e.getMessage().getBytes(StandardCharsets.UTF_8));
            } catch (JsonParseException | IllegalStateException | NumberFormatException | NullPointerException e) {
                send(exchange, 400, "text/plain; charset=utf-8", ("bad request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject route(HttpExchange ex, String route, Map<String, String> q) throws IOException {
        // Built from the Host header the client sent, so returned URLs use the host and port the
        // client itself called.
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        switch (route) {
            case "POST get_verificationcode": return sendCode(body(ex));
            case "POST user_register": return register(body(ex));
            case "POST user_login": return login(body(ex));
            case "POST user/login/wechat": return wechatLogin(body(ex));
            case "POST user/bind": return bind(body(ex));
            case "POST update_password": return updatePassword(body(ex));
            // user(ex) runs first so that a request without a valid token gets a 401. Only this
            // token is dropped; other tokens of the same account stay valid.
            case "POST user_logout": user(ex); tokens.remove(token(ex)); return ok(object("logout_result", 1));
            case "POST user_delete": return deleteUser(user(ex), body(ex));
            case "POST sharelabel": return share(user(ex), body(ex));
            // No login is needed. The reply is the share body exactly as stored, username
            // included.
            case "GET getsharelabelbykey": return shares.containsKey(q.get("key")) ? ok(shares.get(q.get("key"))) : reply(201, "分享不存在");
            case "POST uploadfiles": return upload(ex, base);
            case "POST upload_label": return addLabel(user(ex), body(ex));
            case "POST delete_template": return deleteLabels(user(ex), body(ex));
            case "GET gettemplatelist": return listLabels(ex, q, base);
            case "GET gettemplates": return searchLabels(ex, q, base);
            // Public labels are filtered by category, and by the label's machine field when
            // deviceType is given.
            case "GET cloud/print/v1/label": return ok(page(publicLabels(q.get("categoryId"), q.get("deviceType")), q, "labels", base));
            case "GET cloud/print/v1/label/name": return searchLabels(ex, q, base);
            case "GET getfontlist": return fonts(q, base);
            // categoryType defaults to "template"; a type missing from data.json gives null data.
            case "GET getcategorylist": return ok(object("categories", data.getAsJsonObject("categories").get(q.getOrDefault("categoryType", "template"))));
            case "GET getlogolist": return ok(page(select(data.getAsJsonArray("logos"), l -> matches(l, "categoryId", q.get("categoryId"))), q, "logos", base));
            case "GET getlastedversion": return ok(data.get("appVersion"));
            case "GET getfirmware": return firmware(q.get("devicename"), base);
            case "GET getpolicy": return policies(q, base);
            // The body is stored as it came, without a token check.
            case "POST upload_deviceInfo": deviceUploads.add(body(ex)); return ok(null);
            case "GET getproductinfo": return product(q.get("code"));
            case "GET getcourselist": return ok(object("courses", select(data.getAsJsonArray("courses"), c -> forDevice(c, q.get("deviceId")))));
            case "GET getdevicelist": return ok(object("deviceResponseList", data.get("devices")));
            case "GET advertisement": return ok(page(advertisements(q.get("type"), base), q, "adResponseList", base));
            case "POST suggestion": return suggestion(ex, body(ex));
            default:
                // The only route with an id in its path: "PUT my/label/7" edits label 7, and a
                // non-numeric id ends as a 400.
                if (route.startsWith("PUT my/label/")) {
                    return modifyLabel(user(ex), Long.parseLong(route.substring("PUT my/label/".length())), body(ex));
                }
                throw new HttpError(404, "no such endpoint: " + route);
        }
    }

    // ---- accounts ----

    private JsonObject sendCode(JsonObject b) {
        // use 1 is for a phone or email without an account, for register and bind; every other use
        // needs an existing account. A missing code_use ends as a 400.
        String account = str(b, "verification_content");
        int use = b.get("code_use").getAsInt();
        if (account.isEmpty()) return reply(205, "号码不能为空");
        if (use == 1 && users.containsKey(account)) return reply(201, "用户已存在");
        if (use != 1 && !users.containsKey(account)) return reply(203, "用户未注册");
        // Zero-padded to six digits, so 42 becomes "000042". A new code replaces any earlier one
        // for the account.
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, new String[]{code, String.valueOf(use), String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        lastCodes.put(account, code);
        System.out.println("[stub-server] verification code for " + account + ": " + code);
        return ok(null);
    }

    /** Checks and uses up the code last sent to the account. */
    private boolean takeCode(String account, String code) {
        // Fails when no code was sent, the code differs or it has expired. Only a match removes
        // it, so each code works once, while a wrong guess leaves it in place.
        String[] sent = codes.get(account);
        if (sent == null || code == null || !sent[0].equals(code) || Long.parseLong(sent[2]) < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(account);
        return true;
    }

    /**
     * An existing account is refused before the code is checked, so a duplicate does not use up
     * the code. The empty-password check comes after takeCode, so that case does use it up.
     */
    private JsonObject register(JsonObject b) {
        String account = str(b, "login_content");
        if (users.containsKey(account)) return reply(201, "用户已存在");
        if (!takeCode(account, str(b, "verification_code"))) return reply(204, "验证码错误");
        if (str(b, "password").isEmpty()) return reply(205, "密码不能为空");
        newUser(account, b.get("login_type").getAsInt(), str(b, "password"));
        return reply(200, "注册成功");
    }

    /**
     * newUser does not check for an existing account; every caller checks first or, like
     * wechatLogin, reuses the user it found.
     */
    private JsonObject newUser(String account, int type, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", nextId++);
        user.addProperty("account", account);
        user.addProperty("type", type);
        setPassword(user, password);
        users.put(account, user);
        return user;
    }

    /** The account of a WeChat sign-in code: found, or made on its first login (it has no password). */
    private JsonObject wechatLogin(JsonObject b) {
        String code = str(b, "verification_code");
        if (code.isEmpty()) return reply(204, "验证码错误");
        // The account name is built from the code, so the same code always reaches the same
        // account. Its random password means only this route can log into it.
        String account = "wechat_" + code;
        JsonObject user = users.get(account);
        return loggedIn(user != null ? user : newUser(account, 3, randomHex()));
    }

    /**
     * Binds a phone (or email) with the code sent to it for binding (use 1, so it has no account yet).
     * The request carries no token, only the number and its code: the number becomes an account of its
     * own (no password until one is set with a code), logged in.
     */
    private JsonObject bind(JsonObject b) {
        String account = str(b, "login_content");
        if (users.containsKey(account)) return reply(201, "用户已存在");
        if (!takeCode(account, str(b, "verification_code"))) return reply(204, "验证码错误");
        return loggedIn(newUser(account, b.get("login_type").getAsInt(), randomHex()));
    }

    /**
     * A code login happens only when the password is empty and a code is given; otherwise the
     * password is hashed with the stored salt and compared.
     */
    private JsonObject login(JsonObject b) {
        JsonObject user = users.get(str(b, "login_content"));
        if (user == null) return reply(203, "用户未注册");
        String password = str(b, "password");
        if (password.isEmpty() && !str(b, "verification_code").isEmpty()) {
            if (!takeCode(user.get("account").getAsString(), str(b, "verification_code"))) return reply(204, "验证码错误");
        } else if (!hash(user.get("salt").getAsString(), password).equals(user.get("hash").getAsString())) {
            return reply(202, "账号或密码错误");
        }
        return loggedIn(user);
    }

    /** A new token for the user, with the user data of a login reply. */
    private JsonObject loggedIn(JsonObject user) {
        // Each login adds a new token and leaves older ones valid. userName is the account again,
        // and isAdmin is always 0.
        String token = randomHex();
        tokens.put(token, user.get("account").getAsString());
        JsonObject reply = object("userId", user.get("userId").getAsLong());
        reply.addProperty("account", user.get("account").getAsString());
        reply.addProperty("userName", user.get("account").getAsString());
        reply.addProperty("userToken", token);
        reply.addProperty("isAdmin", 0);
        return ok(reply);
    }

    private JsonObject updatePassword(JsonObject b) {
        JsonObject user = users.get(str(b, "login_content"));
        if (user == null) return reply(203, "用户未注册");
        if (!takeCode(user.get("account").getAsString(), str(b, "verification_code"))) return reply(204, "验证码错误");
        if (str(b, "newpassword").isEmpty()) return reply(205, "密码不能为空");
        setPassword(user, str(b, "newpassword"));
        // Removing through the values view deletes the map entries, so every session of the
        // account has to log in again.
        tokens.values().removeIf(account -> account.equals(user.get("account").getAsString()));
        return ok(null);
    }

    /**
     * Account, then password, then code are checked in that order, so the code is used up only
     * when the first two match. The user's own labels are deleted too, while public labels have no
     * ownerId and remain.
     */
    private JsonObject deleteUser(JsonObject user, JsonObject b) {
        String account = user.get("account").getAsString();
        if (!account.equals(str(b, "delete_content"))) return reply(201, "账号不符");
        if (!hash(user.get("salt").getAsString(), str(b, "password")).equals(user.get("hash").getAsString())) return reply(202, "账号或密码错误");
        if (!takeCode(account, str(b, "smscode"))) return reply(204, "验证码错误");
        users.remove(account);
        tokens.values().removeIf(account::equals);
        labels.values().removeIf(l -> l.has("ownerId") && l.get("ownerId").getAsLong() == user.get("userId").getAsLong());
        JsonObject reply = object("delete_result", 1);
        reply.addProperty("delete_content", account);
        return ok(reply);
    }

    private String randomHex() {
        // 16 random bytes make 32 hex characters, used for tokens and for the passwords of
        // accounts made without one.
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    private void setPassword(JsonObject user, String password) {
        // Each call draws a new 8-byte salt, stored as 16 hex characters. The hash input is that
        // hex text followed by the password.
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        user.addProperty("salt", hex(salt));
        user.addProperty("hash", hash(hex(salt), password));
    }

    private static String hash(String salt, String password) {
        try {
            // SHA-256 gives 32 bytes, so 64 hex characters. Every Java platform must support
            // SHA-256, so the catch only wraps a checked exception.
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user of the request's token; HTTP 401 without a valid one. */
    private JsonObject user(HttpExchange ex) {
        // A missing header gives "", which is never a token, so both cases get the 401.
        String account = tokens.get(token(ex));
        if (account == null) throw new HttpError(401, "login required");
        return users.get(account);
    }

    private static String token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        // "Bearer abc" gives "abc"; a header without the prefix is used as it stands, trimmed.
        return header == null ? "" : header.replaceFirst("^Bearer ", "").trim();
    }

    // ---- labels ----

    private JsonObject addLabel(JsonObject user, JsonObject b) {
        // ownerId makes the label private to this user, and telephone records the account. The
        // reply's data is the new id.
        long id = nextId++;
        JsonObject label = label(b, id);
        label.addProperty("ownerId", user.get("userId").getAsLong());
        label.addProperty("telephone", user.get("account").getAsString());
        label.addProperty("createTime", now());
        labels.put(id, label);
        return ok(gson.toJsonTree(id));
    }

    private JsonObject modifyLabel(JsonObject user, long id, JsonObject b) {
        JsonObject old = labels.get(id);
        if (old == null || !owns(user, old)) return reply(201, "模板不存在");
        // The label is rebuilt only from this body, so fields the client leaves out are gone.
        // Owner, telephone and createTime come over from the old label. Seeded labels have no
        // owner, so they can't be edited.
        JsonObject label = label(b, id);
        for (String kept : new String[]{"ownerId", "telephone", "createTime"}) label.add(kept, old.get(kept));
        label.addProperty("modifiedTime", now());
        labels.put(id, label);
        return ok(gson.toJsonTree(id));
    }

    private JsonObject deleteLabels(JsonObject user, JsonObject b) {
        // Ids that are missing or belong to others are skipped without notice. The 201 comes only
        // when nothing at all was deleted: ids [5, 99] with label 5 owned gives 200.
        int deleted = 0;
        for (JsonElement id : b.getAsJsonArray("ids")) {
            JsonObject label = labels.get(id.getAsLong());
            if (label != null && owns(user, label)) {
                labels.remove(id.getAsLong());
                deleted++;
            }
        }
        return deleted > 0 ? ok(null) : reply(201, "模板不存在");
    }

    private static boolean owns(JsonObject user, JsonObject label) {
        return label.has("ownerId") && label.get("ownerId").getAsLong() == user.get("userId").getAsLong();
    }

    /** A stored label (LabelItemBean's fields) from an UploadTempletBean body. */
    private static JsonObject label(JsonObject b, long id) {
        // Listed fields are copied with whatever JSON type they arrive in, while paper and tail
        // settings become strings, so a number 1 becomes "1". machineId is kept only when it is
        // all digits. edit is true when missing or 1, and false for 0. product69Code repeats en13
        // so that a search by either code finds the label.
        JsonObject label = new JsonObject();
        label.addProperty("id", id);
        for (String field : new String[]{"name", "width", "height", "machine", "value", "picturePath", "softwareType", "en13",
                "categoryId", "categoryName", "tailLength", "label", "language", "colour"}) {
            if (b.has(field)) label.add(field, b.get(field));
        }
        for (String field : new String[]{"paperType", "paperDirection", "tailDirection"}) {
            if (b.has(field)) label.addProperty(field, b.get(field).getAsString());
        }
        String machineId = str(b, "machineId");
        if (machineId.matches("\\d+")) label.addProperty("machineId", Integer.parseInt(machineId));
        label.addProperty("edit", !b.has("edit") || b.get("edit").getAsInt() == 1);
        if (b.has("en13")) label.add("product69Code", b.get("en13"));
        return label;
    }

    private JsonObject listLabels(HttpExchange ex, Map<String, String> q, String base) {
        List<JsonObject> found;
        if ("1".equals(q.get("is_self"))) {
            // With a token, its user is used, and an invalid token gives 401. Without one, the
            // userId parameter is used; the default 0 matches nothing, since ids start at 1.
            long owner = token(ex).isEmpty() ? Long.parseLong(q.getOrDefault("userId", "0")) : user(ex).get("userId").getAsLong();
            found = select(labels.values(), l -> l.has("ownerId") && l.get("ownerId").getAsLong() == owner);
        } else {
            found = publicLabels(q.get("categoryId"), null);
            found.removeIf(l -> !matches(l, "machineId", q.get("machineId")));
            // from and to are inclusive width limits, and -1 turns one off: from=40&to=60 keeps
            // widths 40 through 60.
            int from = Integer.parseInt(q.getOrDefault("from", "-1"));
            int to = Integer.parseInt(q.getOrDefault("to", "-1"));
            found.removeIf(l -> from >= 0 && l.get("width").getAsInt() < from || to >= 0 && l.get("width").getAsInt() > to);
        }
        return ok(page(found, q, "labels", base));
    }

    private JsonObject searchLabels(HttpExchange ex, Map<String, String> q, String base) {
        String account = tokens.get(token(ex));
        // An unknown or missing token gives owner -1, which matches no owned label, so the search
        // covers public labels only.
        long owner = account == null ? -1 : users.get(account).get("userId").getAsLong();
        List<JsonObject> pool = select(labels.values(), l -> !l.has("ownerId") || l.get("ownerId").getAsLong() == owner);
        if (q.containsKey("name")) {
            // The name search is a case-insensitive substring match.
            String name = q.get("name").toLowerCase();
            return ok(page(select(pool, l -> l.has("name") && l.get("name").getAsString().toLowerCase().contains(name)), q, "labels", base));
        }
        String field = q.containsKey("en13") ? "en13" : "product69Code";
        // en13 wins when both codes are given. With neither, code is null, equals never matches,
        // and the reply has no data.
        String code = q.containsKey("en13") ? q.get("en13") : q.get("code69");
        List<JsonObject> found = select(pool, l -> l.has(field) && l.get(field).getAsString().equals(code));
        // No data at all when nothing matches a code: the home page then tries the other code.
        return found.isEmpty() ? reply(200, "没有模板") : ok(page(found, q, "labels", base));
    }

    private List<JsonObject> publicLabels(String categoryId, String machine) {
        // A null machine matches any label, and the category filter follows matches().
        return select(labels.values(), l -> !l.has("ownerId") && matches(l, "categoryId", categoryId)
                && (machine == null || machine.equals(str(l, "machine"))));
    }

    // ---- files, shares, feedback ----

    private JsonObject upload(HttpExchange ex, String base) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // Quotes around the boundary are optional: 'multipart/form-data; boundary="abc"' yields
        // abc.
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!m.find()) throw new HttpError(400, "multipart body expected");
        JsonArray list = new JsonArray();
        for (Object[] part : multipart(readAll(ex.getRequestBody()), m.group(1))) {
            String name = (String) part[0];
            // An extension of 1 to 5 letters or digits is kept: "photo.JPG" keeps ".JPG",
            // "a.tar.gz" keeps ".gz", and "x" gets none. The rest of the key is 24 random hex
            // characters. No login is needed.
            String ext = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : "";
            byte[] key = new byte[12];
            random.nextBytes(key);
            JsonObject entry = object("fileKey", addFile(hex(key) + ext, (byte[]) part[1]));
            entry.addProperty("url", base + "files/" + entry.get("fileKey").getAsString());
            list.add(entry);
        }
        return list.size() == 0 ? reply(201, "没有文件") : ok(object("fileUploadResponseList", list));
    }

    /** The file parts (name, bytes) of a multipart/form-data body. */
    private static List<Object[]> multipart(byte[] body, String boundary) {
        // Headers start 2 bytes after a delimiter, past its CRLF. Content runs from after the
        // blank line to 2 bytes before the next delimiter, leaving out the CRLF in front of it.
        // The closing "--boundary--" serves as the last part's next delimiter, and after it no
        // delimiter follows, so the loop stops. Parts without a filename, that is plain form
        // fields, are skipped.
        List<Object[]> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                parts.add(new Object[]{file.group(1), content});
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private void sendFile(HttpExchange ex, String key) throws IOException {
        Path path;
        // Only the lookup needs the lock; the file is read after it is released.
        synchronized (this) {
            path = SAFE_KEY.matcher(key).matches() ? files.get(key) : null;
        }
        if (path == null || !Files.isRegularFile(path)) throw new HttpError(404, "no such file: " + key);
        // The type is guessed from the extension, so ".png" gives image/png, and unknown
        // extensions go out as application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(key);
        send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(path));
    }

    private JsonObject share(JsonObject user, JsonObject b) {
        String key = str(b, "key");
        if (key.isEmpty()) return reply(201, "分享码为空");
        b.addProperty("username", user.get("account").getAsString());
        // A later share with the same key replaces the earlier one.
        shares.put(key, b);
        return ok(null);
    }

    private JsonObject suggestion(HttpExchange ex, JsonObject b) {
        if (str(b, "content").isEmpty()) return reply(201, "内容不能为空");
        // No login is needed; a valid token only adds the sender's userId.
        String account = tokens.get(token(ex));
        if (account != null) b.addProperty("userId", users.get(account).get("userId").getAsLong());
        feedback.add(b);
        return ok(null);
    }

    // ---- start-data lookups ----

    private JsonObject fonts(Map<String, String> q, String base) {
        String language = q.get("language");
        // Without language every font is listed. The path points at the fonts/ download, which
        // uses the same files map as the key.
        List<JsonObject> found = select(data.getAsJsonArray("fonts"), f -> language == null || language.equals(str(f, "language")));
        List<JsonObject> fonts = new ArrayList<>();
        for (JsonObject font : found) {
            JsonObject out = object("name", str(font, "name"));
            out.addProperty("fileKey", str(font, "fileKey"));
            out.addProperty("path", base + "fonts/" + str(font, "fileKey"));
            fonts.add(out);
        }
        return ok(page(fonts, q, "fonts", base));
    }

    private JsonObject firmware(String device, String base) {
        // A missing devicename looks up the "" key. Gson gives null for an absent member, which
        // leads to the 201.
        JsonObject firmware = data.getAsJsonObject("firmware").getAsJsonObject(device == null ? "" : device);
        if (firmware == null) return reply(201, "没有固件");
        JsonObject out = object("version", str(firmware, "version"));
        out.addProperty("content", str(firmware, "content"));
        out.addProperty("filekey", str(firmware, "filekey"));
        out.addProperty("filePath", base + str(firmware, "filekey"));
        return ok(out);
    }

    private JsonObject policies(Map<String, String> q, String base) {
        JsonArray list = new JsonArray();
        String type = q.getOrDefault("type", "");
        // The list holds at most one policy, so its id is always 1. Its content is the pages/ URL
        // with the language carried along.
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(type);
        if (page != null) {
            JsonObject policy = object("id", list.size() + 1);
            policy.addProperty("type", type);
            policy.addProperty("title", str(page, "title"));
            policy.addProperty("language", q.get("language"));
            policy.addProperty("content", base + "pages/" + type + (q.containsKey("language") ? "?language=" + q.get("language") : ""));
            list.add(policy);
        }
        return ok(object("privacyPolicies", list));
    }

    /** The advertisements of a type (every one without it), a web page row's page of pages/ made absolute. */
    private List<JsonObject> advertisements(String type, String base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : select(data.getAsJsonArray("advertisements"), a -> matches(a, "type", type))) {
            // The copy keeps the request's base URL out of the stored data. Pictures are made
            // absolute later by page().
            JsonObject copy = ad.deepCopy();
            if (str(copy, "functionPage").startsWith("pages/")) copy.addProperty("functionPage", base + str(copy, "functionPage"));
            out.add(copy);
        }
        return out;
    }

    private byte[] page(String type, String language) {
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(type);
        if (page == null) throw new HttpError(404, "no such page: " + type);
        // Title and html from data.json are inserted as they stand, and the language defaults to
        // "zh".
        String html = "<!DOCTYPE html><html lang=\"" + (language == null ? "zh" : language) + "\"><head><meta charset=\"utf-8\"><title>"
                + str(page, "title") + "</title></head><body><h1>" + str(page, "title") + "</h1>" + str(page, "html") + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject product(String code) {
        // The first product whose barcode equals code wins. A missing code is null, which never
        // equals a barcode, so the reply is 201.
        for (JsonObject p : select(data.getAsJsonArray("products"), p -> str(p, "barcode").equals(code))) return ok(p);
        return reply(201, "未找到商品");
    }

    private static boolean forDevice(JsonObject course, String deviceId) {
        JsonArray devices = course.getAsJsonArray("deviceIds");
        // Courses with no deviceIds, or an empty list, go to every device. Otherwise the id must
        // stand as a whole element in the array's JSON text: [3,13] matches "3" and "13" but not
        // "1".
        return deviceId == null || devices == null || devices.size() == 0 || devices.toString().matches(".*[\\[,]" + Pattern.quote(deviceId) + "[,\\]].*");
    }

    // ---- helpers ----

    /** One page (pages count from 1; 0 is the first page too) with the total count; relative picture paths made absolute. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> q, String name, String base) {
        // Size defaults to 20 and page to 1, and page 0 or less counts as 1. With 45 items, page 3
        // holds items 40 to 44, and page 4 is empty while totalCount still says 45.
        int size = Integer.parseInt(q.getOrDefault("size", "20"));
        int page = Math.max(Integer.parseInt(q.getOrDefault("page", "1")), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject item = all.get(i).deepCopy();
            // Copies keep the stored items unchanged while ownerId is removed and relative paths
            // are made absolute.
            item.remove("ownerId");
            for (String field : new String[]{"picturePath", "picture"}) {
                if (item.has(field) && str(item, field).startsWith("files/")) item.addProperty(field, base + str(item, field));
            }
            list.add(item);
        }
        JsonObject out = object("totalCount", all.size());
        out.add(name, list);
        return out;
    }

    /**
     * The kept objects are the stored ones themselves, not copies, so callers that edit them copy
     * first, as page() and advertisements() do.
     */
    private static List<JsonObject> select(Iterable<? extends JsonElement> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A filter value of null, empty or 0 or less matches everything. */
    private static boolean matches(JsonObject item, String field, String value) {
        // "0" and "-1" also mean any. Otherwise the field's string form must equal the value, so a
        // numeric categoryId 5 matches "5".
        if (value == null || value.isEmpty() || value.matches("-?\\d+") && Long.parseLong(value) <= 0) return true;
        return item.has(field) && item.get(field).getAsString().equals(value);
    }

    private static JsonObject ok(JsonElement data) {
        // A success reply, code 200 and msg "success", with data beside them.
        JsonObject reply = reply(200, "success");
        reply.add("data", data == null ? JsonNull.INSTANCE : data);
        return reply;
    }

    private static JsonObject reply(int code, String msg) {
        // An app-level outcome with code and message only; the HTTP status stays 200.
        JsonObject reply = object("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject object(String name, Object value) {
        JsonObject o = new JsonObject();
        // A null value falls through to the String branch, and Gson stores a null String as JSON
        // null.
        if (value instanceof Number) o.addProperty(name, (Number) value);
        else if (value instanceof JsonElement) o.add(name, (JsonElement) value);
        else if (value instanceof List) o.add(name, new Gson().toJsonTree(value));
        else o.addProperty(name, (String) value);
        return o;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        // Missing and JSON null both give "", so callers test isEmpty() rather than null.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        JsonObject body = gson.fromJson(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
        // An empty body parses to null and becomes an empty object, so a required field then
        // counts as missing.
        return body == null ? new JsonObject() : body;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' or with an empty name are skipped, and a repeated name keeps its
            // last value: "a=1&b&=3" gives only a=1. Names and values are URL-decoded, with '+'
            // read as a space.
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // For sendResponseHeaders, -1 means no body at all, which is why an empty body is given -1
        // rather than 0.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        // Formatter adds 256 to a negative byte, so -1 prints as "ff". Two lowercase digits per
        // byte.
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    private static String now() {
        // A new SimpleDateFormat for each call, because one instance must not be shared between
        // threads. It uses a 24-hour clock in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
