/*
 * Stand-in for the course server (everything under the app's BASE_URL; not reachable here): a small
 * working server on the JDK's HTTP server. It serves every path the app calls with the JSON the app
 * parses, keeps users, SMS codes, profiles, orders, balances and bought courses in memory, takes its
 * catalogue from catalogue.json beside it, checks the sign_token the app's EncryptInterceptor adds,
 * takes uploads as the upload service would, and serves an APK for the update. It also stands in for
 * the media host: the catalogue's picture addresses answer with the placeholder of their kind
 * (cover.png, intro.png, banner.png, avatar.png beside the catalogue), and each upload at its key.
 * An SMS code is "sent" by writing it to the log; smsCode(phone) reads the last one.
 */
package com.cyvedor.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CourseServer {
    /** The key EncryptInterceptor signs with. */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final int PAGE_SIZE = 4;

    private final JSONObject catalogue;
    private final Map<String, JSONObject> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, String> phoneByToken = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<JSONObject> feedbacks = new CopyOnWriteArrayList<>();
    /** The catalogue's picture addresses, each with the placeholder file of its kind. */
    private final Map<String, String> pictures = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private ExecutorService executor;
    private int nextUserId = 1000;

    public CourseServer() {
        try (InputStream in = CourseServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.json", e);
        }
        for (Object account : catalogue.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) account;
            JSONObject user = newUser(a.getString("phone"));
            user.put("password", a.getString("password"));
            user.put("nickname", a.getString("nickname"));
            user.put("active_money", a.getString("active_money"));
            user.put("courses", new JSONArray(a.getJSONArray("courses")));
        }
        for (Object banner : catalogue.getJSONArray("banners")) {
            pictures.put(((JSONObject) banner).getString("picture"), "banner.png");
        }
        for (JSONObject course : courses()) {
            pictures.put(course.getString("cover"), "cover.png");
            for (Object intro : course.getJSONArray("intro_images")) {
                pictures.put((String) intro, "intro.png");
            }
            pictures.put(course.getJSONObject("teacher").getString("avatar"), "avatar.png");
        }
    }

    /** Starts on 127.0.0.1 at port (0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The feedback received, oldest first, each as its form fields. */
    public List<Map<String, String>> feedbacks() {
        List<Map<String, String>> list = new ArrayList<>();
        for (JSONObject feedback : feedbacks) {
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, Object> field : feedback.entrySet()) {
                fields.put(field.getKey(), String.valueOf(field.getValue()));
            }
            list.add(fields);
        }
        return list;
    }

    public Map<String, byte[]> uploads() {
        return uploads;
    }

    // ---------------------------------------------------------------- dispatch

    private static final class Reply extends RuntimeException {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, Object json) {
            this(status, JSON.toJSONString(json).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        }

        Reply(int status, byte[] body, String type) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private static Reply fail(int status, String message) {
        JSONObject body = new JSONObject();
        body.put("message", message);
        body.put("status_code", status);
        return new Reply(status, body);
    }

    private static JSONObject result(Object data) {
        JSONObject body = new JSONObject(true);
        body.put("status_code", 200);
        body.put("message", "success");
        body.put("data", data);
        return body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = new Reply(200, route(exchange));
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail(500, "服务器错误");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Object route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = readAll(exchange.getRequestBody());
        if ("GET".equals(exchange.getRequestMethod())) {
            if (path.startsWith("/download/")) {
                throw new Reply(200, apk(), "application/vnd.android.package-archive");
            }
            String address = path.substring(1);
            if (pictures.containsKey(address)) {
                try (InputStream in = CourseServer.class.getResourceAsStream(pictures.get(address))) {
                    throw new Reply(200, readAll(in), "image/png");
                }
            }
            if (uploads.containsKey(address)) {
                throw new Reply(200, uploads.get(address), "application/octet-stream");
            }
            if (path.equals("/api/zone/user/init")) {
                JSONObject info = new JSONObject();
                info.put("user_info", publicUser(auth(exchange)));
                return info;
            }
            throw fail(404, "Not Found");
        }
        if (path.equals("/")) {
            return upload(exchange, raw);
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        checkSign(exchange, body);
        Map<String, String> p = form(body);
        switch (path) {
            case "/common/fast-register-sms":
                return fastRegisterSms(p);
            case "/api/auth/register":
                return register(p);
            case "/api/auth/login/sms":
                return loginBySms(p);
            case "/api/auth/login/account":
                return loginByPassword(p);
            case "/common/reset-password-sms":
                return resetPasswordSms(p);
            case "/api/auth/password/code":
                checkCode(p.get("phone"), p.get("code"));
                return result(null);
            case "/api/auth/password/reset":
                return resetPassword(p);
            case "/api/proCourse":
                return home();
            case "/api/common/banana":
                return banners();
            case "/api/proCourseAllTag":
                JSONObject tags = new JSONObject();
                tags.put("data", catalogue.getJSONArray("tags"));
                return tags;
            case "/api/proCourseAll":
                return courseList(p);
            case "/api/zone/user/course":
                return studyList(auth(exchange));
            case "/api/zone/update/optional-profile":
                return updateProfile(auth(exchange), p);
            case "/api/fish-ball/account":
                JSONObject account = new JSONObject();
                account.put("active_money", auth(exchange).getString("active_money"));
                return result(account);
            case "/api/fish-ball/recharge/android":
                return result(catalogue.getJSONArray("recharges"));
            case "/pay/make-order":
                return makeOrder(auth(exchange), p);
            case "/api/payment/fish-ball":
                return balancePay(auth(exchange), p);
            case "/api/payment/alipay":
                return alipay(auth(exchange), p);
            case "/api/payment/wx":
                return wechatPay(auth(exchange), p);
            case "/api/qiniu-token-true":
                return uploadToken(auth(exchange));
            case "/api/common/feedback":
                feedbacks.add(new JSONObject(new LinkedHashMap<>(p)));
                return result(null);
            case "/api/version/android":
                return update(exchange);
            default:
                break;
        }
        if (path.startsWith("/api/proCourseIntroduction/")) {
            return courseDetail(optionalUser(exchange), path.substring(path.lastIndexOf('/') + 1));
        }
        if (path.startsWith("/api/procourse/section/")) {
            return sections(auth(exchange), path.substring(path.lastIndexOf('/') + 1));
        }
        throw fail(404, "Not Found");
    }

    // ---------------------------------------------------------------- signing and users

    /** Rebuilds the signature as the app's EncryptInterceptor makes it and compares. */
    private static void checkSign(HttpExchange exchange, String body) {
        int at = body.lastIndexOf("sign_token=");
        if (at < 0) {
            throw fail(401, "缺少签名");
        }
        String old = at == 0 ? "" : body.substring(0, at - 1);
        String token = decode(body.substring(at + "sign_token=".length()));
        Map<String, String> map = new HashMap<>();
        for (String param : old.split("&")) {
            String[] kv = param.split("=");
            map.put(encode(kv[0]), kv.length == 1 ? "" : kv[1].replace("%7E", "~").replace("*", "%2A"));
        }
        String[] keys = map.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder params = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            params.append(i == 0 ? "" : "&").append(keys[i]).append('=').append(map.get(keys[i]));
        }
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI();
        String base = "POST&" + encode(url) + "&" + params;
        if (!hmac(base).equals(token)) {
            throw fail(401, "签名错误");
        }
    }

    private static String hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes())) + "\n";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject optionalUser(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String phone = phoneByToken.get(header.substring("Bearer ".length()));
        return phone == null ? null : usersByPhone.get(phone);
    }

    private JSONObject auth(HttpExchange exchange) {
        JSONObject user = optionalUser(exchange);
        if (user == null) {
            throw fail(401, "请先登录");
        }
        return user;
    }

    private synchronized JSONObject newUser(String phone) {
        int id = nextUserId++;
        JSONObject user = new JSONObject(true);
        user.put("id", id);
        user.put("user_id", id);
        user.put("phone", phone);
        user.put("email", "");
        user.put("nickname", "用户" + phone.substring(phone.length() - 4));
        user.put("avatar", "");
        user.put("bio", "");
        user.put("gender", "");
        user.put("gender_name", "");
        user.put("birthday", "");
        user.put("active_money", "0.00");
        user.put("courses", new JSONArray());
        usersByPhone.put(phone, user);
        return user;
    }

    private static JSONObject publicUser(JSONObject user) {
        JSONObject copy = new JSONObject(new LinkedHashMap<>(user));
        copy.remove("password");
        copy.remove("courses");
        return copy;
    }

    private JSONObject loginResult(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        phoneByToken.put(token, user.getString("phone"));
        JSONObject info = new JSONObject();
        info.put("user_info", publicUser(user));
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("info", info);
        return result(data);
    }

    private String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[course server] SMS to " + phone + ": " + code);
        return code;
    }

    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            throw fail(422, "验证码错误");
        }
    }

    private static void requirePhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail(422, "手机号格式不正确");
        }
    }

    private Object fastRegisterSms(Map<String, String> p) {
        String phone = p.get("phone");
        requirePhone(phone);
        sendCode(phone);
        JSONObject body = new JSONObject();
        body.put("exist", usersByPhone.containsKey(phone));
        body.put("message", "success");
        body.put("status_code", 200);
        return body;
    }

    private Object register(Map<String, String> p) {
        String phone = p.get("phone");
        checkCode(phone, p.get("code"));
        if (usersByPhone.containsKey(phone)) {
            throw fail(422, "该手机号已注册");
        }
        smsCodes.remove(phone);
        return loginResult(newUser(phone));
    }

    private Object loginBySms(Map<String, String> p) {
        String phone = p.get("phone");
        checkCode(phone, p.get("code"));
        JSONObject user = usersByPhone.get(phone);
        if (user == null) {
            throw fail(422, "该手机号未注册");
        }
        smsCodes.remove(phone);
        return loginResult(user);
    }

    private Object loginByPassword(Map<String, String> p) {
        String login = p.get("login");
        for (JSONObject user : usersByPhone.values()) {
            if ((user.getString("phone").equals(login) || user.getString("email").equals(login))
                    && user.getString("password") != null && user.getString("password").equals(p.get("password"))) {
                return loginResult(user);
            }
        }
        throw fail(422, "账号或密码错误");
    }

    private Object resetPasswordSms(Map<String, String> p) {
        String phone = p.get("phone");
        if (!usersByPhone.containsKey(phone)) {
            throw fail(422, "该手机号未注册");
        }
        sendCode(phone);
        return result(null);
    }

    private Object resetPassword(Map<String, String> p) {
        String phone = p.get("phone");
        checkCode(phone, p.get("code"));
        String password = p.get("password");
        if (password == null || !password.matches("[A-Za-z0-9]{6,20}") || !password.equals(p.get("rePassword"))) {
            throw fail(422, "密码格式不正确或两次输入不一致");
        }
        JSONObject user = usersByPhone.get(phone);
        user.put("password", password);
        smsCodes.remove(phone);
        return loginResult(user);
    }

    private Object updateProfile(JSONObject user, Map<String, String> p) {
        for (String key : new String[]{"nickname", "bio", "birthday", "avatar"}) {
            if (p.containsKey(key)) {
                user.put(key, p.get(key));
            }
        }
        if (p.containsKey("gender")) {
            String gender = p.get("gender");
            if (!gender.equals("male") && !gender.equals("female")) {
                throw fail(422, "性别不正确");
            }
            user.put("gender", gender);
            user.put("gender_name", gender.equals("male") ? "男" : "女");
        }
        return result(publicUser(user));
    }

    // ---------------------------------------------------------------- catalogue

    private List<JSONObject> courses() {
        List<JSONObject> list = new ArrayList<>();
        for (Object course : catalogue.getJSONArray("courses")) {
            list.add((JSONObject) course);
        }
        return list;
    }

    private JSONObject course(String id) {
        for (JSONObject course : courses()) {
            if (course.getString("id").equals(id)) {
                return course;
            }
        }
        throw fail(404, "课程不存在");
    }

    private static JSONObject posters(JSONObject course) {
        JSONObject posters = new JSONObject();
        posters.put("cover", course.getString("cover"));
        posters.put("url", course.getString("cover"));
        return posters;
    }

    private static JSONArray teachers(JSONObject course) {
        JSONObject teacher = course.getJSONObject("teacher");
        JSONObject t = new JSONObject(true);
        t.put("teacher_id", teacher.getIntValue("teacher_id"));
        t.put("real_name", teacher.getString("nick_name"));
        t.put("nick_name", teacher.getString("nick_name"));
        t.put("avatar", teacher.getString("avatar"));
        JSONArray list = new JSONArray();
        list.add(t);
        return list;
    }

    private static JSONObject courseItem(JSONObject course) {
        JSONObject item = new JSONObject(true);
        item.put("id", course.getIntValue("id"));
        item.put("subject", course.getString("subject"));
        item.put("title", course.getString("title"));
        item.put("posters", posters(course));
        item.put("begins_period", course.getString("begins_period"));
        item.put("course_teacher", teachers(course));
        return item;
    }

    private Object home() {
        JSONArray recommend = new JSONArray();
        Map<String, JSONArray> bySubject = new LinkedHashMap<>();
        for (JSONObject course : courses()) {
            if (course.getBooleanValue("recommend")) {
                recommend.add(courseItem(course));
            }
            JSONObject catalog = new JSONObject(true);
            catalog.put("label_id", course.getIntValue("id"));
            catalog.put("label_name", course.getString("subject"));
            catalog.put("type_name", course.getString("subject"));
            catalog.put("course", courseItem(course));
            bySubject.computeIfAbsent(course.getString("subject"), k -> new JSONArray()).add(catalog);
        }
        JSONArray mainCourse = new JSONArray();
        for (Map.Entry<String, JSONArray> subject : bySubject.entrySet()) {
            JSONObject outline = new JSONObject(true);
            outline.put("key", subject.getKey());
            outline.put("value", subject.getValue());
            mainCourse.add(outline);
        }
        JSONObject rec = new JSONObject(true);
        rec.put("data", recommend);
        JSONObject body = new JSONObject(true);
        body.put("recommend", rec);
        body.put("position", "");
        body.put("main_course", mainCourse);
        return body;
    }

    private Object banners() {
        JSONObject body = new JSONObject();
        body.put("data", catalogue.getJSONArray("banners"));
        return body;
    }

    private Object courseList(Map<String, String> p) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        String tag = p.get("tag");
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject course : courses()) {
            if (tag == null || tag.equals(course.getString("subject"))) {
                matching.add(courseItem(course));
            }
        }
        int from = Math.min((page - 1) * PAGE_SIZE, matching.size());
        int to = Math.min(from + PAGE_SIZE, matching.size());
        JSONObject paginate = new JSONObject(true);
        paginate.put("current_page", page);
        paginate.put("last_page", Math.max(1, (matching.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        paginate.put("total", matching.size());
        JSONObject body = new JSONObject(true);
        body.put("course", new JSONArray(new ArrayList<>(matching.subList(from, to))));
        body.put("paginate", paginate);
        body.put("tags", catalogue.getJSONArray("tags"));
        return body;
    }

    private Object courseDetail(JSONObject user, String id) {
        JSONObject course = course(id);
        JSONObject m = new JSONObject();
        m.put("up", course.getJSONArray("intro_images"));
        m.put("mid", new JSONArray());
        m.put("down", new JSONArray());
        JSONObject images = new JSONObject();
        images.put("m", m);
        images.put("pc", m);
        JSONObject payment = new JSONObject();
        payment.put("android", catalogue.getJSONArray("payments"));
        payment.put("ios", new JSONArray());
        JSONObject data = new JSONObject(true);
        data.put("title", course.getString("title"));
        data.put("production_id", course.getIntValue("production_id"));
        data.put("introduction_image", images);
        data.put("buy", user != null && user.getJSONArray("courses").contains(course.getIntValue("id")) ? 1 : 0);
        data.put("origin_rmb_price", course.getString("origin_rmb_price"));
        data.put("sale_rmb_price", course.getString("sale_rmb_price"));
        data.put("course_teacher", teachers(course));
        data.put("payment", payment);
        data.put("begins_period", course.getString("begins_period"));
        data.put("posters", posters(course));
        JSONObject body = new JSONObject();
        body.put("data", data);
        return body;
    }

    private Object studyList(JSONObject user) {
        JSONArray data = new JSONArray();
        for (JSONObject course : courses()) {
            if (user.getJSONArray("courses").contains(course.getIntValue("id"))) {
                JSONObject item = courseItem(course);
                item.put("production_id", course.getIntValue("production_id"));
                data.add(item);
            }
        }
        JSONObject body = new JSONObject();
        body.put("data", data);
        return body;
    }

    private Object sections(JSONObject user, String id) {
        JSONObject course = course(id);
        if (!user.getJSONArray("courses").contains(course.getIntValue("id"))) {
            throw fail(403, "请先购买该课程");
        }
        JSONObject body = new JSONObject(true);
        body.put("current_page", 1);
        body.put("last_page", 1);
        body.put("expired_at", course.getString("expired_at"));
        body.put("expired_status", "normal");
        body.put("live_channel", course.getString("live_channel"));
        body.put("data", course.getJSONArray("sections"));
        return body;
    }

    // ---------------------------------------------------------------- orders and payment

    /** A course or a recharge item by its production id. */
    private JSONObject production(int productionId) {
        for (JSONObject course : courses()) {
            if (course.getIntValue("production_id") == productionId) {
                JSONObject production = new JSONObject(true);
                production.put("id", productionId);
                production.put("title", course.getString("title"));
                production.put("sale_rmb_price", course.getString("sale_rmb_price"));
                production.put("course_id", course.getIntValue("id"));
                return production;
            }
        }
        for (Object recharge : catalogue.getJSONArray("recharges")) {
            JSONObject r = (JSONObject) recharge;
            if (r.getIntValue("production_id") == productionId) {
                JSONObject production = new JSONObject(true);
                production.put("id", productionId);
                production.put("title", r.getString("title"));
                production.put("sale_rmb_price", r.getString("sale_rmb_price"));
                production.put("recharge", r.getString("amount"));
                return production;
            }
        }
        throw fail(422, "商品不存在");
    }

    /** A course is sold once to each user. */
    private static void requireNotOwned(JSONObject user, JSONObject production) {
        if (production.containsKey("course_id") && user.getJSONArray("courses").contains(production.getIntValue("course_id"))) {
            throw fail(422, "您已购买该课程");
        }
    }

    private Object makeOrder(JSONObject user, Map<String, String> p) {
        JSONArray productions = JSON.parseArray(p.get("productions"));
        if (productions == null || productions.isEmpty()) {
            throw fail(422, "请选择商品");
        }
        JSONObject production = production(productions.getJSONObject(0).getIntValue("production_id"));
        requireNotOwned(user, production);
        String orderSn = "SN" + System.currentTimeMillis() + random.nextInt(1000);
        JSONObject order = new JSONObject(true);
        order.put("id", orders.size() + 1);
        order.put("order_sn", orderSn);
        order.put("user_id", user.getIntValue("user_id"));
        order.put("pay_platform", p.get("pay_platform"));
        order.put("total_price", production.getString("sale_rmb_price"));
        order.put("paid", false);
        order.put("production", production);
        orders.put(orderSn, order);
        JSONObject line = new JSONObject(true);
        line.put("production_id", production.getIntValue("id"));
        line.put("sale_rmb_price", production.getString("sale_rmb_price"));
        line.put("number", 1);
        JSONArray lines = new JSONArray();
        lines.add(line);
        JSONObject data = new JSONObject(true);
        data.put("id", order.getIntValue("id"));
        data.put("order_sn", orderSn);
        data.put("user_id", user.getIntValue("user_id"));
        data.put("pay_platform", p.get("pay_platform"));
        data.put("total_price", production.getString("sale_rmb_price"));
        data.put("order_invoice_productions", lines);
        JSONObject body = new JSONObject();
        body.put("data", data);
        return body;
    }

    private JSONObject order(JSONObject user, Map<String, String> p) {
        JSONObject order = orders.get(String.valueOf(p.get("order_sn")));
        if (order == null || order.getIntValue("user_id") != user.getIntValue("user_id")) {
            throw fail(422, "订单不存在");
        }
        if (order.getBooleanValue("paid")) {
            throw fail(422, "订单已支付");
        }
        return order;
    }

    private synchronized Object balancePay(JSONObject user, Map<String, String> p) {
        JSONObject order = order(user, p);
        JSONObject production = order.getJSONObject("production");
        if (production.containsKey("recharge")) {
            throw fail(422, "充值请使用支付宝或微信");
        }
        requireNotOwned(user, production);
        double price = Double.parseDouble(production.getString("sale_rmb_price"));
        double balance = Double.parseDouble(user.getString("active_money"));
        if (balance < price) {
            throw fail(422, "余额不足");
        }
        user.put("active_money", String.format("%.2f", balance - price));
        user.getJSONArray("courses").add(production.getIntValue("course_id"));
        order.put("paid", true);
        return result(null);
    }

    private Object alipay(JSONObject user, Map<String, String> p) {
        JSONObject order = order(user, p);
        // Alipay's app-pay order string carries out_trade_no and total_amount inside a biz_content
        // JSON parameter and signs all the sorted parameters with the merchant's RSA key. Here
        // those two are top-level fields, and sign is an HMAC of the order number alone.
        String content = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                + order.getString("order_sn") + "&total_amount=" + order.getString("total_price")
                + "&sign_type=RSA2&sign=" + hmac(order.getString("order_sn")).trim();
        JSONObject data = new JSONObject(true);
        data.put("content", content);
        data.put("return_time", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("zenvavik_sign", hmac(content).trim());
        return result(data);
    }

    private Object wechatPay(JSONObject user, Map<String, String> p) {
        JSONObject order = order(user, p);
        JSONObject data = new JSONObject(true);
        data.put("appid", "wx-stand-in");
        data.put("partnerid", "stand-in");
        data.put("prepayid", "wx" + order.getString("order_sn"));
        data.put("package", "Sign=WXPay");
        data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat's app-pay sign covers all of the call's parameters with the merchant key, as
        // uppercase hex of MD5 or HMAC-SHA256. Here it is a Base64 HMAC-SHA256 of the order number
        // alone.
        data.put("sign", hmac(order.getString("order_sn")).trim());
        return result(data);
    }

    // ---------------------------------------------------------------- uploads, update

    private final Map<String, String> uploadTokens = new ConcurrentHashMap<>();

    /** An upload token in the upload service's form: access key, signature and encoded put policy. */
    private Object uploadToken(JSONObject user) {
        JSONObject policy = new JSONObject(true);
        policy.put("scope", "gurus");
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The upload service signs the encoded put policy with HMAC-SHA1 under the account's
        // secret key, and on upload it checks that signature and the deadline. Here the signature
        // is HMAC-SHA256 under SIGN_KEY. upload accepts a token only because uploadTokens holds it
        // and never checks the deadline.
        String token = "stand-in:" + hmac(encoded).trim().replace('+', '-').replace('/', '_') + ":" + encoded;
        uploadTokens.put(token, user.getString("phone"));
        JSONObject body = new JSONObject(true);
        body.put("data", token);
        body.put("develop_domain", "");
        body.put("production_domain", "");
        return body;
    }

    /** A multipart form upload: fields token and key, and the file. */
    private Object upload(HttpExchange exchange, byte[] raw) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            throw fail(400, "not a form upload");
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headerEnd + 4, part.length() - 2);
            if (name.equals("file")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (fields.get("token") == null || !uploadTokens.containsKey(fields.get("token"))) {
            throw fail(401, "bad token");
        }
        if (file == null) {
            throw fail(400, "no file");
        }
        String key = fields.containsKey("key") ? fields.get("key") : UUID.randomUUID().toString();
        uploads.put(key, file);
        JSONObject body = new JSONObject();
        body.put("key", key);
        // The upload service answers with its own content hash of the file (its etag); here hash
        // is only the hex of Arrays.hashCode over the bytes.
        body.put("hash", Integer.toHexString(Arrays.hashCode(file)));
        return body;
    }

    private Object update(HttpExchange exchange) {
        JSONObject update = catalogue.getJSONObject("update");
        JSONObject data = new JSONObject(true);
        data.put("forced", false);
        data.put("version", update.getString("version"));
        data.put("version_code", update.getString("version_code"));
        data.put("title", update.getString("title"));
        data.put("content", update.getString("content"));
        data.put("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/download/" + update.getString("file"));
        return result(data);
    }

    /** The update's package: a zip header and filler, of a size the download can show progress on. */
    private static byte[] apk() {
        // A real APK is a complete zip archive holding a manifest, code and a signature. This
        // array has only the four-byte zip local-file-header signature followed by zeros, so it
        // downloads with progress but is not an installable package.
        byte[] apk = new byte[64 * 1024];
        apk[0] = 'P';
        apk[1] = 'K';
        apk[2] = 3;
        apk[3] = 4;
        return apk;
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> form(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!key.equals("sign_token")) {
                params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("deprecation")
    private static String encode(String s) {
        return URLEncoder.encode(s);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
