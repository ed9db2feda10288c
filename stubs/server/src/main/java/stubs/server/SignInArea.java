// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Raw.escape;
import static stubs.server.Raw.message;
import static stubs.server.Store.or;
import static stubs.server.Store.strings;
import static stubs.server.Store.text;
import static stubs.server.Store.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Start, sign-in and account: the slider captcha, SMS codes, register and login, the
 * agreement pages, the version check, the dictionary, the talent filters, the reminders, binding
 * WeChat/Alipay, favourites, the post detail and the QR sign-in of the web page.
 *
 * <p>The signed-in user is the row "current" of the table "session" (set by register and login);
 * endpoints that act for the user take the "userId" parameter when the app sends one, else that
 * row. Tables: users (+ password, imgPath, email, city, permList, recruiter, chatId, token,
 * wechat and alipay fields), session, agreements, versions, dictionary, postFiltrates, reminds
 * (userId, warnType, content, note), collects (userId, regulationsId), scanLogins (id = the QR's
 * uuid, state waiting/scanned/confirmed/cancelled).
 */
public final class SignInArea implements Area {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final int CAPTCHA_WIDTH = 310;
    private static final int CAPTCHA_HEIGHT = 155;
    private static final int PIECE_SIZE = 47;
    /** How far (in picture pixels) the dragged piece may be from the gap. */
    private static final int CAPTCHA_TOLERANCE = 5;

    private final SecureRandom random = new SecureRandom();
    /** Captchas handed out and not checked yet, by token. */
    private final Map<String, Captcha> captchas = new ConcurrentHashMap<>();
    /** SMS codes sent and not used yet, by phone. */
    private final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    private Store store;
    private String baseUrl;

    private static final class Captcha {
        final int x;
        final String key;

        Captcha(int x, String key) {
            this.x = x;
            this.key = key;
        }
    }

    @Override
    public void register(StubServer server) {
        store = server.store();
        baseUrl = server.baseUrl();
        server.route("verification", this::verification);
        server.route("verificationCheck", this::verificationCheck);
        server.route("phoneCode", this::phoneCode);
        server.route("register", this::register);
        server.route("login", this::login);
        server.route("userAgreement", request -> agreement("user"));
        server.route("privateAgreement", request -> agreement("private"));
        server.route("communityAgreement", request -> agreement("community"));
        server.route("checkVersion", this::checkVersion);
        server.route("dictionary", this::dictionary);
        server.route("postFiltrate", this::postFiltrate);
        server.route("remindDialog", this::remindDialog);
        server.route("bindWXOrAli", this::bindWXOrAli);
        server.route("collect", this::collect);
        server.route("scanCode", this::scanCode);
    }

    /** The signed-in user: the "userId" parameter when sent, else the session's user. */
    static JsonObject currentUser(Store store, Request request) throws Refusal {
        String userId = request.param("userId");
        if (userId == null || userId.isEmpty()) {
            JsonObject session = store.find("session", "id", "current");
            userId = session == null ? null : value(session, "userId");
        }
        JsonObject user = userId == null ? null : store.find("users", "id", userId);
        if (user == null) {
            throw new Refusal("请先登录");
        }
        return user;
    }

    // ---- slider captcha ----

    /** A new picture with a gap, its piece, a token and the AES key the dragged point comes back in. */
    private Object verification(Request request) {
        int gapX = PIECE_SIZE + 20 + random.nextInt(CAPTCHA_WIDTH - 2 * PIECE_SIZE - 40);
        int gapY = 10 + random.nextInt(CAPTCHA_HEIGHT - PIECE_SIZE - 20);
        BufferedImage original = background();

        BufferedImage piece = new BufferedImage(PIECE_SIZE, CAPTCHA_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D p = piece.createGraphics();
        p.drawImage(original.getSubimage(gapX, gapY, PIECE_SIZE, PIECE_SIZE), 0, gapY, null);
        p.setColor(Color.WHITE);
        p.setStroke(new BasicStroke(2f));
        p.drawRect(1, gapY + 1, PIECE_SIZE - 2, PIECE_SIZE - 2);
        p.dispose();

        Graphics2D g = original.createGraphics();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
        g.setColor(Color.BLACK);
        g.fillRect(gapX, gapY, PIECE_SIZE, PIECE_SIZE);
        g.setComposite(AlphaComposite.SrcOver);
        g.setColor(new Color(255, 255, 255, 200));
        g.setStroke(new BasicStroke(2f));
        g.drawRect(gapX + 1, gapY + 1, PIECE_SIZE - 2, PIECE_SIZE - 2);
        g.dispose();

        String token = UUID.randomUUID().toString().replace("-", "");
        String key = randomKey();
        captchas.put(token, new Captcha(gapX, key));

        Map<String, Object> repData = new LinkedHashMap<>();
        repData.put("captchaType", request.param("captchaType", "blockPuzzle"));
        repData.put("originalImageBase64", base64Png(original));
        repData.put("jigsawImageBase64", base64Png(piece));
        repData.put("token", token);
        repData.put("secretKey", key);
        return captchaAnswer("0", "成功", "0000", null, repData, true);
    }

    /** Decrypts the dragged point with the captcha's key and passes it when x is at the gap. */
    private Object verificationCheck(Request request) {
        String token = request.param("token", "");
        Captcha captcha = captchas.remove(token);
        if (captcha == null) {
            return captchaAnswer("1", "验证码已失效，请刷新", "6110", "验证码已失效，请刷新", null, false);
        }
        double x;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(captcha.key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(request.param("pointJson", "")));
            JsonObject point = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
            x = point.get("x").getAsDouble();
        } catch (Exception e) {
            return captchaAnswer("1", "验证失败", "6111", "验证失败", null, false);
        }
        if (Math.abs(x - captcha.x) > CAPTCHA_TOLERANCE) {
            return captchaAnswer("1", "验证失败", "6111", "验证失败", null, false);
        }
        return captchaAnswer("0", "验证成功", "0000", "验证成功", null, true);
    }

    /** The captcha's answers carry their fields at the top, beside code and msg. */
    private static Raw captchaAnswer(String code, String msg, String repCode, String repMsg, Object repData, boolean success) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("repCode", repCode);
        body.put("repMsg", repMsg);
        body.put("repData", repData);
        body.put("success", success);
        return Raw.json(body);
    }

    private BufferedImage background() {
        BufferedImage image = new BufferedImage(CAPTCHA_WIDTH, CAPTCHA_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        float hue = random.nextFloat();
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.45f, 0.95f),
                CAPTCHA_WIDTH, CAPTCHA_HEIGHT, Color.getHSBColor((hue + 0.3f) % 1f, 0.55f, 0.75f)));
        g.fillRect(0, 0, CAPTCHA_WIDTH, CAPTCHA_HEIGHT);
        for (int i = 0; i < 12; i++) {
            g.setColor(Color.getHSBColor(random.nextFloat(), 0.5f, 0.9f));
            int size = 15 + random.nextInt(45);
            int x = random.nextInt(CAPTCHA_WIDTH);
            int y = random.nextInt(CAPTCHA_HEIGHT);
            if (i % 2 == 0) {
                g.fillOval(x - size / 2, y - size / 2, size, size);
            } else {
                g.fillRect(x - size / 2, y - size / 2, size, size / 2);
            }
        }
        g.dispose();
        return image;
    }

    private String randomKey() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(letters.charAt(random.nextInt(letters.length())));
        }
        return key.toString();
    }

    private static String base64Png(BufferedImage image) {
        return Base64.getEncoder().encodeToString(CommonArea.png(image));
    }

    // ---- SMS code, register, login ----

    /** Makes a six-digit code for the phone, keeps it and prints it to the log (the "SMS"). */
    private Object phoneCode(Request request) throws Refusal {
        String phone = request.param("phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        phoneCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码: " + code);
        return message("验证码已发送");
    }

    private void checkCode(String phone, String code) throws Refusal {
        String kept = phoneCodes.get(phone);
        if (kept == null) {
            throw new Refusal("请先获取验证码");
        }
        if (!kept.equals(code)) {
            throw new Refusal("验证码错误");
        }
        phoneCodes.remove(phone);
    }

    /** Signs the phone in with its SMS code, making a new user for a phone not known yet. */
    private Object register(Request request) throws Refusal {
        String phone = request.param("phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("手机号码格式不正确");
        }
        checkCode(phone, request.param("verifyCode", ""));
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userName", "用户" + phone.substring(7));
            user.addProperty("phone", phone);
            user.addProperty("departmentId", "");
            user.add("permList", new JsonArray());
            user.addProperty("recruiter", "0");
            user = store.insert("users", "id", user);
        }
        return signIn(user);
    }

    /** Signs a known user in with the password or the SMS code. */
    private Object login(Request request) throws Refusal {
        String phone = request.param("phone", "");
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            throw new Refusal("该手机号未注册");
        }
        String verifyCode = request.param("verifyCode", "");
        if (!verifyCode.isEmpty()) {
            checkCode(phone, verifyCode);
        } else if (!request.param("password", "").equals(value(user, "password"))) {
            throw new Refusal("密码错误");
        }
        return signIn(user);
    }

    /** Gives the user a new token, makes it the session's user and answers its info. */
    private Object signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        JsonObject session = store.find("session", "id", "current");
        if (session == null) {
            session = new JsonObject();
            session.addProperty("id", "current");
            store.insert("session", "id", session);
        }
        session.addProperty("userId", value(user, "id"));

        String departmentId = value(user, "departmentId");
        JsonObject department = departmentId == null ? null : store.find("departments", "id", departmentId);
        List<String> permissions = strings(user.get("permList"));
        boolean teamManager = permissions.contains("teamManager");
        int teamSize = departmentId == null || departmentId.isEmpty() ? 0 : store.where("users", "departmentId", departmentId).size();

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", Integer.parseInt(value(user, "id")));
        info.put("userName", value(user, "userName"));
        info.put("phone", value(user, "phone"));
        info.put("email", text(user, "email"));
        info.put("loginDepartmentId", or(departmentId, ""));
        info.put("departmentName", department == null ? "" : text(department, "name"));
        info.put("loginCity", text(user, "city"));
        // A full address: the app loads the signed-in user's picture from it as it is.
        String imgPath = text(user, "imgPath");
        info.put("imgPath", imgPath.isEmpty() || imgPath.startsWith("http") ? imgPath : baseUrl + imgPath);
        info.put("appToken", token);
        info.put("jMessageId", ContactsArea.chatId(user));
        info.put("regulationsFlag", value(user, "recruiter") == null ? "0" : value(user, "recruiter"));
        info.put("teamManager", teamManager ? "1" : "0");
        info.put("teamManageNum", teamManager ? String.valueOf(teamSize) : "0");
        info.put("permList", permissions);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", info);
        return data;
    }

    // ---- pages ----

    /** The agreement of that type as a plain HTML page made from its stored text. */
    private Object agreement(String type) throws Refusal {
        JsonObject row = store.find("agreements", "type", type);
        if (row == null) {
            throw new Refusal("协议不存在");
        }
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>").append(escape(text(row, "title"))).append("</title></head>")
                .append("<body style=\"font-size:15px;line-height:1.6;color:#333;padding:0 12px\">")
                .append("<h2 style=\"text-align:center\">").append(escape(text(row, "title"))).append("</h2>");
        for (String paragraph : strings(row.get("paragraphs"))) {
            html.append("<p>").append(escape(paragraph)).append("</p>");
        }
        html.append("<p style=\"color:#999\">更新日期：").append(escape(text(row, "date"))).append("</p>");
        html.append("</body></html>");
        return Raw.html(html.toString());
    }

    // ---- version, dictionary, filters, reminders ----

    /** The newest version; it must be installed when any version newer than the app's is marked so. */
    private Object checkVersion(Request request) throws Refusal {
        int current = request.intParam("versionCode", 0);
        String type = request.param("type", "android");
        JsonObject newest = null;
        boolean force = false;
        for (JsonObject row : store.where("versions", "type", type)) {
            int code = row.get("versionCode").getAsInt();
            if (newest == null || code > newest.get("versionCode").getAsInt()) {
                newest = row;
            }
            if (code > current && "1".equals(text(row, "force"))) {
                force = true;
            }
        }
        if (newest == null) {
            throw new Refusal("没有版本信息");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("versionCode", newest.get("versionCode").getAsInt());
        data.put("versionName", value(newest, "versionName"));
        data.put("versionDesc", value(newest, "description"));
        data.put("downloadUrl", value(newest, "downloadUrl"));
        data.put("forceUpdate", force ? "1" : "0");
        return data;
    }

    /** The dictionary entries grouped by kind: {kind: [{id, dictName}]}, every kind present. */
    private Object dictionary(Request request) {
        String[] kinds = {"education", "recruitmentChannel", "salaryMode", "allMoney", "postClass", "postBright",
                "communicateType", "regulationAge", "regulationsLabel", "customerType", "customerLevel",
                "contractType", "workType", "userCity", "billingProject", "billingType", "taxRate"};
        Map<String, List<Map<String, Object>>> data = new LinkedHashMap<>();
        for (String kind : kinds) {
            data.put(kind, new ArrayList<>());
        }
        for (JsonObject row : store.table("dictionary")) {
            List<Map<String, Object>> list = data.computeIfAbsent(value(row, "kind"), k -> new ArrayList<>());
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", Integer.parseInt(value(row, "id")));
            entry.put("dictName", value(row, "name"));
            list.add(entry);
        }
        return data;
    }

    /** The filter groups of the talent lists: [{headName, type, list: [{id, dictName}]}]. */
    private Object postFiltrate(Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (JsonObject row : store.table("postFiltrates")) {
            List<Map<String, Object>> list = new ArrayList<>();
            List<String> options = strings(row.get("options"));
            for (int i = 0; i < options.size(); i++) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("id", i + 1);
                option.put("dictName", options.get(i));
                list.add(option);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("headName", value(row, "headName"));
            group.put("type", value(row, "type"));
            group.put("list", list);
            data.add(group);
        }
        return data;
    }

    /** The user's reminders still to show, but for kinds switched off: {msgboxList: [{warnType, msgContent, warnNote}]}. */
    private Object remindDialog(Request request) throws Refusal {
        JsonObject user = currentUser(store, request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject row : store.where("reminds", "userId", value(user, "id"))) {
            if (NotepadArea.switchedOff(store, value(user, "id"), value(row, "warnType"))) {
                continue; // switched off in 提醒设置
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", value(row, "id"));
            item.put("warnType", value(row, "warnType"));
            item.put("msgContent", value(row, "content"));
            item.put("warnNote", value(row, "note"));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msgboxList", list);
        return data;
    }

    // ---- account ----

    /** Binds WeChat (openid, nickname, real name) or Alipay (account, real name) to the user. */
    private Object bindWXOrAli(Request request) throws Refusal {
        JsonObject user = currentUser(store, request);
        String type = request.param("type", "");
        if ("WECHAT".equals(type)) {
            String realName = request.param("wechatRealName", "");
            if (realName.isEmpty()) {
                throw new Refusal("真实姓名未填写");
            }
            user.addProperty("wechatOpenid", request.param("wechatOpenid", ""));
            user.addProperty("wechatNickname", request.param("wechatNickname", ""));
            user.addProperty("wechatRealName", realName);
            return message("微信绑定成功");
        } else if ("ALIPAY".equals(type)) {
            String realName = request.param("alipayRealName", "");
            String account = request.param("alipayAccount", "");
            if (realName.isEmpty()) {
                throw new Refusal("真实姓名未填写");
            }
            if (account.isEmpty()) {
                throw new Refusal("支付宝账号未填写");
            }
            user.addProperty("alipayAccount", account);
            user.addProperty("alipayRealName", realName);
            return message("支付宝绑定成功");
        }
        throw new Refusal("绑定类型有误");
    }

    /** Adds ("1") or removes ("0") the brochure among the user's favourites. */
    private Object collect(Request request) throws Refusal {
        JsonObject user = currentUser(store, request);
        String regulationsId = request.param("regulationsId", "");
        String collect = request.param("collect", "");
        if (regulationsId.isEmpty()) {
            throw new Refusal("简章不存在");
        }
        String userId = value(user, "id");
        JsonObject existing = null;
        for (JsonObject row : store.where("collects", "userId", userId)) {
            if (regulationsId.equals(value(row, "regulationsId"))) {
                existing = row;
            }
        }
        if ("1".equals(collect)) {
            if (existing == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("regulationsId", regulationsId);
                store.insert("collects", "id", row);
            }
            return message("收藏成功");
        } else if ("0".equals(collect)) {
            if (existing != null) {
                store.delete("collects", "id", value(existing, "id"));
            }
            return message("已取消收藏");
        }
        throw new Refusal("收藏状态有误");
    }

    /**
     * The web page's QR sign-in. Scanning the QR (its URL is this endpoint with ?uuid=...) marks
     * it scanned; the app then confirms (loginFlag "0") or cancels ("1") for the signed-in user.
     */
    private Object scanCode(Request request) throws Refusal {
        JsonObject row = store.find("scanLogins", "id", request.param("uuid", ""));
        if (row == null) {
            throw new Refusal("二维码已失效");
        }
        String loginFlag = request.param("loginFlag");
        String state = value(row, "state");
        if (loginFlag == null) {
            if (!"waiting".equals(state) && !"scanned".equals(state)) {
                throw new Refusal("二维码已失效");
            }
            row.addProperty("state", "scanned");
            row.addProperty("loginType", request.param("loginType", ""));
            return message("扫码成功");
        }
        if (!"scanned".equals(state)) {
            throw new Refusal("二维码已失效");
        }
        if ("0".equals(loginFlag)) {
            row.addProperty("state", "confirmed");
            row.addProperty("userId", value(currentUser(store, request), "id"));
            return message("登录成功");
        }
        row.addProperty("state", "cancelled");
        return message("已取消登录");
    }

    // ---- helpers ----
}
