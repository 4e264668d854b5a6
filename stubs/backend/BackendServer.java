// Stand-in for the app's backend (the REST server behind network/api, and the app-store page whose
// version text the login screen reads): a small HTTP server on 127.0.0.1 with its state in memory.
// Every endpoint is a POST taking and answering JSON in the shape of the app's models (a multipart
// form where the app uploads a photo, which is then served back as its bytes); an error is an
// ApiError body with a 4xx status, and a call with an expired or unknown JWT answers 401.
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
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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

    /** A store's write-off record for one month, under the JSON names the app reads. */
    public static final class WriteOffMonth {
        public final int id;
        public final String yearMonth;
        public final String paymentStartDateUtc;
        public final String paymentEndDateUtc;
        public final int receiptCount;
        public final int returnReceiptCount;
        public final int allocatedAmount;
        /** 0: no receipt yet; 1: receipt uploaded, awaiting the store; 2: confirmed by the store. */
        public int receiptStatus;
        public String receiptViewUrl = "";
        public String writeOffCheckDateUtc;

        /** The month's payment period runs from its first day to its last, yearMonth being yyyy-MM. */
        public WriteOffMonth(int id, String yearMonth, int receiptCount, int returnReceiptCount, int allocatedAmount, int receiptStatus) {
            this.id = id;
            this.yearMonth = yearMonth;
            java.time.YearMonth month = java.time.YearMonth.parse(yearMonth);
            this.paymentStartDateUtc = month.atDay(1) + "T00:00:00";
            this.paymentEndDateUtc = month.atEndOfMonth() + "T23:59:59";
            this.receiptCount = receiptCount;
            this.returnReceiptCount = returnReceiptCount;
            this.allocatedAmount = allocatedAmount;
            this.receiptStatus = receiptStatus;
        }
    }

    /** A voucher ticket that a customer shows as a QR code; status is a TicketState code (1 to 4). */
    public static final class Ticket {
        public final String qrcode;
        public final String no;
        public int status = 2;
        public String expireTimeUtc = "2099-12-31T15:59:59";
        public String customerTown = "";
        public String customerLastIdNo = "";
        public int discount = 200;
        public String useTimeUtc;
        public String useStoreName;
        public int categoryFlag;

        public Ticket(String qrcode, String no) {
            this.qrcode = qrcode;
            this.no = no;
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
    /** Each account's store data (SaveStore's JSON), as store/save keeps it and store/edit answers it; none for a new store. */
    public final Map<Account, Map<String, Object>> stores = new ConcurrentHashMap<>();
    /** Write-off management: each account's monthly write-off records. */
    public final Map<Account, List<WriteOffMonth>> writeOffs = new ConcurrentHashMap<>();
    /** The tickets that stores have used, in the order they were added. */
    public final List<UsedTicket> usedTickets = new CopyOnWriteArrayList<>();
    /** QR code → ticket. */
    public final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
    /** News items per store's openId, in the shape of NewsRecord (contentType is PageType's code). */
    public final Map<String, List<Map<String, Object>>> news = new ConcurrentHashMap<>();
    /** openId → how many times store_Campaign answered it. */
    public final Map<String, Integer> campaignCalls = new ConcurrentHashMap<>();
    /** The version text that the app-store page shows. */
    public volatile String storeVersion = "2.0";
    /** openId → the store's bank account. */
    public final Map<String, BankAccount> bankAccounts = new ConcurrentHashMap<>();

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/store-page", this::storePage);
        server.createContext("/api/", this::api);
        server.createContext("/campaign/", this::campaignPage);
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
        Map<String, Object> body;
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(raw, StandardCharsets.UTF_8);
            body = type != null && type.startsWith("multipart/form-data") ? parts(raw, type)
                    : text.isEmpty() ? new LinkedHashMap<>() : MAP.fromJson(text);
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
            case "store/contact_service": contactService(exchange, body); return;
            default:
        }
        Account account = signedIn(exchange);
        if (account == null) {
            send(exchange, 401, "application/json", "");
            return;
        }
        switch (path) {
            case "store/signout": signOut(exchange, body); return;
            case "store/edit": editStore(exchange, account, body); return;
            case "store_write_off/get_status": writeOffStatus(exchange, account, body); return;
            case "store_write_off/post_checkok": checkWriteOff(exchange, account, body); return;
            case "store_ticket": storeTickets(exchange, account, body); return;
            case "store/verify_ticket": verifyTicket(exchange, account, body); return;
            case "store/use_ticket": useTicket(exchange, account, body); return;
            case "store/save": saveStore(exchange, account, body); return;
            case "store_bank_account/get_bank_account": getBankAccount(exchange, account, body); return;
            case "store_bank_account/update_bank_account": updateBankAccount(exchange, account, body); return;
            case "store_bank_account/passbook": passbook(exchange, account); return;
            case "news": news(exchange, body); return;
            case "store_Campaign": campaign(exchange, account, body); return;
            default: error(exchange, 404, "找不到 " + path);
        }
    }

    // Write-off management: the store's data, its months, and the store's confirmation of one.
    private void editStore(HttpExchange exchange, Account account, Map<String, Object> body) throws IOException {
        if (!account.openId.equals(text(body, "openId"))) {
            error(exchange, 400, "查無商店資料");
            return;
        }
        ok(exchange, stores.get(account));
    }

    private void writeOffStatus(HttpExchange exchange, Account account, Map<String, Object> body) throws IOException {
        if (!account.openId.equals(text(body, "openId"))) {
            error(exchange, 400, "查無商店資料");
            return;
        }
        ok(exchange, writeOffs.getOrDefault(account, new ArrayList<>()));
    }

    private void checkWriteOff(HttpExchange exchange, Account account, Map<String, Object> body) throws IOException {
        Object id = body.get("id");
        for (WriteOffMonth month : writeOffs.getOrDefault(account, new ArrayList<>())) {
            if (id instanceof Number && month.id == ((Number) id).intValue()) {
                if (month.receiptStatus != 1) {
                    error(exchange, 400, "此月份沒有待確認的收據");
                    return;
                }
                month.receiptStatus = 2;
                month.writeOffCheckDateUtc = nowUtc();
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("writeOffCheckDateUtc", month.writeOffCheckDateUtc);
                ok(exchange, answer);
                return;
            }
        }
        error(exchange, 400, "查無此月份");
    }

    /** A ticket that a store has used (written off), and refunded when returnTimeUtc is set. */
    public static final class UsedTicket {
        public final Account store;
        public final String ticketNo;
        public final String useTimeUtc;
        public final int discount;
        public final int category;
        public String returnTimeUtc;

        public UsedTicket(Account store, String ticketNo, String useTimeUtc, int discount, int category) {
            this.store = store;
            this.ticketNo = ticketNo;
            this.useTimeUtc = useTimeUtc;
            this.discount = discount;
            this.category = category;
        }
    }

    /**
     * The signed-in store's used tickets whose use time lies in [startTimeUtc, endTimeUtc] (no
     * lower bound without a start), newest first, one page of them, with the range's count,
     * refunded count and the amount of the tickets that stay used.
     */
    private void storeTickets(HttpExchange exchange, Account account, Map<String, Object> body) throws IOException {
        String start = text(body, "startTimeUtc");
        String end = text(body, "endTimeUtc");
        Object index = body.get("currentPageIndex");
        Object size = body.get("pageSize");
        int pageIndex = index instanceof Number ? Math.max(1, ((Number) index).intValue()) : 1;
        int pageSize = size instanceof Number ? Math.max(1, ((Number) size).intValue()) : 10;
        List<UsedTicket> inRange = new ArrayList<>();
        for (UsedTicket ticket : usedTickets) {
            if (ticket.store == account && ticket.useTimeUtc.compareTo(start) >= 0 && ticket.useTimeUtc.compareTo(end) <= 0) {
                inRange.add(ticket);
            }
        }
        inRange.sort((a, b) -> b.useTimeUtc.compareTo(a.useTimeUtc));
        int returned = 0;
        int amount = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < inRange.size(); i++) {
            UsedTicket ticket = inRange.get(i);
            boolean isReturn = ticket.returnTimeUtc != null;
            if (isReturn) {
                returned++;
            } else {
                amount += ticket.discount;
            }
            if (i >= (pageIndex - 1) * pageSize && i < pageIndex * pageSize) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("openId", account.openId);
                row.put("storeName", account.email);
                row.put("ticketUseTimeUtc", ticket.useTimeUtc);
                row.put("ticketNo", ticket.ticketNo);
                row.put("ticketDiscount", ticket.discount);
                row.put("useCategoryFlag", ticket.category);
                if (isReturn) {
                    row.put("ticketReturnTimeUtc", ticket.returnTimeUtc);
                }
                row.put("ticketIsReturn", isReturn);
                list.add(row);
            }
        }
        Map<String, Object> pageInfo = pageInfo(pageIndex, pageSize, inRange.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("totalDiscount", amount);
        answer.put("list", list);
        answer.put("pageInfo", pageInfo);
        answer.put("totalReturnCount", returned);
        ok(exchange, answer);
    }

    /** The signed-in store's data (SaveStore's JSON); empty while it has none. */
    private Map<String, Object> store(Account account) {
        return stores.getOrDefault(account, new LinkedHashMap<>());
    }

    private static int serviceFlag(Map<String, Object> store) {
        return store.get("serviceFlag") instanceof Number ? ((Number) store.get("serviceFlag")).intValue() : 0;
    }

    /** The current UTC time as the app reads it, seconds included even when they are 0. */
    private static String nowUtc() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(LocalDateTime.now(ZoneOffset.UTC));
    }

    /** Whether the ticket can be used now, and the message that tells why not. */
    private static String unusable(Ticket ticket) {
        if (ticket.status == 3) {
            return "此票券已使用";
        }
        if (ticket.status == 4 || ticket.expireTimeUtc.compareTo(nowUtc()) < 0) {
            return "此票券已過期";
        }
        return ticket.status == 1 ? "此票券尚未發放" : null;
    }

    private void verifyTicket(HttpExchange exchange, Account account, Map<String, Object> body) throws IOException {
        Ticket ticket = tickets.get(text(body, "qrcode"));
        if (ticket == null) {
            error(exchange, 400, "查無此票券");
            return;
        }
        String unusable = unusable(ticket);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("no", ticket.no);
        answer.put("discount", ticket.discount);
        answer.put("expireTimeUtc", ticket.expireTimeUtc);
        answer.put("nowTimeUtc", nowUtc());
        answer.put("storeTown", text(store(account), "township"));
        answer.put("customerTown", ticket.customerTown);
        answer.put("customerLastIdNo", ticket.customerLastIdNo);
        answer.put("status", ticket.status);
        answer.put("verifyResult", unusable == null ? 1 : 2);
        answer.put("verifyMessage", unusable == null ? "此票券可使用" : unusable);
        answer.put("customerId", Math.abs(ticket.qrcode.hashCode()));
        answer.put("useTimeUtc", ticket.useTimeUtc);
        answer.put("useStoreName", ticket.useStoreName);
        ok(exchange, answer);
    }

    private void useTicket(HttpExchange exchange, Account account, Map<String, Object> body) throws IOException {
        Ticket ticket = tickets.get(text(body, "qrcode"));
        if (ticket == null) {
            error(exchange, 400, "查無此票券");
            return;
        }
        String unusable = unusable(ticket);
        Map<String, Object> store = store(account);
        int category = body.get("categoryFlag") instanceof Number ? ((Number) body.get("categoryFlag")).intValue() : 0;
        if (unusable != null) {
            error(exchange, 400, unusable);
            return;
        }
        if (Integer.bitCount(category) != 1 || (serviceFlag(store) & category) == 0) {
            error(exchange, 400, "本店未提供此服務類別");
            return;
        }
        ticket.status = 3;
        ticket.useTimeUtc = nowUtc();
        ticket.useStoreName = text(store, "name");
        ticket.categoryFlag = category;
        usedTickets.add(new UsedTicket(account, ticket.no, ticket.useTimeUtc, ticket.discount, category));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("no", ticket.no);
        answer.put("discount", ticket.discount);
        answer.put("expireTimeUtc", ticket.expireTimeUtc);
        answer.put("writeOffResult", 1);
        answer.put("writeOffMessage", "票券 " + ticket.no + " 核銷成功");
        ok(exchange, answer);
    }

    /** Keeps the store as sent, under the account's openId, as waiting for review. */
    private void saveStore(HttpExchange exchange, Account account, Map<String, Object> body) throws IOException {
        body.put("openId", account.openId);
        body.put("status", STORE_SENT);
        body.put("lastSendAuditTimeUtc", nowUtc());
        stores.put(account, body);
        ok(exchange, body);
    }

    /** StoreStatus SEND's code. */
    private static final int STORE_SENT = 3;

    /** A store's bank account; status 0 is unverified, 1 verified, 2 waiting for verification. */
    public static final class BankAccount {
        public String storeNo = "";
        public String name = "";
        public String bankCode = "";
        public String branchCode = "";
        public String bankAccount = "";
        public int status;
        /** The passbook photo's bytes as uploaded, null until one is. */
        public byte[] passbook;
    }

    private void getBankAccount(HttpExchange exchange, Account account, Map<String, Object> body) throws IOException {
        if (!account.openId.equals(text(body, "openId"))) {
            error(exchange, 403, "無權查看此帳戶");
            return;
        }
        BankAccount bank = bankAccounts.computeIfAbsent(account.openId, id -> new BankAccount());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("openId", account.openId);
        answer.put("storeNo", bank.storeNo);
        answer.put("name", bank.name);
        answer.put("bankCode", bank.bankCode);
        answer.put("branchCode", bank.branchCode);
        answer.put("bankAccount", bank.bankAccount);
        answer.put("isUploadedPassbook", bank.passbook != null);
        answer.put("passbookImgUrl", bank.passbook == null ? "" : apiUrl() + "store_bank_account/passbook");
        answer.put("status", bank.status);
        ok(exchange, answer);
    }

    private void updateBankAccount(HttpExchange exchange, Account account, Map<String, Object> body) throws IOException {
        if (!account.openId.equals(text(body, "openId"))) {
            error(exchange, 403, "無權修改此帳戶");
            return;
        }
        Object passbook = body.get("passbookImg");
        String[] fields = {text(body, "name"), text(body, "bankCode"), text(body, "branchCode"), text(body, "bankAccount")};
        for (String field : fields) {
            if (field.isEmpty()) {
                error(exchange, 400, "請填寫完整的帳戶資料");
                return;
            }
        }
        BankAccount bank = bankAccounts.computeIfAbsent(account.openId, id -> new BankAccount());
        // Without a new photo the one already uploaded stays.
        if (passbook == null && bank.passbook != null) {
            passbook = bank.passbook;
        }
        if (!(passbook instanceof byte[]) || ((byte[]) passbook).length == 0) {
            error(exchange, 400, "請上傳存摺封面照片");
            return;
        }
        bank.storeNo = text(body, "storeNo");
        bank.name = fields[0];
        bank.bankCode = fields[1];
        bank.branchCode = fields[2];
        bank.bankAccount = fields[3];
        bank.passbook = (byte[]) passbook;
        bank.status = 2;
        ok(exchange, new LinkedHashMap<>());
    }

    /** The signed-in store's passbook photo, as uploaded. */
    private void passbook(HttpExchange exchange, Account account) throws IOException {
        BankAccount bank = bankAccounts.get(account.openId);
        if (bank == null || bank.passbook == null) {
            error(exchange, 404, "尚未上傳存摺封面");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, bank.passbook.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bank.passbook);
        }
    }

    /** A multipart/form-data body: text parts as strings, file parts as their bytes. */
    private static Map<String, Object> parts(byte[] raw, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so binary parts come back unchanged.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        Map<String, Object> parts = new LinkedHashMap<>();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            // Each part's content ends with the CRLF before the next boundary.
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            boolean file = part.substring(0, split).contains("filename=");
            parts.put(name.group(1), file ? content : new String(content, StandardCharsets.UTF_8));
        }
        return parts;
    }

    /** Adds a news item for the store; type is PageType's code, text is its content or link. */
    public Map<String, Object> addNews(Account account, int id, String title, String publishUtc, int type, String text) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("pushTitle", title);
        item.put("publishTimeUtc", publishUtc);
        item.put("contentType", type);
        item.put(type == 2 ? "link" : "contentText", text);
        item.put("stick", 0);
        news.computeIfAbsent(account.openId, key -> new ArrayList<>()).add(item);
        return item;
    }

    /** The URL of a store's campaign page, which this server serves. */
    public String campaignUrl(Account account) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/campaign/" + account.openId;
    }

    private void news(HttpExchange exchange, Map<String, Object> body) throws IOException {
        List<Map<String, Object>> items = news.getOrDefault(text(body, "openId"), new ArrayList<>());
        int page = Math.max(1, number(body, "currentPageIndex"));
        int size = Math.max(1, number(body, "pageSize"));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        Map<String, Object> pageInfo = pageInfo(page, size, items.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", new ArrayList<>(items.subList(from, to)));
        answer.put("pageInfo", pageInfo);
        ok(exchange, answer);
    }

    private void campaign(HttpExchange exchange, Account account, Map<String, Object> body) throws IOException {
        if (!account.openId.equals(text(body, "openId"))) {
            error(exchange, 400, "查無此商家");
            return;
        }
        campaignCalls.merge(account.openId, 1, Integer::sum);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("url", campaignUrl(account));
        ok(exchange, answer);
    }

    private void campaignPage(HttpExchange exchange) throws IOException {
        String openId = exchange.getRequestURI().getPath().substring("/campaign/".length());
        Account store = null;
        for (Account account : accounts.values()) {
            if (account.openId.equals(openId)) {
                store = account;
            }
        }
        if (store == null) {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body>查無此商家</body></html>");
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>" + store.email + "</h1><p>出示此頁以領取票券</p></body></html>");
    }

    private static int number(Map<String, Object> body, String key) {
        Object value = body.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** A message to customer service: its text parts, its image, and the store signed in, if any. */
    public static final class Message {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public byte[] image;
        public Account account;
    }

    /** The messages sent to customer service, in order. */
    public final List<Message> messages = new CopyOnWriteArrayList<>();

    /** Keeps a multipart message: a file part is its image, the others its fields. */
    private void contactService(HttpExchange exchange, Map<String, Object> body) throws IOException {
        Message message = new Message();
        for (Map.Entry<String, Object> part : body.entrySet()) {
            if (part.getValue() instanceof byte[]) {
                message.image = (byte[]) part.getValue();
            } else {
                message.fields.put(part.getKey(), part.getValue().toString());
            }
        }
        message.account = signedIn(exchange);
        messages.add(message);
        ok(exchange, new LinkedHashMap<>());
    }

    /** PageInfo's JSON for page `page` (from 1) of `size` items out of `total`. */
    private static Map<String, Object> pageInfo(int page, int size, int total) {
        int pages = (total + size - 1) / size;
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("currentPageIndex", page);
        pageInfo.put("pageSize", size);
        pageInfo.put("totalItemCount", total);
        pageInfo.put("totalPageCount", pages);
        pageInfo.put("hasPreviousPage", page > 1);
        pageInfo.put("hasNextPage", page < pages);
        pageInfo.put("isFirstPage", page == 1);
        pageInfo.put("isLastPage", page >= pages);
        pageInfo.put("startItemIndex", Math.min(total, (page - 1) * size));
        pageInfo.put("endItemIndex", Math.min(total, page * size) - 1);
        return pageInfo;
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
