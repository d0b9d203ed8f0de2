// Stand-in for the portal back end: a small JDK HttpServer on 127.0.0.1 that keeps users, SMS codes
// and tokens in memory and serves dictionaries, address tree and version from stubs/data (/portal/...).
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class PortalServer {
    static final int OK = 200, TOKEN_INVALID = 201, FAIL = 500;
    static final int PERSON = 1, CORP = 2;

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final List<Account> accounts = new ArrayList<>();
    /** purpose key (e.g. "register10:phone", "reset2:userId") -> code */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    /** token -> userId */
    private final Map<String, String> tokens = new HashMap<>();
    /** token -> time issued (ms) */
    private final Map<String, Long> issued = new HashMap<>();
    private long tokenLifetime = Long.MAX_VALUE;
    /** path -> HTTP status answered instead of the result */
    private final Map<String, Integer> httpStatus = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private Map<String, String> lastLogin;
    private final JsonObject dicts = JsonParser.parseString(text("dict.json")).getAsJsonObject();
    private final JsonElement address = JsonParser.parseString(text("address.json"));
    private final JsonObject version = JsonParser.parseString(text("version.json")).getAsJsonObject();
    private String versionName = version.get("versions").getAsString();
    private HttpServer server;
    private String baseUrl;
    private int nextUserId = 1;

    static class Account {
        String userId, loginName, mobile, pass, name, cardType, cardNum, housePlace,
                corpType, corpName, corpCertNum, registerTime;
        int peopleType;
    }

    /** A business error: answered with its code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        PortalServer portal = new PortalServer();
        portal.start(args.length > 0 ? Integer.parseInt(args[0]) : 55003);
        System.out.println("Portal stand-in listening on " + portal.baseUrl());
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. Returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        int bound = server.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + bound + "/";
        return bound;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The fields of the last sign-in request (deviceInfo as JSON text). */
    public synchronized Map<String, String> lastLogin() {
        return lastLogin;
    }

    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    /** How long (ms) a token stays valid; tests shorten it to see a session expire. */
    public synchronized void setTokenLifetime(long millis) {
        tokenLifetime = millis;
    }

    /** Answers this path with a bare HTTP status (a failing server), as tests set it; 200 restores it. */
    public synchronized void setHttpStatus(String path, int status) {
        if (status == HttpURLConnection.HTTP_OK) httpStatus.remove(path); else httpStatus.put(path, status);
    }

    /** The version the version record announces. */
    public synchronized void setVersion(String versionName) {
        this.versionName = versionName;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Integer status;
            synchronized (this) {
                status = httpStatus.get(path);
            }
            if (status != null) {
                ex.sendResponseHeaders(status, -1);
                return;
            }
            Map<String, String> p = params(ex);
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                synchronized (this) {
                    answer.put("data", dispatch(path, p, ex.getRequestHeaders().getFirst("token")));
                }
                answer.put("code", OK);
                answer.put("msg", "成功");
            } catch (Fail f) {
                answer.put("code", f.code);
                answer.put("msg", f.getMessage());
            } catch (NotFound n) {
                ex.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
                return;
            }
            answer.put("ext", baseUrl);
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    static class NotFound extends RuntimeException {
    }

    private Object dispatch(String path, Map<String, String> p, String token) {
        switch (path) {
            case "/api/login": return login(p);
            case "/api/user/info": return userInfo(token);
            case "/api/sms/register": return sendRegisterSms(p);
            case "/api/sms/userReset": return sendUserResetSms(p);
            case "/api/sms/corpReset": return sendCorpResetSms(p);
            case "/api/user/register": return register(p, PERSON);
            case "/api/corp/register": return register(p, CORP);
            case "/api/user/resetPass": return resetPass(find(PERSON, get(p, "phone")), "reset1:", p);
            case "/api/corp/resetPass": return resetPass(find(CORP, get(p, "userName")), "reset2:", p);
            case "/api/dict/list": return dict(get(p, "dictType"));
            case "/api/dict/address": return wrap(address);
            case "/api/version": return version(get(p, "appType"));
            case "/api/report/install": return report("install", p);
            case "/api/report/active": return report("active", p);
            default: throw new NotFound();
        }
    }

    private Object login(Map<String, String> p) {
        lastLogin = p;
        int type = "2".equals(get(p, "peopleType")) ? CORP : "1".equals(get(p, "peopleType")) ? PERSON : 0;
        Account a = find(type, get(p, "loginName"));
        if (a == null || !a.pass.equals(get(p, "pass"))) throw new Fail(FAIL, "用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.userId);
        issued.put(token, System.currentTimeMillis());
        Map<String, String> data = new LinkedHashMap<>();
        data.put("userId", a.userId);
        data.put("token", token);
        return data;
    }

    private Object userInfo(String token) {
        Long since = token == null ? null : issued.get(token);
        String userId = since == null || System.currentTimeMillis() - since >= tokenLifetime ? null : tokens.get(token);
        Account a = null;
        for (Account each : accounts) if (each.userId.equals(userId)) a = each;
        if (a == null) throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        Map<String, String> info = new LinkedHashMap<>();
        info.put("id", a.userId);
        info.put("name", a.name);
        info.put("cardType", a.cardType);
        info.put("cardNum", a.cardNum);
        info.put("housePlace", a.housePlace);
        info.put("mobile", a.mobile);
        info.put("registerTime", a.registerTime);
        info.put("userStatus", "1");
        info.put("peopleType", String.valueOf(a.peopleType));
        if (a.peopleType == CORP) {
            info.put("corpType", a.corpType);
            info.put("corpName", a.corpName);
            info.put("corpCertNum", a.corpCertNum);
            info.put("corpLoginName", a.loginName);
        }
        return info;
    }

    private Object sendRegisterSms(Map<String, String> p) {
        String mobile = checkMobile(get(p, "mobile"));
        String type = get(p, "type");
        if ("10".equals(type)) {
            if (find(PERSON, mobile) != null) throw new Fail(FAIL, "该手机号已注册");
        } else if (!"20".equals(type)) {
            throw new Fail(FAIL, "短信类型错误");
        }
        return sendSms(mobile, "register" + type + ":" + mobile);
    }

    private Object sendUserResetSms(Map<String, String> p) {
        String phone = checkMobile(get(p, "phone"));
        if (find(PERSON, phone) == null) throw new Fail(FAIL, "该手机号未注册");
        return sendSms(phone, "reset1:" + phone);
    }

    private Object sendCorpResetSms(Map<String, String> p) {
        String phone = checkMobile(get(p, "phone"));
        Account a = find(CORP, get(p, "userName"));
        if (a == null) throw new Fail(FAIL, "账号不存在");
        if (!a.mobile.equals(phone)) throw new Fail(FAIL, "手机号与账号不匹配");
        return sendSms(phone, "reset2:" + a.userId);
    }

    private Object register(Map<String, String> p, int type) {
        String[] required = type == PERSON
                ? new String[]{"name", "cardType", "cardNum", "housePlace", "mobile", "pass", "smsCode"}
                : new String[]{"corpType", "corpName", "corpCertNum", "name", "cardType", "cardNum", "housePlace",
                "loginName", "mobile", "pass", "smsCode"};
        for (String key : required) if (get(p, key).isEmpty()) throw new Fail(FAIL, "请填写完整的注册信息");
        String mobile = checkMobile(get(p, "mobile"));
        if (type == PERSON && find(PERSON, mobile) != null) throw new Fail(FAIL, "该手机号已注册");
        if (type == CORP) {
            if (get(p, "corpCertNum").length() != 18) throw new Fail(FAIL, "统一社会信用代码应为18位");
            if (find(CORP, get(p, "corpCertNum")) != null) throw new Fail(FAIL, "该信用代码已注册");
            if (find(CORP, get(p, "loginName")) != null) throw new Fail(FAIL, "该用户名已存在");
        }
        if (!get(p, "pass").equals(get(p, "pass2"))) throw new Fail(FAIL, "两次输入的密码不一致");
        checkSms("register" + (type == PERSON ? "10" : "20") + ":" + mobile, get(p, "smsCode"));
        Account a = new Account();
        a.userId = String.valueOf(nextUserId++);
        a.peopleType = type;
        a.loginName = type == PERSON ? mobile : get(p, "loginName");
        a.mobile = mobile;
        a.pass = get(p, "pass");
        a.name = get(p, "name");
        a.cardType = get(p, "cardType");
        a.cardNum = get(p, "cardNum");
        a.housePlace = get(p, "housePlace");
        a.corpType = get(p, "corpType");
        a.corpName = get(p, "corpName");
        a.corpCertNum = get(p, "corpCertNum");
        a.registerTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        accounts.add(a);
        log("registered " + (type == PERSON ? "person " : "corporation ") + a.loginName + " as user " + a.userId);
        return null;
    }

    private Object resetPass(Account a, String purpose, Map<String, String> p) {
        if (a == null) throw new Fail(FAIL, "账号不存在");
        if (get(p, "pass").isEmpty()) throw new Fail(FAIL, "请输入新密码");
        checkSms(purpose + (a.peopleType == PERSON ? a.mobile : a.userId), get(p, "code"));
        a.pass = get(p, "pass");
        log("password reset for " + a.loginName);
        return null;
    }

    private Object dict(String dictType) {
        JsonElement list = dicts.get(dictType);
        if (list == null) throw new Fail(FAIL, "字典类型不存在");
        return wrap(list);
    }

    private Object version(String appType) {
        if (!"0".equals(appType)) throw new Fail(FAIL, "应用类型错误");
        JsonObject v = version.deepCopy();
        byte[] apk = bytes("/portal/" + v.get("url").getAsString());
        v.addProperty("versions", versionName);
        v.addProperty("size", String.valueOf(apk.length));
        v.addProperty("md5", md5(apk));
        return v;
    }

    private Object report(String type, Map<String, String> p) {
        Map<String, String> r = new LinkedHashMap<>(p);
        r.put("type", type);
        reports.add(r);
        log(type + " report " + p);
        return null;
    }

    /** Person by phone; corporation by login name or credit code. */
    private Account find(int type, String name) {
        for (Account a : accounts) {
            if (a.peopleType == type && (a.loginName.equals(name) || (type == CORP && a.corpCertNum.equals(name)))) {
                return a;
            }
        }
        return null;
    }

    private Object sendSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose, code);
        lastSms.put(phone, code);
        log("SMS to " + phone + " (" + purpose.substring(0, purpose.indexOf(':')) + "): " + code);
        return null;
    }

    private void checkSms(String purpose, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(purpose))) throw new Fail(FAIL, "验证码错误");
        smsCodes.remove(purpose);
    }

    private static String checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式不正确");
        return mobile;
    }

    private static Map<String, JsonElement> wrap(JsonElement list) {
        Map<String, JsonElement> data = new HashMap<>();
        data.put("data", list);
        return data;
    }

    private static String get(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value.trim();
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] file = bytes("/portal/files/" + name);
        if (file == null) {
            ex.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.getResponseHeaders().set("Content-Disposition",
                "attachment; filename=\"" + URLEncoder.encode(name, "UTF-8") + "\"");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, head ? -1 : file.length);
        if (!head) ex.getResponseBody().write(file);
    }

    /** Query string plus a JSON or form body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> p) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(String name) {
        return new String(bytes("/portal/" + name), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String resource) {
        try (InputStream in = PortalServer.class.getResourceAsStream(resource)) {
            return in == null ? null : read(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void log(String line) {
        System.out.println("[portal] " + line);
    }
}
