// Stand-in for the app's backend (the REST server behind network/api, and the app-store page whose
// version text the login screen reads): a small HTTP server on 127.0.0.1 with its state in memory.
// Every endpoint is a POST taking and answering JSON in the shape of the app's models; an error is
// an ApiError body with a 4xx status, and a call with an expired or unknown JWT answers 401.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** A store's account. */
    public static final class Account {
        public final String email;
        public String password;
        public final String openId = UUID.randomUUID().toString();
        public boolean verified;
        public String captcha;
        public boolean storeEnabled;
        public boolean writeOff;
        public boolean online;
        public String expiredUtc = "";
        public String pushToken;

        public Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    private static final Moshi MOSHI = new Moshi.Builder().build();
    private static final JsonAdapter<Map<String, Object>> MAP = MOSHI.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** JWT → the account it signs in. */
    public final Map<String, Account> jwts = new ConcurrentHashMap<>();
    /** Refresh token → the account it renews. */
    public final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    /** The version text that the app-store page shows. */
    public volatile String storeVersion = "2.0";

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/store-page", this::storePage);
        server.createContext("/api/", this::api);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL of the REST API, for the app's "api.base.url" setting. */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The app-store page, for the app's "store.page.url" setting. */
    public String storePageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store-page";
    }

    /** Ends every signed-in session's JWT, as time does; refresh tokens stay valid. */
    public void expireJwts() {
        jwts.clear();
    }

    public Account account(String email) {
        return accounts.get(email);
    }

    private void storePage(HttpExchange exchange) throws IOException {
        String[] facts = {"2020年10月1日", "10,000+", storeVersion, "Android 5.0 以上版本"};
        StringBuilder html = new StringBuilder("<html><body><div>");
        for (String fact : facts) {
            html.append("<span class=\"htlgb\">").append(fact).append("</span>");
        }
        send(exchange, 200, "text/html; charset=utf-8", html.append("</div></body></html>").toString());
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        if (path.equals("store/contact_service")) {
            contactService(exchange);
            return;
        }
        Map<String, Object> body;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = text.isEmpty() ? new LinkedHashMap<>() : MAP.fromJson(text);
        } catch (IOException | RuntimeException e) {
            error(exchange, 400, "無法讀取的請求");
            return;
        }
        switch (path) {
            case "store/signin": signIn(exchange, body); return;
            case "store/refresh_token": refreshToken(exchange, body); return;
            case "store/apply_account": applyAccount(exchange, body); return;
            case "store/verify_account": verifyAccount(exchange, body); return;
            case "store/renew_captcha": renewCaptcha(exchange, body); return;
            case "store/apply_renew_pwsd": renewPassword(exchange, body); return;
            default:
        }
        Account account = signedIn(exchange);
        if (account == null) {
            send(exchange, 401, "application/json", "");
            return;
        }
        switch (path) {
            case "store/signout": signOut(exchange, body); return;
            default: error(exchange, 404, "找不到 " + path);
        }
    }

    /** A message to customer service: its text parts, its image, and the store signed in, if any. */
    public static final class Message {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public byte[] image;
        public Account account;
    }

    /** The messages sent to customer service, in order. */
    public final List<Message> messages = new CopyOnWriteArrayList<>();

    /** Keeps a multipart message: a part with a file name is its image, the others its fields. */
    private void contactService(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            error(exchange, 400, "無法讀取的請求");
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] boundary = ("--" + type.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        Message message = new Message();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headerParameter(headers, "name");
            if (headers.contains("filename=")) {
                message.image = content;
            } else if (name != null) {
                message.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        message.account = signedIn(exchange);
        messages.add(message);
        ok(exchange, new LinkedHashMap<>());
    }

    private static String headerParameter(String headers, String key) {
        Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private Account signedIn(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return jwts.get(authorization.substring("Bearer ".length()));
    }

    private void signIn(HttpExchange exchange, Map<String, Object> body) throws IOException {
        Account account = accounts.get(text(body, "email"));
        if (account == null || !account.password.equals(text(body, "pwsd"))) {
            error(exchange, 400, "帳號或密碼錯誤");
            return;
        }
        account.pushToken = text(body, "pushToken");
        ok(exchange, login(account));
    }

    private void refreshToken(HttpExchange exchange, Map<String, Object> body) throws IOException {
        Account account = refreshTokens.remove(text(body, "token"));
        if (account == null) {
            error(exchange, 400, "登入已過期，請重新登入");
            return;
        }
        ok(exchange, login(account));
    }

    private void signOut(HttpExchange exchange, Map<String, Object> body) throws IOException {
        refreshTokens.remove(text(body, "token"));
        jwts.values().removeIf(account -> account == signedIn(exchange));
        ok(exchange, new LinkedHashMap<>());
    }

    private void applyAccount(HttpExchange exchange, Map<String, Object> body) throws IOException {
        String email = text(body, "email");
        String password = text(body, "pwsd");
        if (email.isEmpty() || password.isEmpty()) {
            error(exchange, 400, "請輸入電子郵件與密碼");
            return;
        }
        if (accounts.containsKey(email)) {
            error(exchange, 400, "此電子郵件已註冊");
            return;
        }
        Account account = new Account(email, password);
        account.captcha = captcha();
        accounts.put(email, account);
        ok(exchange, captchaAnswer(account));
    }

    private void verifyAccount(HttpExchange exchange, Map<String, Object> body) throws IOException {
        Account account = accounts.get(text(body, "email"));
        if (account == null || account.captcha == null || !account.captcha.equals(text(body, "captcha"))) {
            error(exchange, 400, "驗證碼錯誤");
            return;
        }
        account.verified = true;
        account.captcha = null;
        ok(exchange, new LinkedHashMap<>());
    }

    private void renewCaptcha(HttpExchange exchange, Map<String, Object> body) throws IOException {
        Account account = accounts.get(text(body, "email"));
        if (account == null || account.verified) {
            error(exchange, 400, "此帳號不需驗證");
            return;
        }
        account.captcha = captcha();
        ok(exchange, captchaAnswer(account));
    }

    private void renewPassword(HttpExchange exchange, Map<String, Object> body) throws IOException {
        Account account = accounts.get(text(body, "email"));
        if (account == null) {
            error(exchange, 400, "查無此帳號");
            return;
        }
        // The new password goes to the store by mail; here it is only kept on the account.
        account.password = Long.toString(Math.abs(random.nextLong()), 36);
        ok(exchange, new LinkedHashMap<>());
    }

    private Map<String, Object> login(Account account) {
        String jwt = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        jwts.put(jwt, account);
        refreshTokens.put(refresh, account);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("openId", account.openId);
        login.put("username", account.email);
        login.put("jwtToken", jwt);
        login.put("refreshToken", refresh);
        login.put("isEnable", account.storeEnabled);
        login.put("status", account.verified ? 0 : 1);
        login.put("writeOffIsEnable", account.writeOff);
        login.put("isOnline", account.online);
        login.put("exposureTimeUtc", account.expiredUtc);
        return login;
    }

    private Map<String, Object> captchaAnswer(Account account) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("email", account.email);
        answer.put("captcha", account.captcha);
        return answer;
    }

    private String captcha() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private static String text(Map<String, Object> body, String key) {
        Object value = body.get(key);
        return value == null ? "" : value.toString();
    }

    private void ok(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, 200, "application/json", MOSHI.adapter(Object.class).toJson(answer));
    }

    private void error(HttpExchange exchange, int status, String detail) throws IOException {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("type", "about:blank");
        error.put("title", "Bad Request");
        error.put("status", status);
        error.put("detail", detail);
        error.put("instance", exchange.getRequestURI().getPath());
        error.put("errors", new LinkedHashMap<>());
        send(exchange, status, "application/json", MOSHI.adapter(Object.class).toJson(error));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
