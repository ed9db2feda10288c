// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The dynamic tab: important notifications and their red dot, the cities and key companies of the
 * brochure tabs, the user's own dynamics (brochures, replies, talent status changes, performance
 * news), publishing and editing brochures, and the post pick list.
 *
 * Tables: importantNotifications (content, userId, createTime, seen), dynamicCities (name),
 * regulations (the brochures: content, img, label, flag, city, postId, customerPost, postState,
 * createUserId, createTime, updateTime, validStart, validDays), regulationComments
 * (regulationsId, commentUserId, replyId, content, createTime), talentStatusLogs (talentId,
 * ownerUserId, userId, workStatus, time), performanceNews (userId, title, time); and the core
 * users, departments, companies (important, city, type) and posts.
 */
public final class DynamicArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("dynamicNotificationRed", this::dynamicNotificationRed);
        server.route("importantNotification", this::importantNotification);
        server.route("importantNotificationAdd", this::importantNotificationAdd);
        server.route("dynamicCity", this::dynamicCity);
        server.route("importantCompany", this::importantCompany);
        server.route("myDynamic", this::myDynamic);
        server.route("myDynamicRefresh", this::myDynamicRefresh);
        server.route("myDynamicDelete", this::myDynamicDelete);
        server.route("myDynamicValid", this::myDynamicValid);
        server.route("releaseDetail", this::releaseDetail);
        server.route("postSelect", this::postSelect);
    }

    // ---- important notifications ----

    /** "Y" while a notification has not been listed yet. */
    private Object dynamicNotificationRed(Request request) {
        boolean unseen = false;
        synchronized (store) {
            for (JsonObject row : store.table("importantNotifications")) {
                if (!bool(row, "seen")) {
                    unseen = true;
                    break;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("redFlag", unseen ? "Y" : "N");
        return data;
    }

    /** A page of notifications, newest first, whose text or sender contains keyValue; listed rows count as seen. */
    private Object importantNotification(Request request) {
        String key = request.param("keyValue", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<JsonObject> matching = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("importantNotifications")) {
                JsonObject user = user(text(row, "userId"));
                if (contains(text(row, "content"), key) || contains(text(user, "userName"), key)) {
                    matching.add(row);
                }
            }
        }
        matching.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime")).reversed());
        for (JsonObject row : matching) {
            JsonObject user = user(text(row, "userId"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("notificationId", text(row, "id"));
            out.put("content", text(row, "content"));
            out.put("userId", text(row, "userId"));
            out.put("userName", text(user, "userName"));
            out.put("img_path", text(user, "imgPath"));
            out.put("departmentName", departmentName(user));
            out.put("createTime", text(row, "createTime"));
            rows.add(out);
        }
        Map<String, Object> page = Paging.page(rows, request);
        synchronized (store) {
            for (Object listed : (List<?>) page.get("list")) {
                String id = (String) ((Map<?, ?>) listed).get("notificationId");
                JsonObject row = store.find("importantNotifications", "id", id);
                if (row != null) {
                    row.addProperty("seen", true);
                }
            }
        }
        return page;
    }

    /** Adds a notification from the user; the sender has seen it. */
    private Object importantNotificationAdd(Request request) throws Refusal {
        JsonObject user = signedIn(request);
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            throw new Refusal("请输入通知内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("content", content);
        row.addProperty("userId", text(user, "id"));
        row.addProperty("createTime", LocalDateTime.now().format(TIME));
        row.addProperty("seen", true);
        store.insert("importantNotifications", "id", row);
        return text(row, "id");
    }

    // ---- brochure tabs ----

    /** The cities brochures are published in, in table order. */
    private Object dynamicCity(Request request) {
        List<String> cities = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("dynamicCities")) {
                cities.add(text(row, "name"));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", cities);
        return data;
    }

    /** The key companies with the number and names of their posts. */
    private Object importantCompany(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject company : store.table("companies")) {
                if (!bool(company, "important")) {
                    continue;
                }
                List<String> names = new ArrayList<>();
                for (JsonObject post : store.where("posts", "companyId", text(company, "id"))) {
                    names.add(text(post, "name"));
                }
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("customerId", text(company, "id"));
                out.put("customerName", text(company, "name"));
                out.put("city", text(company, "city"));
                out.put("customerType", text(company, "type"));
                out.put("postCount", names.size());
                out.put("postNames", String.join("、", names));
                rows.add(out);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    // ---- my dynamics ----

    /** One page of the user's dynamics of the type asked for (0..4), filtered by keyValue. */
    private Object myDynamic(Request request) throws Refusal {
        String userId = request.param("userId", "");
        String key = request.param("keyValue", "");
        int type = request.intParam("type", 0);
        List<Map<String, Object>> rows;
        synchronized (store) {
            switch (type) {
                case 0:
                    rows = myBrochures(userId, key);
                    break;
                case 1:
                case 2:
                    rows = replies(userId, key, type == 1);
                    break;
                case 3:
                    rows = talentChanges(userId, key);
                    break;
                case 4:
                    rows = performance(key);
                    break;
                default:
                    throw new Refusal("未知的动态类型");
            }
        }
        return Paging.page(rows, request);
    }

    private List<Map<String, Object>> myBrochures(String userId, String key) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : store.where("regulations", "createUserId", userId)) {
            if (contains(text(row, "content"), key) || contains(text(row, "customerPost"), key)) {
                mine.add(row);
            }
        }
        mine.sort(Comparator.comparing((JsonObject row) -> text(row, "updateTime")).reversed());
        JsonObject user = user(userId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject row : mine) {
            long left = daysLeft(row);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("regulationsId", text(row, "id"));
            out.put("createUserId", userId);
            out.put("img_path", text(user, "imgPath"));
            out.put("name", text(user, "userName"));
            out.put("update_date", text(row, "updateTime"));
            out.put("departmentName", departmentName(user));
            out.put("regulationDelFlag", left > 0 ? "0" : "1");
            out.put("surplus", left + "天");
            out.put("validDay", text(row, "validDays"));
            out.put("post_state", text(row, "postState"));
            out.put("content", text(row, "content"));
            out.put("label", text(row, "label"));
            out.put("img", text(row, "img"));
            out.put("flag", text(row, "flag"));
            out.put("city", text(row, "city"));
            out.put("customerPost", text(row, "customerPost"));
            out.put("postId", text(row, "postId"));
            out.put("commentCount", store.where("regulationComments", "regulationsId", text(row, "id")).size());
            rows.add(out);
        }
        return rows;
    }

    /**
     * toMe: comments by others on the user's brochures or replying to the user's comments; otherwise
     * the user's own comments. The row names the other person and quotes what was answered.
     */
    private List<Map<String, Object>> replies(String userId, String key, boolean toMe) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : store.table("regulationComments")) {
            JsonObject brochure = store.find("regulations", "id", text(comment, "regulationsId"));
            if (brochure == null) {
                continue;
            }
            String author = text(comment, "commentUserId");
            boolean match;
            if (toMe) {
                match = !author.equals(userId) && userId.equals(text(target(comment, brochure), "authorId"));
            } else {
                match = author.equals(userId);
            }
            if (match && (contains(text(comment, "content"), key) || contains(text(brochure, "content"), key))) {
                comments.add(comment);
            }
        }
        comments.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime")).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject comment : comments) {
            JsonObject brochure = store.find("regulations", "id", text(comment, "regulationsId"));
            JsonObject answered = target(comment, brochure);
            JsonObject other = user(toMe ? text(comment, "commentUserId") : text(answered, "authorId"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("regulationsId", text(brochure, "id"));
            out.put("userImg", text(other, "imgPath"));
            out.put("userName", text(other, "userName"));
            out.put("createTime", text(comment, "createTime"));
            out.put("departmentName", departmentName(other));
            out.put("content", text(answered, "content"));
            out.put("replyContent", text(comment, "content"));
            out.put("commentFlag", "0".equals(text(comment, "replyId")) ? 0 : 1);
            out.put("jMessageId", ContactsArea.chatId(other));
            out.put("appKey", ContactsArea.CHAT_APP_KEY);
            rows.add(out);
        }
        return rows;
    }

    /** What a comment answers: the brochure (replyId "0") or the comment it replies to, with its author. */
    private JsonObject target(JsonObject comment, JsonObject brochure) {
        JsonObject answered = new JsonObject();
        String replyId = text(comment, "replyId");
        JsonObject replied = "0".equals(replyId) || replyId.isEmpty() ? null : store.find("regulationComments", "id", replyId);
        if (replied == null) {
            answered.addProperty("authorId", text(brochure, "createUserId"));
            answered.addProperty("content", text(brochure, "content"));
        } else {
            answered.addProperty("authorId", text(replied, "commentUserId"));
            answered.addProperty("content", text(replied, "content"));
        }
        return answered;
    }

    /** Status changes of the user's talents, newest first. */
    private List<Map<String, Object>> talentChanges(String userId, String key) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : store.where("talentStatusLogs", "ownerUserId", userId)) {
            JsonObject talent = store.find("talents", "id", text(log, "talentId"));
            if (contains(text(talent, "name"), key) || contains(text(log, "workStatus"), key)) {
                logs.add(log);
            }
        }
        logs.sort(Comparator.comparing((JsonObject row) -> text(row, "time")).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject log : logs) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("time", text(log, "time"));
            out.put("talentName", text(store.find("talents", "id", text(log, "talentId")), "name"));
            out.put("userName", text(user(text(log, "userId")), "userName"));
            out.put("work_status", text(log, "workStatus"));
            rows.add(out);
        }
        return rows;
    }

    /** The performance news of everyone, newest first. */
    private List<Map<String, Object>> performance(String key) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject row : store.table("performanceNews")) {
            if (contains(text(row, "title"), key)) {
                news.add(row);
            }
        }
        news.sort(Comparator.comparing((JsonObject row) -> text(row, "time")).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject row : news) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", text(row, "title"));
            out.put("time", text(row, "time"));
            out.put("createUserId", text(row, "userId"));
            rows.add(out);
        }
        return rows;
    }

    /** Moves the user's brochure to the top of the lists. */
    private Object myDynamicRefresh(Request request) throws Refusal {
        JsonObject row = ownBrochure(request);
        synchronized (store) {
            row.addProperty("updateTime", LocalDateTime.now().format(TIME));
        }
        return text(row, "id");
    }

    /** Deletes the user's brochure and its comments. */
    private Object myDynamicDelete(Request request) throws Refusal {
        JsonObject row = ownBrochure(request);
        String id = text(row, "id");
        store.delete("regulationComments", "regulationsId", id);
        store.delete("regulations", "id", id);
        return id;
    }

    /** Gives the user's brochure a new validity of validDay days from today. */
    private Object myDynamicValid(Request request) throws Refusal {
        JsonObject row = ownBrochure(request);
        int days = request.intParam("validDay", 0);
        if (days <= 0) {
            throw new Refusal("请选择有效期");
        }
        synchronized (store) {
            row.addProperty("validStart", LocalDate.now().format(DAY));
            row.addProperty("validDays", String.valueOf(days));
        }
        return text(row, "id");
    }

    /** Publishes a brochure, or saves the user's brochure regulationsId. */
    private Object releaseDetail(Request request) throws Refusal {
        JsonObject user = signedIn(request);
        String content = request.param("content", "").trim();
        String city = request.param("city", "").trim();
        if (content.isEmpty()) {
            throw new Refusal("请输入简章内容");
        }
        if (city.isEmpty()) {
            throw new Refusal("请选择城市");
        }
        if (request.param("label", "").split("·").length > 2) {
            throw new Refusal("最多选择两个标签");
        }
        String now = LocalDateTime.now().format(TIME);
        JsonObject row;
        if (request.param("regulationsId", "").isEmpty()) {
            row = new JsonObject();
            row.addProperty("createUserId", text(user, "id"));
            row.addProperty("createTime", now);
            row.addProperty("validStart", LocalDate.now().format(DAY));
            row.addProperty("validDays", "30");
            String postId = request.param("postId", "");
            JsonObject post = postId.isEmpty() ? null : store.find("posts", "id", postId);
            row.addProperty("postState", post == null ? "" : "在招中");
        } else {
            row = ownBrochure(request);
        }
        synchronized (store) {
            row.addProperty("content", content);
            row.addProperty("img", request.param("img", ""));
            row.addProperty("label", request.param("label", ""));
            row.addProperty("flag", request.param("flag", "0"));
            row.addProperty("city", city);
            row.addProperty("postId", request.param("postId", ""));
            row.addProperty("customerPost", request.param("customerPost", ""));
            row.addProperty("updateTime", now);
        }
        if (!row.has("id")) {
            store.insert("regulations", "id", row);
        }
        return text(row, "id");
    }

    // ---- post pick list ----

    /** The open posts whose name or company contains keyValue; showName adds the company. */
    private Object postSelect(Request request) {
        String key = request.param("keyValue", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject post : store.table("posts")) {
                String company = text(store.find("companies", "id", text(post, "companyId")), "name");
                if (!"正常".equals(text(post, "state"))) {
                    continue; // open posts only, as the post inquiry lists them
                }
                if (!contains(text(post, "name"), key) && !contains(company, key)) {
                    continue;
                }
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("id", text(post, "id"));
                out.put("name", text(post, "name"));
                out.put("showName", company.isEmpty() ? text(post, "name") : text(post, "name") + "（" + company + "）");
                rows.add(out);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    // ---- helpers ----

    private JsonObject signedIn(Request request) throws Refusal {
        JsonObject user = store.find("users", "id", request.param("userId", ""));
        if (user == null) {
            throw new Refusal("请先登录");
        }
        return user;
    }

    /** The brochure regulationsId of the requesting user, or a refusal. */
    private JsonObject ownBrochure(Request request) throws Refusal {
        JsonObject row = store.find("regulations", "id", request.param("regulationsId", ""));
        if (row == null) {
            throw new Refusal("简章不存在");
        }
        if (!text(row, "createUserId").equals(request.param("userId", ""))) {
            throw new Refusal("只能修改自己发布的简章");
        }
        return row;
    }

    /** Days of validity left; a brochure without a start gets today as its start. */
    private long daysLeft(JsonObject row) {
        if (text(row, "validStart").isEmpty()) {
            row.addProperty("validStart", LocalDate.now().format(DAY));
        }
        int days;
        try {
            days = Integer.parseInt(text(row, "validDays").trim());
        } catch (NumberFormatException e) {
            days = 30;
        }
        try {
            LocalDate end = LocalDate.parse(text(row, "validStart"), DAY).plusDays(days);
            return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end));
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    private JsonObject user(String id) {
        return store.find("users", "id", id);
    }

    private String departmentName(JsonObject user) {
        return text(store.find("departments", "id", text(user, "departmentId")), "name");
    }

    private static boolean contains(String value, String key) {
        return key == null || key.isEmpty() || value.contains(key);
    }

    private static boolean bool(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value instanceof JsonPrimitive && (((JsonPrimitive) value).isBoolean()
                ? value.getAsBoolean() : "true".equalsIgnoreCase(value.getAsString()));
    }
}
