// Stand-in for the app's backend (时光纪念册 API, see docs/protocol.md): an in-memory JDK HttpServer speaking the app's protocol.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in backend: SMS login (codes are logged, not sent), accounts, reminders, categories,
 * moments, uploads, VIP products and orders (never paid by the server), feedback and version info.
 * Every answer is HTTP 200 with the XResult envelope {success, errorCode, errorMsg, result}, except
 * the raw endpoints (/sgjnc/moment/getAll, /upload/pic) and file GETs under /files/.
 */
public final class StubServer {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DOTS = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /** A product on sale: id 13 is the monthly one the client offers. */
    static final class Product {
        final int id; final String productId, name, amount, discountPrice; final int months;
        Product(int id, String productId, String name, String amount, String discountPrice, int months) {
            this.id = id; this.productId = productId; this.name = name; this.amount = amount;
            this.discountPrice = discountPrice; this.months = months;
        }
    }

    static final List<Product> PRODUCTS = List.of(
            new Product(13, "sgjnc_vip_month", "连续包月", "18.00", "12.00", 1),
            new Product(14, "sgjnc_vip_year", "年度会员", "98.00", "68.00", 12));

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Object lock = new Object();
    private final Map<String, Account> byId = new HashMap<>();
    private final Map<String, Account> byMobile = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private Order lastOrder;
    private volatile String offeredVersion = "1.0.1";
    /** forceUp of the offered version. */
    public volatile boolean forceUpdate;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    // ---------------------------------------------------------------- public API

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for that mobile, or null. */
    public String smsCode(String mobile) {
        synchronized (lock) { return smsCodes.get(mobile); }
    }

    /** The account id of that mobile, or null when it never signed in. */
    public String accountId(String mobile) {
        synchronized (lock) { Account a = byMobile.get(mobile); return a == null ? null : a.accountId; }
    }

    public Account account(String accountId) {
        synchronized (lock) { return byId.get(accountId); }
    }

    public Order order(String orderId) {
        synchronized (lock) { return orders.get(orderId); }
    }

    public Order lastOrder() {
        synchronized (lock) { return lastOrder; }
    }

    /** Feedback received (the decrypted inner JSON, plus receivedTime), oldest first. */
    public List<JsonObject> feedbacks() {
        synchronized (lock) { return new ArrayList<>(feedbacks); }
    }

    /** The version /app/common/base offers; "1.0.1" (the app's own) means no update. */
    public void offerVersion(String version) { offeredVersion = version; }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            Req r;
            try {
                r = new Req(ex);
            } catch (RuntimeException e) {
                log(ex.getRequestMethod() + " " + path + " -> bad request: " + e.getMessage());
                send(ex, 200, "application/json; charset=utf-8", rawSafe(path, fail("400", "请求格式错误: " + e.getMessage())).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            synchronized (lock) {
                answer = rawSafe(path, route(r));
            }
            log(r.method + " " + path + " " + (r.encrypted ? "vs=" : "") + r.params + " -> " + answer);
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", rawSafe(ex.getRequestURI().getPath(), fail("500", "服务器异常")).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static final java.util.Set<String> ACCOUNT_PATHS = java.util.Set.of(
            "/sgjnc/account/getAccountInfo", "/sgjnc/account/editAccountInfo", "/app/account/applyAccountCancel",
            "/app/account/cancelAccountCancel", "/app/account/getCancelApplyInfo", "/commemorationDay/config/get",
            "/commemorationDay/config/update", "/sgjnc/remind/getAll", "/sgjnc/remind/add", "/sgjnc/remind/update",
            "/sgjnc/remind/del", "/commemorationDay/remind/changeOrder", "/sgjnc/remindType/getAll", "/sgjnc/remindType/add",
            "/sgjnc/remindType/del", "/sgjnc/moment/getAll", "/sgjnc/moment/add", "/sgjnc/moment/del",
            "/sgjnc/order/create", "/sgjnc/order/submitOrder", "/sgjnc/order/queryPayOrder");

    /** Keeps failures readable by the two raw endpoints: moments need a result array, uploads a data object. */
    private static JsonObject rawSafe(String path, JsonObject answer) {
        if (path.equals("/sgjnc/moment/getAll") && !answer.has("result")) answer.add("result", new JsonArray());
        if (path.equals("/upload/pic") && !answer.has("data")) {
            JsonObject data = new JsonObject();
            data.addProperty("lookUrl", "");
            answer.add("data", data);
        }
        return answer;
    }

    private JsonObject route(Req r) {
        switch (r.path) {
            case "/sgjnc/account/sendVerifyCode": return sendVerifyCode(r);
            case "/sgjnc/account/login": return login(r);
            case "/app/account/quickLogin": return fail("1001", "一键登录不可用，请使用短信验证码登录");
            case "/app/account/getNewAccountId": return fail("1001", "请使用短信验证码登录");
            case "/app/common/base": return ok(commonBase());
            case "/app/common/addFeedback": return addFeedback(r);
            case "/sgjnc/product/productList": return ok(productList());
            case "/sgjnc/product/payChannel": return ok(payChannels());
            case "/upload/pic": return upload(r);
            default: break;
        }
        if (!ACCOUNT_PATHS.contains(r.path)) return fail("404", "接口不存在: " + r.path);
        Account a = auth(r);
        if (a == null) return fail("9991", "账号登录已失效，请重新登录");
        switch (r.path) {
            case "/sgjnc/account/getAccountInfo": return ok(accountInfo(a));
            case "/sgjnc/account/editAccountInfo": return editAccount(r, a);
            case "/app/account/applyAccountCancel": return applyCancel(a);
            case "/app/account/cancelAccountCancel": return cancelCancel(a);
            case "/app/account/getCancelApplyInfo": return ok(cancelInfo(a));
            case "/commemorationDay/config/get": return ok(notifyConfig(a));
            case "/commemorationDay/config/update": return updateConfig(r, a);
            case "/sgjnc/remind/getAll": return ok(list(a.reminders));
            case "/sgjnc/remind/add": return addRemind(r, a);
            case "/sgjnc/remind/update": return updateRemind(r, a);
            case "/sgjnc/remind/del": return delete(a.reminders, "remindId", r.str("id"), "提醒不存在");
            case "/commemorationDay/remind/changeOrder": return changeOrder(r, a);
            case "/sgjnc/remindType/getAll": return ok(list(a.categories));
            case "/sgjnc/remindType/add": return addCategory(r, a);
            case "/sgjnc/remindType/del": return delete(a.categories, "id", r.str("id"), "分类不存在");
            case "/sgjnc/moment/getAll": return ok(momentList(a));
            case "/sgjnc/moment/add": return addMoment(r, a);
            case "/sgjnc/moment/del": return delete(a.moments, "id", r.str("id"), "记录不存在");
            case "/sgjnc/order/create": return createOrder(r, a);
            case "/sgjnc/order/submitOrder": return submitOrder(r, a);
            case "/sgjnc/order/queryPayOrder": return queryOrder(r, a);
            default: return fail("404", "接口不存在: " + r.path);
        }
    }

    /** Style A: header sgjncToken; style C: accountId inside vs (also accepted from any body). */
    private Account auth(Req r) {
        String token = r.header("sgjncToken").trim();
        if (token.isEmpty()) token = r.str("accountId").trim();
        return token.isEmpty() ? null : byId.get(token);
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject sendVerifyCode(Req r) {
        String mobile = r.str("mobile").trim();
        if (!mobile.matches("1\\d{10}")) return fail("1002", "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        log("SMS to " + mobile + ": verification code " + code);
        return ok(new JsonPrimitive(""));
    }

    private JsonObject login(Req r) {
        String mobile = r.str("mobile").trim();
        String code = r.str("verifyCode").trim();
        String expected = smsCodes.get(mobile);
        if (expected == null || !expected.equals(code)) {
            // success with an empty result is what the client reports as "wrong code" (yanzhengma_cuowu)
            JsonObject o = ok(new JsonPrimitive(""));
            o.addProperty("errorMsg", "验证码错误");
            return o;
        }
        smsCodes.remove(mobile);
        Account a = byMobile.get(mobile);
        if (a == null) {
            byte[] b = new byte[16];
            random.nextBytes(b);
            StringBuilder id = new StringBuilder();
            for (byte x : b) id.append(String.format("%02x", x));
            a = new Account(id.toString(), mobile);
            // every account starts with the app's four default categories
            for (String name : new String[]{"全部", "纪念日", "生日", "节日"}) {
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(ids.incrementAndGet()));
                c.addProperty("name", name);
                a.categories.add(c);
            }
            byMobile.put(mobile, a);
            byId.put(a.accountId, a);
        }
        JsonObject res = new JsonObject();
        res.addProperty("accountId", a.accountId);
        res.addProperty("token", a.accountId);
        res.addProperty("mobile", a.mobile);
        return ok(res);
    }

    private JsonObject accountInfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("accountId", a.accountId);
        o.addProperty("mobile", a.mobile);
        o.addProperty("nickname", a.nickname);
        o.addProperty("headImg", a.headImg);
        o.addProperty("vipAccount", a.isVip());
        o.addProperty("isVipAccount", a.isVip());
        o.addProperty("vipExpireTime", a.vipExpire == null ? "" : a.vipExpire.format(DAY));
        return o;
    }

    private JsonObject editAccount(Req r, Account a) {
        boolean any = false;
        if (r.params.has("nickname")) {
            String n = r.str("nickname").trim();
            if (n.isEmpty()) return fail("1003", "昵称不能为空");
            a.nickname = n;
            any = true;
        }
        if (r.params.has("headImg")) {
            a.headImg = r.str("headImg").trim();
            any = true;
        }
        return any ? ok(accountInfo(a)) : fail("1003", "没有要修改的内容");
    }

    private JsonObject applyCancel(Account a) {
        if (!"AUDITING".equals(a.cancelStatus)) {
            a.cancelStatus = "AUDITING";
            a.cancelApplyTime = LocalDateTime.now().format(TS);
        }
        JsonObject o = cancelInfo(a);
        o.addProperty("mobile", a.mobile);
        return ok(o);
    }

    private JsonObject cancelCancel(Account a) {
        a.cancelStatus = "NONE";
        a.cancelApplyTime = "";
        return ok(cancelInfo(a));
    }

    private JsonObject cancelInfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("status", a.cancelStatus);
        o.addProperty("applyTime", a.cancelApplyTime);
        return o;
    }

    private JsonObject notifyConfig(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("notifyTime", a.notifyTime);
        return o;
    }

    private JsonObject updateConfig(Req r, Account a) {
        String t = r.str("notifyTime").trim();
        if (!t.matches("\\d{1,2}:\\d{2}")) return fail("1003", "提醒时间格式错误");
        a.notifyTime = t;
        return ok(notifyConfig(a));
    }

    // ---------------------------------------------------------------- reminders and categories

    private JsonObject addRemind(Req r, Account a) {
        String title = r.str("name").isEmpty() ? r.str("title") : r.str("name");
        if (title.trim().isEmpty()) return fail("1003", "标题不能为空");
        JsonObject item = new JsonObject();
        String id = String.valueOf(ids.incrementAndGet());
        item.addProperty("remindId", id);
        item.addProperty("id", id);
        fillRemind(item, r);
        a.reminders.add(item);
        renumber(a.reminders);
        return ok(new JsonPrimitive(id));
    }

    private JsonObject updateRemind(Req r, Account a) {
        String id = r.str("id").isEmpty() ? r.str("remindId") : r.str("id");
        JsonObject item = find(a.reminders, "remindId", id);
        if (item == null) return fail("1004", "提醒不存在");
        fillRemind(item, r);
        return ok(new JsonPrimitive(id));
    }

    /** Copies the request's remind fields into the stored item, keeping both getter and request names. */
    private void fillRemind(JsonObject item, Req r) {
        JsonObject p = r.params;
        String title = p.has("name") ? r.str("name") : p.has("title") ? r.str("title") : str(item, "title");
        item.addProperty("title", title);
        item.addProperty("name", title);
        long date = p.has("remindDate") ? parseLong(r.str("remindDate")) : item.has("remindDate") ? item.get("remindDate").getAsLong() : 0L;
        if (date <= 0) date = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        item.addProperty("remindDate", date);
        LocalDate day = Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()).toLocalDate();
        String calendarType = p.has("calendarType") ? r.str("calendarType") : str(item, "calendarType");
        item.addProperty("calendarType", "LUNAR".equals(calendarType) ? "LUNAR" : "SOLAR");
        String lunar = p.has("lunarCalendar") ? r.str("lunarCalendar") : str(item, "lunarCalendar");
        if (lunar.isEmpty()) lunar = day.format(DOTS);
        item.addProperty("lunarCalendar", lunar);
        // the client formats lunarCalendar in the device's zone, so it is the date text to show back
        item.addProperty("sortDate", lunar);
        try {
            day = LocalDate.parse(lunar, DOTS);
        } catch (RuntimeException lunarText) {
            // lunar text (contains 年): keep the day from remindDate
        }
        item.addProperty("week", WEEK[day.getDayOfWeek().getValue() - 1]);
        String isRemind = p.has("isRemind") ? r.str("isRemind") : str(item, "isRemind");
        item.addProperty("isRemind", "YES".equals(isRemind) ? "YES" : "NO");
        String icon = p.has("remindIcon") ? r.str("remindIcon") : str(item, "remindIcon");
        item.addProperty("remindIcon", icon.isEmpty() ? "0" : icon);
        if (p.has("typeId")) {
            if (p.get("typeId").isJsonNull()) item.remove("typeId");
            else item.addProperty("typeId", r.str("typeId"));
        }
        item.addProperty("reminderTime", p.has("reminderTime") ? (int) parseLong(r.str("reminderTime")) : intOr(item, "reminderTime", -1));
        item.addProperty("repetition", p.has("repetition") ? (int) parseLong(r.str("repetition")) : intOr(item, "repetition", -1));
        item.addProperty("notifyDate", p.has("notifyDate") ? r.str("notifyDate") : str(item, "notifyDate").isEmpty() ? "0" : str(item, "notifyDate"));
    }

    private JsonObject changeOrder(Req r, Account a) {
        JsonElement reqs = r.params.get("remindSortRequests");
        if (reqs == null || !reqs.isJsonArray()) return fail("1003", "缺少 remindSortRequests");
        Map<String, Integer> sort = new HashMap<>();
        for (JsonElement e : reqs.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            if (o.has("remindId") && o.has("sort")) sort.put(o.get("remindId").getAsString(), (int) parseLong(o.get("sort").getAsString()));
        }
        a.reminders.sort(Comparator.comparingInt(it -> sort.getOrDefault(it.get("remindId").getAsString(), Integer.MAX_VALUE)));
        renumber(a.reminders);
        return ok(list(a.reminders));
    }

    private static void renumber(List<JsonObject> reminders) {
        for (int i = 0; i < reminders.size(); i++) reminders.get(i).addProperty("sort", i);
    }

    private JsonObject addCategory(Req r, Account a) {
        String name = r.str("name").trim();
        if (name.isEmpty()) return fail("1003", "分类名称不能为空");
        for (JsonObject c : a.categories) if (name.equals(str(c, "name"))) return fail("1005", "分类已存在");
        String id = String.valueOf(ids.incrementAndGet());
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        a.categories.add(c);
        return ok(new JsonPrimitive(id));
    }

    // ---------------------------------------------------------------- moments and uploads

    private JsonArray momentList(Account a) {
        List<JsonObject> sorted = new ArrayList<>(a.moments);
        sorted.sort(Comparator.comparing((JsonObject m) -> str(m, "recordTime"))
                .thenComparingLong(m -> m.get("id").getAsLong()).reversed());
        return list(sorted);
    }

    private JsonObject addMoment(Req r, Account a) {
        String content = r.str("content");
        String pic = r.str("pic").trim();
        if (content.trim().isEmpty() && pic.isEmpty()) return fail("1003", "内容不能为空");
        String time = r.str("recordTime").trim();
        try {
            LocalDateTime.parse(time, MINUTE);
        } catch (RuntimeException e) {
            time = LocalDateTime.now().format(MINUTE);
        }
        long id = ids.incrementAndGet();
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("recordTime", time);
        m.addProperty("pic", pic);
        m.addProperty("content", content);
        m.addProperty("address", r.str("address"));
        m.addProperty("firstImgSize", r.str("firstImgSize"));
        a.moments.add(m);
        return ok(new JsonPrimitive(String.valueOf(id)));
    }

    /** Answers both shapes: XResult (result = URL) for uploadHead and raw data.lookUrl for momentUploadImg. */
    private JsonObject upload(Req r) {
        Req.Part part = r.file("multipartFile", "file");
        if (part == null || part.data.length == 0) return fail("1006", "没有收到文件");
        JsonObject data = new JsonObject();
        String ext = "";
        if (part.filename != null && part.filename.lastIndexOf('.') >= 0) ext = part.filename.substring(part.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        String folder = r.str("folderType").replaceAll("[^A-Za-z0-9_-]", "");
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder name = new StringBuilder(folder.isEmpty() ? "" : folder + "-");
        for (byte x : b) name.append(String.format("%02x", x));
        name.append(ext.toLowerCase());
        files.put(name.toString(), part.data);
        fileTypes.put(name.toString(), part.contentType == null || part.contentType.startsWith("multipart/") ? guessType(ext) : part.contentType);
        String host = r.header("Host").isEmpty() ? "127.0.0.1:" + port() : r.header("Host");
        String url = "http://" + host + "/files/" + name;
        data.addProperty("lookUrl", url);
        data.addProperty("size", part.data.length);
        JsonObject o = ok(new JsonPrimitive(url));
        o.add("data", data);
        return o;
    }

    private static String guessType(String ext) {
        switch (ext.toLowerCase()) {
            case ".png": return "image/png";
            case ".gif": return "image/gif";
            case ".webp": return "image/webp";
            case ".jpg": case ".jpeg": return "image/jpeg";
            default: return "application/octet-stream";
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        String type;
        synchronized (lock) {
            data = files.get(name);
            type = fileTypes.get(name);
        }
        if (data == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, data);
    }

    // ---------------------------------------------------------------- products and orders

    private JsonArray productList() {
        JsonArray arr = new JsonArray();
        for (Product p : PRODUCTS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("productId", p.productId);
            o.addProperty("name", p.name);
            o.addProperty("amount", p.amount);
            o.addProperty("discountPrice", p.discountPrice);
            o.addProperty("months", p.months);
            arr.add(o);
        }
        return arr;
    }

    private JsonArray payChannels() {
        JsonArray arr = new JsonArray();
        for (String[] c : new String[][]{{"ALIPAY", "支付宝"}, {"WECHAT_PAY", "微信支付"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("type", c[0]);
            o.addProperty("name", c[1]);
            arr.add(o);
        }
        return arr;
    }

    private JsonObject createOrder(Req r, Account a) {
        String productId = r.str("productId").trim();
        Product product = null;
        for (Product p : PRODUCTS) if (p.productId.equals(productId) || String.valueOf(p.id).equals(productId)) product = p;
        if (product == null) return fail("2001", "商品不存在");
        LocalDateTime now = LocalDateTime.now();
        String orderId = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%06d", ids.incrementAndGet() % 1_000_000);
        Order o = new Order(orderId, a.accountId, product.productId, product.amount, product.months, now.format(TS));
        orders.put(orderId, o);
        lastOrder = o;
        return ok(new JsonPrimitive(orderId));
    }

    private JsonObject submitOrder(Req r, Account a) {
        String orderId = r.str("orderId").isEmpty() ? r.str("orderNo") : r.str("orderId");
        Order o = orders.get(orderId);
        if (o == null || !o.accountId.equals(a.accountId)) return fail("2002", "订单不存在");
        if (o.paid) return fail("2003", "订单已支付");
        String channel = r.str("payChannel");
        String nonce = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        if ("ALIPAY".equals(channel)) {
            o.payChannel = channel;
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.orderId);
            biz.addProperty("total_amount", o.amount);
            biz.addProperty("subject", "时光纪念册会员");
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            // The sign parameter is random hex taken from nonce, not an RSA2 signature computed
            // over the other parameters as sign_type claims and as an Alipay app payment string
            // carries; app_id is the fixed text "stub".
            String info = "app_id=stub&biz_content=" + enc(biz.toString()) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(LocalDateTime.now().format(TS)) + "&version=1.0&sign=" + nonce;
            return ok(new JsonPrimitive(info));
        }
        if ("WECHAT_PAY".equals(channel)) {
            o.payChannel = channel;
            JsonObject req = new JsonObject();
            req.addProperty("appid", "otherKey");
            req.addProperty("partnerid", "stub");
            req.addProperty("prepayid", "wx" + o.orderId);
            req.addProperty("noncestr", nonce);
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("packageValue", "Sign=WXPay");
            // This sign is random hex, not a signature computed over the other fields as WeChat
            // Pay expects in an app payment request; appid and partnerid are fixed texts.
            req.addProperty("sign", Long.toHexString(random.nextLong()).toUpperCase());
            return ok(new JsonPrimitive(req.toString()));
        }
        return fail("2004", "不支持的支付方式: " + channel);
    }

    /** Unpaid → NOTPAY (the client retries); unknown order → FAIL; paid → SUCCESS and VIP granted once. */
    private JsonObject queryOrder(Req r, Account a) {
        Order o = orders.get(r.str("orderId"));
        JsonObject res = new JsonObject();
        res.addProperty("orderId", r.str("orderId"));
        if (o == null || !o.accountId.equals(a.accountId)) {
            res.addProperty("resultCode", "FAIL");
            res.addProperty("resultMsg", "订单不存在");
            return ok(res);
        }
        if (!o.paid) {
            res.addProperty("resultCode", "NOTPAY");
            res.addProperty("resultMsg", "订单未支付");
            return ok(res);
        }
        if (!o.granted) {
            LocalDate base = a.isVip() ? a.vipExpire : LocalDate.now();
            a.vipExpire = base.plusMonths(o.months);
            o.granted = true;
        }
        res.addProperty("resultCode", "SUCCESS");
        res.addProperty("resultMsg", "支付成功");
        res.addProperty("vipExpireTime", a.vipExpire.format(DAY));
        return ok(res);
    }

    // ---------------------------------------------------------------- common

    private JsonObject commonBase() {
        JsonObject v = new JsonObject();
        String version = offeredVersion;
        v.addProperty("version", version);
        v.addProperty("forceUp", forceUpdate);
        v.addProperty("title", "发现新版本 " + version);
        v.addProperty("content", "时光纪念册 " + version);
        v.addProperty("linkUrl", "market://details?id=com.brataren.shiguangjiniance");
        v.addProperty("extra", "");
        v.addProperty("marketFlag", "");
        JsonObject o = new JsonObject();
        o.add("versionInfoVo", v);
        return o;
    }

    private JsonObject addFeedback(Req r) {
        JsonObject f = r.params.deepCopy();
        if (f.keySet().isEmpty()) return fail("1003", "反馈内容不能为空");
        f.addProperty("receivedTime", LocalDateTime.now().format(TS));
        feedbacks.add(f);
        return ok(new JsonPrimitive(""));
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("errorCode", "");
        o.addProperty("errorMsg", "");
        o.add("result", result);
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorCode", code);
        o.addProperty("errorMsg", msg);
        return o;
    }

    private static JsonObject delete(List<JsonObject> items, String key, String id, String missing) {
        JsonObject it = find(items, key, id);
        if (it == null) return fail("1004", missing);
        items.remove(it);
        return ok(new JsonPrimitive(id));
    }

    private static JsonObject find(List<JsonObject> items, String key, String id) {
        for (JsonObject it : items) if (it.has(key) && it.get(key).getAsString().equals(id)) return it;
        return null;
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray arr = new JsonArray();
        for (JsonObject it : items) arr.add(it.deepCopy());
        return arr;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOr(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static long parseLong(String s) {
        try {
            return new java.math.BigDecimal(s.trim()).longValue();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }

    private static void log(String line) {
        System.out.println("[stub " + LocalDateTime.now().format(TS) + "] " + line);
    }
}
