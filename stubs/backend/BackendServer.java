/*
 * Stands in for the app's own HTTP backend, which can't be had here: a small JDK HttpServer on a
 * free loopback port that answers the api/User/... calls the app posts (SMS codes, logins with a
 * password, a code or a stored token, profile edits) and serves the app update files
 * (app/output-metadata.json and the APK it names). Users, SMS codes, tokens and avatars live in
 * memory; each SMS code is printed to stdout. Tests and the start run it in-process:
 * start(), url(), addUser(...), user(phone), issueToken(phone), lastCode(phone), setNewestVersion(name),
 * apk(), stop().
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Serves every path through one synchronized handler, and the public helpers lock the same object,
 * so tests can read and seed the users, codes and tokens while requests are being answered. A
 * login stores a fresh UUID token that maps to a phone number. A later request whose
 * "Authorization: Bearer" header carries that token is resolved through the phone to its User; any
 * other request gets a null user. Call start before url or stop, since the server field stays null
 * until then. Replies go out as JSON with status 200, an unknown path gets an empty 404, and an
 * empty body is sent with length -1.
 */
public class BackendServer {
    /** A minute must pass between two codes sent to one phone. */
    private static final long SMS_INTERVAL_MS = 60_000;

    /** An account of the app; the fields are public so a run can set the avatar and counts. */
    public static class User {
        public String mobile;
        public String password;
        public String userName;
        public String avatarImage = "";
        public int afterSaleCount;
        public int collectionCount;
        public int footPrintCount;
        public int userCouponCount;
        public String tuyaUserID;
        public String tuyaPwd;

        JSONObject toJson() {
            JSONObject o = new JSONObject(true);
            o.put("mobile", mobile);
            o.put("userName", userName);
            o.put("avatarImage", avatarImage);
            o.put("afterSaleCount", afterSaleCount);
            o.put("collectionCount", collectionCount);
            o.put("footPrintCount", footPrintCount);
            o.put("userCouponCount", userCouponCount);
            o.put("tuyaUserID", tuyaUserID);
            o.put("tuyaPwd", tuyaPwd);
            return o;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int versionCode = 1;
    private String versionName = "1.0.0";
    private HttpServer server;

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** The base URL, "http://127.0.0.1:PORT/", for BaseApplication.setApiUrl. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers an account with a new IoT-platform uid and password. */
    public synchronized User addUser(String mobile, String password, String userName) {
        User user = new User();
        user.mobile = mobile;
        user.password = password;
        user.userName = userName;
        user.tuyaUserID = "gy" + mobile;
        user.tuyaPwd = UUID.randomUUID().toString().substring(0, 8);
        users.put(mobile, user);
        return user;
    }

    public synchronized User user(String mobile) {
        return users.get(mobile);
    }

    /** Issues a session token for a registered phone, as a login does. */
    public synchronized String issueToken(String mobile) {
        return login(users.get(mobile)).getJSONObject("data").getString("token");
    }

    /** The last SMS code sent to a phone, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Publishes a newer release under the given versionName. */
    public synchronized void setNewestVersion(String versionName) {
        this.versionName = versionName;
        versionCode++;
    }

    /** The bytes served as app/app-release.apk. */
    public synchronized byte[] apk() {
        return ("stand-in APK " + versionName).getBytes(StandardCharsets.UTF_8);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        User bearer = auth != null && auth.startsWith("Bearer ") ? users.get(tokens.get(auth.substring(7))) : null;
        Object reply;
        switch (path) {
            case "/api/User/AppSmsLogin":
                reply = appSmsLogin(JSON.parseObject(body, String.class));
                break;
            case "/api/User/SendSms":
                reply = sendSms(JSON.parseObject(body).getString("mobile"));
                break;
            case "/api/User/SmsLogin":
                reply = smsLogin(JSON.parseObject(body));
                break;
            case "/api/User/PwdLogin":
                reply = pwdLogin(JSON.parseObject(body));
                break;
            case "/api/User/AppAutoLogin":
                String phone = JSON.parseObject(body, String.class);
                reply = bearer != null && bearer.mobile.equals(phone)
                        ? result(true, "登录成功", auth.substring(7), bearer) : result(false, "登录已失效", null, null);
                break;
            case "/api/User/EditInfo":
                reply = editInfo(bearer, JSON.parseObject(body).getString("userName"));
                break;
            case "/api/User/ChangeAvatar":
                reply = changeAvatar(bearer, JSON.parseObject(body).getString("avatarImage"));
                break;
            case "/app/output-metadata.json":
                reply = metadata();
                break;
            case "/app/app-release.apk":
                send(exchange, 200, "application/vnd.android.package-archive", apk());
                return;
            default:
                send(exchange, 404, "text/plain", new byte[0]);
                return;
        }
        send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject appSmsLogin(String mobile) {
        if (!users.containsKey(mobile)) {
            return baseResult(false, -200, "该手机号未注册");
        }
        return sendSms(mobile);
    }

    private JSONObject sendSms(String mobile) {
        Long last = codeTimes.get(mobile);
        if (last != null && System.currentTimeMillis() - last < SMS_INTERVAL_MS) {
            return baseResult(false, -100, "验证码已发送，请一分钟后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        codeTimes.put(mobile, System.currentTimeMillis());
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return baseResult(true, 200, "验证码已发送");
    }

    private JSONObject smsLogin(JSONObject req) {
        String mobile = req.getString("mobile");
        String code = codes.get(mobile);
        if (code == null || !code.equals(req.getString("code"))) {
            return result(false, "验证码错误", null, null);
        }
        String password = req.getString("password");
        User user = users.get(mobile);
        if (password != null && !password.isEmpty()) {
            if (user != null) {
                return result(false, "该手机号已注册", null, null);
            }
            user = addUser(mobile, password, mobile);
        } else if (user == null) {
            return result(false, "该手机号未注册", null, null);
        }
        codes.remove(mobile);
        return login(user);
    }

    private JSONObject pwdLogin(JSONObject req) {
        User user = users.get(req.getString("mobile"));
        if (user == null || !user.password.equals(req.getString("password"))) {
            return result(false, "手机号或密码错误", null, null);
        }
        return login(user);
    }

    private JSONObject editInfo(User user, String userName) {
        if (user == null) {
            return result(false, "请先登录", null, null);
        }
        if (userName == null || userName.isEmpty()) {
            return result(false, "用户名不能为空", null, null);
        }
        user.userName = userName;
        return result(true, "修改成功", null, user);
    }

    private JSONObject changeAvatar(User user, String avatarImage) {
        if (user == null) {
            return result(false, "请先登录", null, null);
        }
        if (avatarImage == null || avatarImage.isEmpty()) {
            return result(false, "头像地址不能为空", null, null);
        }
        user.avatarImage = avatarImage;
        return result(true, "修改成功", null, user);
    }

    private JSONObject login(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.mobile);
        return result(true, "登录成功", token, user);
    }

    private JSONObject metadata() {
        JSONObject element = new JSONObject(true);
        element.put("type", "SINGLE");
        element.put("filters", new JSONArray());
        element.put("versionCode", versionCode);
        element.put("versionName", versionName);
        element.put("outputFile", "app-release.apk");
        JSONObject artifactType = new JSONObject(true);
        artifactType.put("type", "APK");
        artifactType.put("kind", "Directory");
        JSONObject o = new JSONObject(true);
        o.put("version", 3);
        o.put("artifactType", artifactType);
        o.put("applicationId", "com.dalneria.gyapp");
        o.put("variantName", "release");
        JSONArray elements = new JSONArray();
        elements.add(element);
        o.put("elements", elements);
        return o;
    }

    /** The BaseResult shape: status, code, message, data. */
    private static JSONObject baseResult(boolean status, int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("code", code);
        o.put("message", message);
        return o;
    }

    /** The ResultInfo shape: status, msg, data = {"token": ...}, otherData = the user. */
    private static JSONObject result(boolean status, String msg, String token, User user) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("msg", msg);
        if (token != null) {
            JSONObject data = new JSONObject();
            data.put("token", token);
            o.put("data", data);
        }
        if (user != null) {
            o.put("otherData", user.toJson());
        }
        return o;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
