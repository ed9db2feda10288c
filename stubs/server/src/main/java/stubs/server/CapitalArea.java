// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Raw.message;
import static stubs.server.Store.text;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Capital account and products: the signed-in user's account (balance, expected income,
 * withdrawal terms, WeChat/Alipay accounts), withdrawals and unbinding, the account movements, the
 * expected income by month, the cash pledges of a post with their payment code and refunds, and the
 * redemption of gift vouchers.
 * <p>
 * Tables: "capitalSettings" (row "1": minCashOutMoney in fen, cashOutMsg), "capitalMoves" (userId,
 * flag "0" income / "1" expense, money in fen, time, way, status, orderNo; incomes also kind,
 * talentId, postId), "advances" (expected income: userId, talentId, postId, kind, money in fen,
 * time), "cashPledges" (postId, talentId, userId, money in yuan, payWay online/offline, status
 * 待收款/已收款/已退款, payTime, refundWay, refundTime), "productVouchers" (checkCode, talentId, postId,
 * giftName, productNames, img, store, getTime, status unused/used, checkUserId, checkTime). The
 * WeChat/Alipay fields of "users" are those SignInArea's bindWXOrAli stores. Seed rows give their
 * times as days before today ("daysAgo" and "clock"; a voucher's checkTime "checkDaysAgo" and
 * "checkClock"), turned into times when the server starts.
 * The balance after each movement and every sum are computed from the movements.
 */
public final class CapitalArea implements Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ORDER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        store.datesFromSeed("capitalMoves", "daysAgo", true, "time", "clock");
        store.datesFromSeed("advances", "daysAgo", true, "time", "clock");
        store.datesFromSeed("cashPledges", "daysAgo", true, "payTime", "clock");
        store.datesFromSeed("productVouchers", "daysAgo", true, "getTime", "clock");
        store.datesFromSeed("productVouchers", "checkDaysAgo", true, "checkTime", "checkClock");
        server.route("capitalAccount", this::capitalAccount);
        server.route("capital", this::capital);
        server.route("unBindWXOrAli", this::unBindWXOrAli);
        server.route("capitalDetailList", this::capitalDetailList);
        server.route("capitalDetail", this::capitalDetail);
        server.route("advanceMoney", this::advanceMoney);
        server.route("sunCode", this::sunCode);
        server.route("cashList", this::cashList);
        server.route("returnOnline", request -> refund(request, "online"));
        server.route("returnOffline", request -> refund(request, "offline"));
        server.route("personProductList", this::personProductList);
        server.route("personProductDetail", this::personProductDetail);
        server.route("personProductCheck", this::personProductCheck);
    }

    // ---- account ----

    /** The user's balance, expected income, withdrawal terms and bound accounts. */
    private Object capitalAccount(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        JsonObject settings = settings();
        String userId = text(user, "id");
        long advance = 0;
        synchronized (store) {
            for (JsonObject row : store.where("advances", "userId", userId)) {
                advance += money(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userMoney", String.valueOf(balance(userId)));
        data.put("interviewMoney", String.valueOf(advance));
        data.put("minCashOutMoney", text(settings, "minCashOutMoney"));
        data.put("cashOutMsg", text(settings, "cashOutMsg"));
        data.put("wechat_id", text(user, "wechatOpenid"));
        data.put("wechat_nickname", text(user, "wechatNickname"));
        data.put("alipay_id", text(user, "alipayAccount"));
        data.put("alipay_account", text(user, "alipayAccount"));
        return data;
    }

    /** A withdrawal of shenqingMoney fen to the bound account of cashOutType, pending review. */
    private Object capital(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        String type = request.param("cashOutType", "");
        String way;
        if ("WECHAT".equals(type)) {
            if (text(user, "wechatOpenid").isEmpty()) {
                throw new Refusal("请先绑定微信");
            }
            way = "微信";
        } else if ("ALIPAY".equals(type)) {
            if (text(user, "alipayAccount").isEmpty()) {
                throw new Refusal("请先绑定支付宝");
            }
            way = "支付宝";
        } else {
            throw new Refusal("请选择提现方式");
        }
        long amount;
        try {
            amount = Long.parseLong(request.param("shenqingMoney", "").trim());
        } catch (NumberFormatException e) {
            throw new Refusal("提现金额有误");
        }
        synchronized (store) {
            String userId = text(user, "id");
            if (amount <= 0 || amount < number(text(settings(), "minCashOutMoney"))) {
                throw new Refusal("提现金额不少于最低提现金额");
            }
            if (amount > balance(userId)) {
                throw new Refusal("提现金额不大于可提现金额");
            }
            LocalDateTime now = LocalDateTime.now();
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("flag", "1");
            row.addProperty("money", String.valueOf(amount));
            row.addProperty("time", now.format(TIME));
            row.addProperty("way", way);
            row.addProperty("status", "审核中");
            store.insert("capitalMoves", "id", row);
            row.addProperty("orderNo", "TX" + now.format(ORDER) + text(row, "id"));
        }
        return message("提现申请已提交");
    }

    /** Removes the user's WeChat or Alipay account. */
    private Object unBindWXOrAli(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        String type = request.param("type", "");
        synchronized (store) {
            if ("WECHAT".equals(type)) {
                if (text(user, "wechatOpenid").isEmpty()) {
                    throw new Refusal("未绑定微信");
                }
                user.remove("wechatOpenid");
                user.remove("wechatNickname");
                user.remove("wechatRealName");
                return message("微信解绑成功");
            } else if ("ALIPAY".equals(type)) {
                if (text(user, "alipayAccount").isEmpty()) {
                    throw new Refusal("未绑定支付宝");
                }
                user.remove("alipayAccount");
                user.remove("alipayRealName");
                return message("支付宝解绑成功");
            }
        }
        throw new Refusal("解绑类型有误");
    }

    // ---- movements ----

    /**
     * The user's movements of the month salaryMonth (all months when not sent), of the type
     * "income" ("income", "cashOut" or all), newest first, with the month's income and expense.
     */
    private Object capitalDetailList(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        String month = request.param("salaryMonth", "");
        String type = request.param("income", "");
        long in = 0;
        long out = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            Map<String, Long> after = balancesAfter(text(user, "id"));
            List<JsonObject> moves = moves(text(user, "id"));
            moves.sort(Comparator.comparing((JsonObject row) -> text(row, "time")).thenComparing(row -> number(text(row, "id"))).reversed());
            for (JsonObject move : moves) {
                if (!month.isEmpty() && !text(move, "time").startsWith(month)) {
                    continue;
                }
                boolean income = "0".equals(text(move, "flag"));
                if (income) {
                    in += money(move);
                } else {
                    out += money(move);
                }
                if (("income".equals(type) && !income) || ("cashOut".equals(type) && income)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", text(move, "id"));
                item.put("note", note(move));
                item.put("applicationTime", text(move, "time"));
                item.put("operateMoney", text(move, "money"));
                item.put("afterMoney", String.valueOf(after.get(text(move, "id"))));
                item.put("flag", text(move, "flag"));
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("outMoney", String.valueOf(out));
        data.put("inMoney", String.valueOf(in));
        data.put("data", list);
        return data;
    }

    /** One of the user's movements. */
    private Object capitalDetail(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        synchronized (store) {
            JsonObject move = store.find("capitalMoves", "id", request.param("id", ""));
            if (move == null || !text(user, "id").equals(text(move, "userId"))) {
                throw new Refusal("记录不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("afterMoney", String.valueOf(balancesAfter(text(user, "id")).get(text(move, "id"))));
            data.put("cashOutType", text(move, "way"));
            data.put("flag", text(move, "flag"));
            data.put("localOrderId", text(move, "orderNo"));
            data.put("note", note(move));
            data.put("nowStatus", text(move, "status"));
            data.put("operateMoney", text(move, "money"));
            data.put("payTime", text(move, "time"));
            return data;
        }
    }

    /** A page of the user's expected income of the month chooseTime, newest first, with its sum. */
    private Object advanceMoney(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        String month = request.param("chooseTime", "");
        List<JsonObject> rows = new ArrayList<>();
        long sum = 0;
        synchronized (store) {
            for (JsonObject row : store.where("advances", "userId", text(user, "id"))) {
                if (month.isEmpty() || text(row, "time").startsWith(month)) {
                    rows.add(row);
                    sum += money(row);
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "time")).reversed());
        Map<String, Object> page = Paging.page(rows, request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object element : (List<?>) page.get("list")) {
            JsonObject row = (JsonObject) element;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", talentName(text(row, "talentId")) + "-" + postName(text(row, "postId")) + " " + text(row, "kind"));
            item.put("createTime", text(row, "time"));
            item.put("money", text(row, "money"));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", page.get("total"));
        data.put("countMoney", sum);
        data.put("list", list);
        return data;
    }

    /** The user's balance in fen: the incomes less the withdrawals. */
    private long balance(String userId) {
        long balance = 0;
        for (JsonObject move : moves(userId)) {
            balance += "0".equals(text(move, "flag")) ? money(move) : -money(move);
        }
        return balance;
    }

    /** The balance after each of the user's movements, by movement id, in the order they happened. */
    private Map<String, Long> balancesAfter(String userId) {
        List<JsonObject> moves = moves(userId);
        moves.sort(Comparator.comparing((JsonObject row) -> text(row, "time")).thenComparing(row -> number(text(row, "id"))));
        Map<String, Long> after = new LinkedHashMap<>();
        long balance = 0;
        for (JsonObject move : moves) {
            balance += "0".equals(text(move, "flag")) ? money(move) : -money(move);
            after.put(text(move, "id"), balance);
        }
        return after;
    }

    private List<JsonObject> moves(String userId) {
        return store.where("capitalMoves", "userId", userId);
    }

    /** An income tells its kind, talent and post; a withdrawal the account it goes to. */
    private String note(JsonObject move) {
        if ("0".equals(text(move, "flag"))) {
            return text(move, "kind") + "：" + talentName(text(move, "talentId")) + "（" + postName(text(move, "postId")) + "）";
        }
        return "提现到" + text(move, "way");
    }

    private JsonObject settings() {
        JsonObject settings = store.find("capitalSettings", "id", "1");
        return settings == null ? new JsonObject() : settings;
    }

    // ---- cash pledges ----

    /**
     * A cash pledge of guaranteeMoney yuan for the post, waiting to be paid, and its payment code as
     * a Base64 PNG. The code is a drawn stand-in: a QR-like pattern made from the pledge, which no
     * payment service reads.
     */
    private Object sunCode(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        String postId = request.param("postId", "");
        if (store.find("posts", "id", postId) == null) {
            throw new Refusal("职位不存在");
        }
        String money = request.param("guaranteeMoney", "").trim();
        if (!money.matches("[0-9]+(\\.[0-9]{1,2})?") || Double.parseDouble(money) <= 0) {
            throw new Refusal("请输入正确的押金金额");
        }
        JsonObject row = new JsonObject();
        row.addProperty("postId", postId);
        row.addProperty("talentId", "");
        row.addProperty("userId", text(user, "id"));
        row.addProperty("money", money);
        row.addProperty("status", "待收款");
        row.addProperty("createTime", LocalDateTime.now().format(TIME));
        store.insert("cashPledges", "id", row);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("str", paymentCode("guarantee:" + text(row, "id") + ":" + postId + ":" + money));
        return data;
    }

    /** A page of the pledges of the post in the state statusName, newest payment first. */
    private Object cashList(Request request) {
        String postId = request.param("postId", "");
        String status = request.param("statusName", "");
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("cashPledges")) {
                if (!postId.isEmpty() && !postId.equals(text(row, "postId"))) {
                    continue;
                }
                if (!status.isEmpty() && !status.equals(text(row, "status"))) {
                    continue;
                }
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "payTime")).reversed());
        Map<String, Object> page = Paging.page(rows, request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object element : (List<?>) page.get("list")) {
            JsonObject row = (JsonObject) element;
            JsonObject talent = store.find("talents", "id", text(row, "talentId"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("guaranteeId", text(row, "id"));
            item.put("payName", text(talent, "name"));
            item.put("phone", text(talent, "phone"));
            item.put("idCard", text(talent, "idCard"));
            item.put("money", text(row, "money"));
            item.put("payTime", text(row, "payTime"));
            item.put("statusName", text(row, "status"));
            item.put("toPay", toPay(row));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", page.get("total"));
        data.put("list", list);
        return data;
    }

    /** The refunds open: "1" online or offline for a pledge paid online, "2" offline only for cash, "0" none. */
    private static String toPay(JsonObject pledge) {
        if (!"已收款".equals(text(pledge, "status"))) {
            return "0";
        }
        return "online".equals(text(pledge, "payWay")) ? "1" : "2";
    }

    /** Refunds the paid pledge refundId, online (to the way it was paid) or offline (in cash). */
    private Object refund(Request request, String way) throws Refusal {
        SignInArea.currentUser(store, request);
        synchronized (store) {
            JsonObject pledge = store.find("cashPledges", "id", request.param("refundId", ""));
            if (pledge == null) {
                throw new Refusal("押金记录不存在");
            }
            if ("已退款".equals(text(pledge, "status"))) {
                throw new Refusal("该押金已退款");
            }
            if (!"已收款".equals(text(pledge, "status"))) {
                throw new Refusal("该押金尚未收款");
            }
            if ("online".equals(way) && !"online".equals(text(pledge, "payWay"))) {
                throw new Refusal("现金收取的押金请线下退款");
            }
            pledge.addProperty("status", "已退款");
            pledge.addProperty("refundWay", way);
            pledge.addProperty("refundTime", LocalDateTime.now().format(TIME));
        }
        return message("退款成功");
    }

    // ---- gift vouchers ----

    /** A page of the vouchers the user has redeemed, newest first. */
    private Object personProductList(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.where("productVouchers", "checkUserId", text(user, "id"))) {
                if ("used".equals(text(row, "status"))) {
                    rows.add(row);
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "checkTime")).reversed());
        Map<String, Object> page = Paging.page(rows, request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object element : (List<?>) page.get("list")) {
            JsonObject row = (JsonObject) element;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("checkCode", text(row, "checkCode"));
            item.put("img", text(row, "img"));
            item.put("giftName", text(row, "giftName"));
            item.put("productNames", text(row, "productNames"));
            item.put("store", text(row, "store"));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", page.get("total"));
        data.put("list", list);
        return data;
    }

    /** The voucher of checkCode with its holder, or no info when no voucher has that code. */
    private Object personProductDetail(Request request) {
        JsonObject voucher = store.find("productVouchers", "checkCode", request.param("checkCode", ""));
        Map<String, Object> info = null;
        if (voucher != null) {
            JsonObject talent = store.find("talents", "id", text(voucher, "talentId"));
            JsonObject post = store.find("posts", "id", text(voucher, "postId"));
            JsonObject company = post == null ? null : store.find("companies", "id", text(post, "companyId"));
            info = new LinkedHashMap<>();
            info.put("checkCode", text(voucher, "checkCode"));
            info.put("realName", text(talent, "name"));
            info.put("ID_card", text(talent, "idCard"));
            info.put("customer_post", text(company, "name") + "-" + text(post, "name"));
            info.put("img", text(voucher, "img"));
            info.put("giftName", text(voucher, "giftName"));
            info.put("productNames", text(voucher, "productNames"));
            info.put("store", text(voucher, "store"));
            info.put("getTime", text(voucher, "getTime"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        return data;
    }

    /** Redeems the voucher of checkCode for the user. */
    private Object personProductCheck(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        synchronized (store) {
            JsonObject voucher = store.find("productVouchers", "checkCode", request.param("checkCode", ""));
            if (voucher == null) {
                throw new Refusal("劵码不存在");
            }
            if ("used".equals(text(voucher, "status"))) {
                throw new Refusal("该劵码已核销");
            }
            voucher.addProperty("status", "used");
            voucher.addProperty("checkUserId", text(user, "id"));
            voucher.addProperty("checkTime", LocalDateTime.now().format(TIME));
        }
        return message("核销成功");
    }

    // ---- helpers ----

    private String talentName(String talentId) {
        return text(store.find("talents", "id", talentId), "name");
    }

    private String postName(String postId) {
        return text(store.find("posts", "id", postId), "name");
    }

    /** A QR-like picture for the text: three corner squares and cells drawn from its digest. */
    private static String paymentCode(String content) {
        int modules = 25;
        int cell = 8;
        int quiet = 4;
        int size = (modules + 2 * quiet) * cell;
        byte[] bits;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            bits = new byte[modules * modules / 8 + 32];
            byte[] block = digest.digest(content.getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < bits.length; i++) {
                if (i % block.length == 0 && i > 0) {
                    block = digest.digest(block);
                }
                bits[i] = block[i % block.length];
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setColor(Color.BLACK);
        for (int y = 0; y < modules; y++) {
            for (int x = 0; x < modules; x++) {
                boolean dark;
                if (finder(x, y, modules)) {
                    int fx = x < 8 ? x : x - (modules - 7);
                    int fy = y < 8 ? y : y - (modules - 7);
                    dark = fx == 0 || fx == 6 || fy == 0 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4);
                } else if (nearFinder(x, y, modules)) {
                    dark = false;
                } else {
                    int index = y * modules + x;
                    dark = (bits[index / 8] >> (index % 8) & 1) == 1;
                }
                if (dark) {
                    g.fillRect((quiet + x) * cell, (quiet + y) * cell, cell, cell);
                }
            }
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(CommonArea.png(image));
    }

    /** Whether the cell is in one of the three 7x7 corner squares. */
    private static boolean finder(int x, int y, int modules) {
        boolean left = x < 7;
        boolean right = x >= modules - 7;
        boolean top = y < 7;
        boolean bottom = y >= modules - 7;
        return (left && top) || (right && top) || (left && bottom);
    }

    /** Whether the cell is in the blank border around a corner square. */
    private static boolean nearFinder(int x, int y, int modules) {
        boolean left = x < 8;
        boolean right = x >= modules - 8;
        boolean top = y < 8;
        boolean bottom = y >= modules - 8;
        return (left && top) || (right && top) || (left && bottom);
    }

    private static long money(JsonObject row) {
        return number(text(row, "money"));
    }

    private static long number(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
