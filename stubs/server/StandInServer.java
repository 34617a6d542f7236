// Stand-in for the app's back end (member sign-in, VIP prices and orders, the video link parser, the
// recognition task service, the speech/OCR API and a file host): not the real service. It keeps its
// state in memory and runs on this machine (JDK HTTP server, loopback only). Billing never takes money:
// queryOrder always answers unpaid, and nothing here makes a member VIP. Phone codes go to a folder,
// sms/<phone>.txt, as a stand-in for the SMS gateway. Recognition runs Debian's
// pocketsphinx (en-us model, English only), speech espeak-ng + ffmpeg, OCR tesseract.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {
    static final String CLIENT_ID = "wenyuelfes-app", CLIENT_SECRET = "wenyuelfes-secret";
    static final long CODE_TTL_MS = 5 * 60_000L, TOKEN_TTL_S = 2_592_000L;
    static final Pattern MEDIA_EXT = Pattern.compile("(?i).*\\.(mp4|m4v|mov|webm|mkv|flv|avi|3gp|mp3|m4a|aac|wav|flac|ogg|amr)$");
    static final Pattern IMAGE_EXT = Pattern.compile("(?i).*\\.(jpe?g|png|gif|webp|bmp)$");
    static final Pattern VIDEO_IN_PAGE = Pattern.compile(
            "(?i)src\\s*=\\s*[\"']([^\"']+\\.(?:mp4|m4v|mov|webm|mkv|flv|avi|3gp)(?:\\?[^\"']*)?)[\"']"
            + "|(https?://[^\\s\"'<>()]+?\\.(?:mp4|m4v|mov|webm|mkv|flv|avi|3gp)(?:\\?[^\\s\"'<>()]*)?)(?=[\\s\"'<>()]|$)");
    static final Pattern LINK = Pattern.compile("(?i)https?://[^\\s\"'<>，。！]+");

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private static final ThreadFactory DAEMON = r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; };
    private final ExecutorService requestPool = Executors.newCachedThreadPool(DAEMON);
    private final ExecutorService workPool = Executors.newFixedThreadPool(2, DAEMON);
    private final File filesDir, uploadsDir, smsDir;
    private final Speech speech;
    private final String accessKey = "AK" + hex(8), secretKey = hex(20);
    private final AtomicLong seq = new AtomicLong(1000);

    private final Map<String, Member> members = new ConcurrentHashMap<>();       // memberId -> member
    private final Map<String, String> memberKeys = new ConcurrentHashMap<>();    // "wx:"/"qq:"/"phone:" key -> memberId
    private final Map<String, long[]> phoneCodes = new ConcurrentHashMap<>();    // phone -> {code, expiry ms}
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();    // orderId -> order
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();          // access_token -> expiry ms
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();           // taskId -> task

    static final class Member {
        String id, nickname, headimgurl;
        long vipUntil; // VIP end, epoch ms; only a paid order would move it, and the billing stand-in takes none
        boolean vip() { return vipUntil > System.currentTimeMillis(); }
    }

    static final class Task {
        String id, taskId, memberId, localUrl, displayName, objectName;
        volatile String status = "Running";
        volatile List<String> result = List.of();
        long duration, lastModified, size;
        File file;
    }

    private StandInServer(int port, File dataDir) throws IOException {
        this.filesDir = new File(dataDir, "files");
        this.uploadsDir = new File(dataDir, "uploads");
        this.smsDir = new File(dataDir, "sms"); // the SMS gateway stand-in: sms/<phone>.txt holds the last message
        smsDir.mkdirs();
        filesDir.mkdirs();
        uploadsDir.mkdirs();
        this.speech = new Speech(new File(dataDir, "tmp"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        http.createContext("/", this::handle);
        http.setExecutor(requestPool);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port); files under dataDir. */
    public static StandInServer start(int port, File dataDir) {
        try {
            return new StandInServer(port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        requestPool.shutdownNow();
        workPool.shutdownNow();
    }

    public static void main(String[] a) {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 8765;
        File dir = new File(a.length > 1 ? a[1] : "standin-data");
        StandInServer s = start(port, dir);
        System.out.println("Stand-in server on http://127.0.0.1:" + s.port() + "/ (data " + dir.getAbsolutePath() + ")");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String p = r.path;
            if (p.startsWith("/files/")) { serveFile(ex, p.substring(7)); return; }
            switch (p) {
                case "/wenyuelfes/wx_login" -> env(ex, wxLogin(r));
                case "/wenyuelfes/qq_login" -> env(ex, qqLogin(r));
                case "/wenyuelfes/getPhoneCode" -> env(ex, phoneCode(r));
                case "/wenyuelfes/loginVerification" -> env(ex, phoneLogin(r));
                case "/wenyuelfes/getVipMember" -> env(ex, vipMember(r));
                case "/wenyuelfes/getPrice2" -> env(ex, ok(prices()));
                case "/wenyuelfes/wechat_pay" -> env(ex, createOrder(r, "wechat"));
                case "/wenyuelfes/ali_pay" -> env(ex, createOrder(r, "alipay"));
                case "/wenyuelfes/queryOrder" -> env(ex, queryOrder(r));
                case "/videoextract/getAuthorization" -> env(ex, authorization());
                case "/video-crack/v2/parse" -> env(ex, parseLink(r));
                case "/asr/upload" -> env(ex, upload(r));
                case "/asr/listPage" -> env(ex, listPage(r));
                case "/asr/query" -> env(ex, query(r));
                case "/asr/delete" -> env(ex, delete(r));
                case "/oauth/2.0/token" -> send(ex, 200, "application/json", json(token(r)));
                case "/speech/asr" -> send(ex, 200, "application/json", json(asr(r)));
                case "/speech/tts" -> tts(ex, r);
                case "/speech/ocr" -> send(ex, 200, "application/json", json(ocr(r)));
                default -> send(ex, 404, "application/json", json(err(404, "no such path: " + p)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "application/json", json(err(500, "server error: " + e))); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- members

    private JsonObject wxLogin(Req r) {
        String code = r.get("code");
        if (code.isEmpty()) return err(1, "缺少微信授权码");
        // The real service trades the code for the WeChat openid; here the openid is derived from the code.
        String openid = "wx" + sha256(code).substring(0, 24);
        Member m = memberFor("wx:" + openid, r);
        return ok(loginBean(m));
    }

    private JsonObject qqLogin(Req r) {
        String openid = r.get("openid");
        if (openid.isEmpty()) return err(1, "缺少QQ openid");
        Member m = memberFor("qq:" + openid, r);
        if (!r.get("nickname").isEmpty()) m.nickname = r.get("nickname");
        return ok(loginBean(m));
    }

    private JsonObject phoneCode(Req r) throws IOException {
        String phone = r.get("phone");
        if (!phone.matches("1\\d{10}")) return err(1, "手机号码格式错误");
        long code = 100000 + RANDOM.nextInt(900000);
        phoneCodes.put(phone, new long[]{code, System.currentTimeMillis() + CODE_TTL_MS});
        // The code goes to the phone by SMS only; the answer does not carry it.
        Files.writeString(new File(smsDir, phone + ".txt").toPath(), "验证码：" + code);
        return ok(null);
    }

    private JsonObject phoneLogin(Req r) {
        String phone = r.get("phone");
        long[] c = phoneCodes.get(phone);
        if (c == null || c[1] < System.currentTimeMillis() || !String.valueOf(c[0]).equals(r.get("code")))
            return err(1, "验证码错误");
        phoneCodes.remove(phone);
        Member m = memberFor("phone:" + phone, r);
        return ok(obj("memberId", m.id, "phone", phone, "isVIP", m.vip(), "v_t", m.vipUntil));
    }

    private JsonObject vipMember(Req r) {
        Member m = members.get(r.get("memberId"));
        if (m == null) return err(1, "用户不存在");
        return ok(obj("isVIP", m.vip(), "v_t", m.vipUntil));
    }

    /** The member signed in under key, created on first sign-in. */
    private Member memberFor(String key, Req r) {
        String id = memberKeys.computeIfAbsent(key, k -> {
            Member m = new Member();
            m.id = String.valueOf(seq.incrementAndGet());
            m.nickname = (k.startsWith("qq:") ? "QQ用户" : k.startsWith("wx:") ? "微信用户" : "手机用户") + m.id;
            m.headimgurl = r.base() + "files/avatar.png";
            members.put(m.id, m);
            return m.id;
        });
        return members.get(id);
    }

    private JsonObject loginBean(Member m) {
        return obj("memberId", m.id, "isVIP", m.vip(), "v_t", m.vipUntil,
                "wx", obj("nickname", m.nickname, "headimgurl", m.headimgurl));
    }

    // ---------------------------------------------------------------- billing stand-in (never takes money)

    private JsonArray prices() {
        JsonArray a = new JsonArray();
        String[][] p = {{"1", "月度VIP", "1800", "2500", "立省7元"}, {"2", "季度VIP", "4800", "7500", "立省27元"},
                {"3", "年度VIP", "12800", "30000", "立省172元"}};
        for (String[] x : p)
            a.add(obj("id", x[0], "name", x[1], "amount", Long.parseLong(x[2]),
                    "originalPriceDesc", "原价" + Long.parseLong(x[3]) / 100 + "元", "discountDesc", x[4], "select", false));
        return a;
    }

    private JsonObject createOrder(Req r, String channel) {
        Member m = members.get(r.get("memberId"));
        if (m == null) return err(1, "用户不存在");
        JsonObject price = null;
        for (JsonElement e : prices())
            if (e.getAsJsonObject().get("id").getAsString().equals(r.get("priceId"))) price = e.getAsJsonObject();
        if (price == null) return err(1, "价格不存在");
        String orderId = "SO" + System.currentTimeMillis() + seq.incrementAndGet();
        long amount = price.get("amount").getAsLong();
        orders.put(orderId, obj("orderId", orderId, "memberId", m.id, "amount", amount, "channel", channel));
        if (channel.equals("alipay"))
            return ok(obj("orderId", orderId, "orderInfo", "out_trade_no=" + orderId + "&subject=" + price.get("name").getAsString()
                    + "&total_amount=" + String.format(Locale.ROOT, "%.2f", amount / 100.0)));
        String nonce = hex(16), ts = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wxprepay" + hex(10);
        return ok(obj("orderId", orderId, "appid", "wx-standin", "partnerid", "standin-merchant", "prepayid", prepay,
                "noncestr", nonce, "timestamp", ts, "packageValue", "Sign=WXPay",
                "sign", sha256(prepay + nonce + ts + secretKey).substring(0, 32).toUpperCase(Locale.ROOT)));
    }

    private JsonObject queryOrder(Req r) {
        JsonObject order = orders.get(r.get("orderId"));
        if (order == null || !order.get("memberId").getAsString().equals(r.get("memberId"))) return err(1, "订单不存在");
        // The billing stand-in never takes money: every order stays unpaid.
        return ok(obj("orderId", r.get("orderId"), "paid", false, "state", "NOTPAY", "v_t", 0L));
    }

    // ---------------------------------------------------------------- link parser

    private JsonObject authorization() {
        return ok(obj("accessKey", accessKey, "secretKey", secretKey));
    }

    private JsonObject parseLink(Req r) throws Exception {
        String url = r.get("url"), ts = r.get("timestamp");
        if (!r.get("accessKey").equals(accessKey)) return err(401, "bad access key");
        // As Base64Utils2.encodeToString: accessKey ":" base64url(no padding, no wrap) of HMAC-SHA1(secret, url "\n" timestamp)
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = accessKey + ":" + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(mac.doFinal((url + "\n" + ts).getBytes(StandardCharsets.UTF_8)));
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), r.get("sign").getBytes(StandardCharsets.UTF_8)))
            return err(401, "bad sign");
        Matcher lm = LINK.matcher(url);
        if (!lm.find()) return err(1, "链接无效");
        String link = lm.group(), linkPath;
        try {
            linkPath = String.valueOf(URI.create(link).getPath());
        } catch (IllegalArgumentException e) {
            return err(1, "链接无效");
        }
        if (IMAGE_EXT.matcher(linkPath).matches()) return ok(obj("url", null, "imageUrl", link)); // an image post
        String found = MEDIA_EXT.matcher(linkPath).matches() ? link : videoInPage(link);
        if (found == null) return err(1, "未找到视频");
        return ok(obj("url", found, "imageUrl", null));
    }

    /** The first video URL in the page at link, resolved against it; null if none or unreachable. */
    private String videoInPage(String link) {
        try {
            HttpClient c = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10))
                    .followRedirects(HttpClient.Redirect.NORMAL).build();
            HttpResponse<String> resp = c.send(HttpRequest.newBuilder(URI.create(link)).timeout(Duration.ofSeconds(20)).build(),
                    HttpResponse.BodyHandlers.ofString());
            if (resp.statusCode() / 100 != 2) return null;
            String page = resp.body().replace("\\/", "/").replace("&amp;", "&");
            Matcher m = VIDEO_IN_PAGE.matcher(page);
            if (!m.find()) return null;
            String v = m.group(1) != null ? m.group(1) : m.group(2);
            return resp.uri().resolve(v.trim().replace(" ", "%20")).toString();
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- task service

    private JsonObject upload(Req r) throws IOException {
        String memberId = r.get("memberId");
        Part file = r.parts.get("file");
        if (memberId.isEmpty()) return err(1, "请先登录");
        if (file == null || file.data.length == 0) return err(1, "没有上传文件");
        Task t = new Task();
        t.id = String.valueOf(seq.incrementAndGet());
        t.taskId = UUID.randomUUID().toString();
        t.memberId = memberId;
        String name = r.get("name").isEmpty() ? (file.filename == null ? "audio" : file.filename) : r.get("name");
        t.displayName = name;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".bin";
        t.file = new File(uploadsDir, t.taskId + ext);
        Files.write(t.file.toPath(), file.data);
        t.objectName = "uploads/" + t.file.getName();
        t.localUrl = r.get("localUrl").isEmpty() ? null : r.get("localUrl");
        t.duration = parseLong(r.get("duration"));
        t.size = file.data.length;
        t.lastModified = System.currentTimeMillis();
        tasks.put(t.taskId, t);
        workPool.submit(() -> {
            try {
                String text = speech.recognize(t.file);
                t.result = List.of(text);
                t.status = text.isEmpty() ? "Failure" : "Success";
            } catch (Exception e) {
                System.err.println("stand-in: task " + t.taskId + " failed: " + e.getMessage());
                t.status = "Failure";
            }
        });
        return ok(obj("taskId", t.taskId, "id", t.id));
    }

    private JsonObject listPage(Req r) {
        String memberId = r.get("memberId");
        if (memberId.isEmpty()) return err(1, "请先登录");
        List<Task> own = new ArrayList<>();
        for (Task t : tasks.values()) if (t.memberId.equals(memberId)) own.add(t);
        own.sort((a, b) -> Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        JsonArray a = new JsonArray();
        for (Task t : own)
            a.add(obj("id", t.id, "taskId", t.taskId, "taskStatus", t.status, "localUrl", t.localUrl, "displayName", t.displayName,
                    "objectName", t.objectName, "duration", t.duration, "lastModified", t.lastModified, "size", t.size));
        return ok(a);
    }

    private JsonObject query(Req r) {
        Task t = tasks.get(r.get("taskId"));
        if (t == null) return err(1, "任务不存在");
        String status = t.status;
        JsonArray all = new JsonArray();
        all.add(obj("task_id", t.taskId, "task_status", status,
                "task_result", obj("result", gson.toJsonTree(status.equals("Success") ? t.result : List.of()))));
        return ok(obj("tasks_info", all));
    }

    private JsonObject delete(Req r) {
        String memberId = r.get("memberId"), id = r.get("id");
        for (Task t : tasks.values()) {
            if (t.id.equals(id) && t.memberId.equals(memberId)) {
                tasks.remove(t.taskId);
                t.file.delete();
                return ok(gson.toJsonTree(id));
            }
        }
        return err(1, "任务不存在");
    }

    // ---------------------------------------------------------------- speech / OCR API

    private JsonObject token(Req r) {
        if (!"client_credentials".equals(r.get("grant_type")))
            return obj("error", "unsupported_grant_type", "error_description", "grant_type must be client_credentials");
        if (!CLIENT_ID.equals(r.get("client_id")) || !CLIENT_SECRET.equals(r.get("client_secret")))
            return obj("error", "invalid_client", "error_description", "unknown client id or secret");
        String t = "24." + hex(16) + "." + TOKEN_TTL_S;
        tokens.put(t, System.currentTimeMillis() + TOKEN_TTL_S * 1000);
        return obj("access_token", t, "expires_in", TOKEN_TTL_S);
    }

    private boolean tokenOk(String t) {
        Long until = t == null ? null : tokens.get(t);
        return until != null && until > System.currentTimeMillis();
    }

    private JsonObject asr(Req r) {
        if (!tokenOk(r.get("token"))) return obj("err_no", 3302, "err_msg", "authentication failed: token invalid");
        if (r.body.length == 0) return obj("err_no", 3300, "err_msg", "empty audio");
        File in = null;
        try {
            in = speech.temp(".audio");
            Files.write(in.toPath(), r.body);
            String text = speech.recognize(in);
            if (text.isEmpty()) return obj("err_no", 3301, "err_msg", "no speech recognized");
            return obj("err_no", 0, "err_msg", "success", "result", gson.toJsonTree(List.of(text)));
        } catch (Exception e) {
            return obj("err_no", 3301, "err_msg", "audio cannot be decoded: " + e.getMessage());
        } finally {
            if (in != null) in.delete();
        }
    }

    private void tts(HttpExchange ex, Req r) throws IOException {
        JsonObject error;
        if (!tokenOk(r.get("tok"))) error = obj("err_no", 502, "err_msg", "token invalid");
        else if (r.get("tex").isBlank()) error = obj("err_no", 501, "err_msg", "tex is empty");
        else try {
            send(ex, 200, "audio/mpeg", speech.synthesize(r.get("tex"), (int) parseLong(r.get("per")),
                    num(r.get("spd"), 5), num(r.get("vol"), 5), num(r.get("pit"), 5)));
            return;
        } catch (Exception e) {
            error = obj("err_no", 503, "err_msg", "synthesis failed: " + e.getMessage());
        }
        send(ex, 200, "application/json", json(error));
    }

    private JsonObject ocr(Req r) {
        if (!tokenOk(r.get("token"))) return obj("error_code", 110, "error_msg", "Access token invalid or no longer valid");
        if (!isImage(r.body)) return obj("error_code", 216201, "error_msg", "image format error: not a png/jpeg/bmp/gif/tiff/webp image");
        try {
            List<String> lines = speech.ocr(r.body);
            JsonArray a = new JsonArray();
            for (String l : lines) a.add(obj("words", l));
            return obj("words_result", a, "words_result_num", lines.size());
        } catch (Exception e) {
            return obj("error_code", 282000, "error_msg", "recognition failed: " + e.getMessage());
        }
    }

    /** Magic bytes of the image formats tesseract reads (anything else, e.g. a list of file names, is refused). */
    static boolean isImage(byte[] b) {
        String head = new String(b, 0, Math.min(b.length, 12), StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG") || head.startsWith("\u00ff\u00d8\u00ff") || head.startsWith("BM")
                || head.startsWith("GIF8") || head.startsWith("II*") || head.startsWith("MM\u0000*")
                || head.startsWith("RIFF") && head.startsWith("WEBP", 8);
    }

    // ---------------------------------------------------------------- files

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(filesDir, URLDecoder.decode(name, StandardCharsets.UTF_8));
        if (!f.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator) || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", contentType(f.getName()));
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(f.length()));
        ex.sendResponseHeaders(200, head ? -1 : f.length() == 0 ? -1 : f.length());
        if (!head) try (OutputStream out = ex.getResponseBody()) { Files.copy(f.toPath(), out); }
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return switch (ext) {
            case "mp3" -> "audio/mpeg";
            case "m4a", "aac" -> "audio/mp4";
            case "wav", "ogg", "flac", "amr" -> "audio/" + ext;
            case "mp4", "m4v" -> "video/mp4";
            case "webm" -> "video/webm";
            case "mov" -> "video/quicktime";
            case "html", "htm" -> "text/html; charset=utf-8";
            case "txt" -> "text/plain; charset=utf-8";
            case "png", "jpeg" -> "image/" + ext;
            case "jpg" -> "image/jpeg";
            case "json", "pdf" -> "application/" + ext;
            default -> "application/octet-stream";
        };
    }

    // ---------------------------------------------------------------- plumbing

    /** A JSON object from key, value pairs (String, Number, Boolean, JsonElement or null values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : v instanceof Number n
                    ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject ok(JsonElement data) { return obj("errorCode", 0, "errorMsg", "", "data", data); }

    private static JsonObject err(int code, String msg) { return obj("errorCode", code, "errorMsg", msg, "data", null); }

    private byte[] json(JsonElement e) { return gson.toJson(e).getBytes(StandardCharsets.UTF_8); }

    private void env(HttpExchange ex, JsonObject envelope) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json(envelope));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static long parseLong(String s) {
        try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static int num(String s, int dflt) { return s.isBlank() ? dflt : (int) parseLong(s); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    record Part(String name, String filename, byte[] data) { }

    /** One request: path, query + form (urlencoded / JSON / multipart text parts) fields, multipart parts, raw body. */
    static final class Req {
        final String path, host;
        final byte[] body;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            URI u = ex.getRequestURI();
            path = u.getPath().replaceAll("/{2,}", "/");
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h;
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
            parseForm(u.getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/json") && body.length > 0) {
                JsonElement j = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (j.isJsonObject()) j.getAsJsonObject().entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
                });
            } else if (type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
                if (m.find()) parseMultipart(m.group(1));
            }
        }

        String get(String k) { return fields.getOrDefault(k, ""); }

        String base() { return "http://" + host + "/"; }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                fields.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
                if (next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
                Matcher n = Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(head);
                Matcher f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
                String fn = f.find() ? f.group(1) : null;
                if (n.find()) {
                    String name = n.group(1);
                    parts.put(name, new Part(name, fn, data));
                    if (fn == null) fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next + 2;
            }
        }

        static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    /** The programs behind recognition, synthesis and OCR (Debian: ffmpeg, pocketsphinx, espeak-ng, tesseract). */
    static final class Speech {
        private final File tmpDir;
        private volatile String ocrLangs;

        Speech(File tmpDir) {
            this.tmpDir = tmpDir;
            tmpDir.mkdirs();
        }

        File temp(String suffix) throws IOException { return File.createTempFile("standin", suffix, tmpDir); }

        /** English speech in any audio/video file ffmpeg reads -> text ("" if nothing recognized). */
        String recognize(File audio) throws IOException, InterruptedException {
            File wav = temp(".wav");
            try {
                run(List.of("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-i", audio.getPath(), "-vn", "-af", "adelay=delays=400:all=1,apad=pad_dur=0.5",
                        "-ar", "16000", "-ac", "1", "-acodec", "pcm_s16le", wav.getPath()));
                String out = run(List.of("pocketsphinx_continuous", "-infile", wav.getPath(), "-logfn", "/dev/null"));
                return String.join(" ", out.trim().split("\\s*\\R\\s*")).trim();
            } finally {
                wav.delete();
            }
        }

        /** Text -> mp3. per: 0 female, 1 male, 3 male (deeper), 4 female (child-like); spd/vol/pit 0..15. */
        byte[] synthesize(String text, int per, int spd, int vol, int pit) throws IOException, InterruptedException {
            boolean chinese = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
            String variant = switch (per) { case 1 -> ""; case 3 -> "+m3"; case 4 -> "+f4"; default -> "+f3"; };
            File txt = temp(".txt"), wav = temp(".wav"), mp3 = temp(".mp3");
            try {
                Files.writeString(txt.toPath(), text);
                run(List.of("espeak-ng", "-v", (chinese ? "cmn" : "en") + variant, "-s", String.valueOf(80 + clamp(spd) * 20),
                        "-a", String.valueOf(clamp(vol) * 13), "-p", String.valueOf(clamp(pit) * 6),
                        "-f", txt.getPath(), "-w", wav.getPath()));
                run(List.of("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-i", wav.getPath(),
                        "-codec:a", "libmp3lame", "-b:a", "64k", mp3.getPath()));
                return Files.readAllBytes(mp3.toPath());
            } finally {
                txt.delete();
                wav.delete();
                mp3.delete();
            }
        }

        /** Lines of text in an image (English; Chinese too when tesseract's chi_sim data is installed). */
        List<String> ocr(byte[] image) throws IOException, InterruptedException {
            File img = temp(".img");
            try {
                Files.write(img.toPath(), image);
                if (ocrLangs == null) ocrLangs = run(List.of("tesseract", "--list-langs")).contains("chi_sim") ? "chi_sim+eng" : "eng";
                List<String> lines = new ArrayList<>();
                for (String l : run(List.of("tesseract", img.getPath(), "stdout", "-l", ocrLangs)).split("\\R"))
                    if (!l.isBlank()) lines.add(l.trim());
                return lines;
            } finally {
                img.delete();
            }
        }

        static int clamp(int v) { return Math.max(0, Math.min(15, v)); }

        /** Runs a program, returns its standard output; throws if it fails or takes over two minutes. */
        String run(List<String> cmd) throws IOException, InterruptedException {
            File err = temp(".err");
            try {
                Process p = new ProcessBuilder(cmd).redirectError(err).redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
                String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (!p.waitFor(120, TimeUnit.SECONDS)) { p.destroyForcibly(); throw new IOException(cmd.get(0) + " timed out"); }
                if (p.exitValue() != 0) {
                    String msg = new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8).trim();
                    throw new IOException(cmd.get(0) + " failed: " + (msg.length() > 300 ? msg.substring(msg.length() - 300) : msg));
                }
                return out;
            } finally {
                err.delete();
            }
        }
    }
}
