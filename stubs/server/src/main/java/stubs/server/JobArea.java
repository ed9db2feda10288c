// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Store.anyOf;
import static stubs.server.Store.objects;
import static stubs.server.Store.or;
import static stubs.server.Store.strings;
import static stubs.server.Store.text;
import static stubs.server.Store.value;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The job list, brochures and post detail: the brochure list with its filters, a brochure with
 * its comments and replies, the post detail and its comments, the area tree and the cities of
 * the posts, the skills, and putting talents on a post (enrolment).
 *
 * Tables: regulations (the brochures: content, img, label, flag, city, postId, customerPost,
 * postState, jobCategory, createUserId, createTime, updateTime), regulationComments and postComments
 * (regulationsId or postId, commentUserId, replyId "0" for a new floor, content, createTime),
 * posts (in PostManageArea's canonical fields: name, companyId, jobCategory (临时工 posts list as
 * 临时工, all other types as 全职), state, applyState, sex, age ranges, postClasses, pose, addresses
 * [{province, city, district, address, lat, lng}], workTypeIds [skill ids], healthExamine,
 * advanceFlag), companies (shortName, type, customerType, staffNumber, picture, introduction),
 * areas (province, city, district, lat, lng), skills (name), enrolments (postId, talentId, userId,
 * source, money terms, remark, createTime); and the core users, departments, talents, and
 * collects (userId, regulationsId) and session ("current" user) of the sign-in area.
 */
public final class JobArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The app key of the chat service the stand-in tells the app. */

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("dynamicList", this::dynamicList);
        server.route("postAreaList", this::postAreaList);
        server.route("detailArea", this::detailArea);
        server.route("skillAll", this::skillAll);
        server.route("detailDetail", this::detailDetail);
        server.route("detailRemark", request -> addComment(request, "regulationComments", "regulationsId", "regulations", "简章不存在"));
        server.route("detailReply", request -> addComment(request, "regulationComments", "regulationsId", "regulations", "简章不存在"));
        server.route("detailDelete", this::detailDelete);
        server.route("postComment", this::postComment);
        server.route("postCommentAdd", request -> addComment(request, "postComments", "postId", "posts", "职位不存在"));
        server.route("adviserApply", this::adviserApply);
    }

    // ---- brochure list ----

    /** A page of brochures, newest first, that pass every filter sent (an empty filter passes all). */
    private Object dynamicList(Request request) {
        String city = request.param("city", "");
        String jobCategory = request.param("job_category", "");
        List<String> labels = nonEmpty(request.params("regulationsLabel"));
        String postCity = request.param("postCity", "");
        String pose = request.param("pose", "");
        String sex = request.param("sex", "");
        String postClasses = request.param("post_classes", "");
        String age = request.param("age", "");
        String customerType = request.param("customerType", "");
        List<String> skills = nonEmpty(request.params("work_typeList"));
        String health = request.param("healthExamine", "");
        String advance = request.param("advanceFlag", "");
        String postId = request.param("postId", "");
        Set<String> collected = collected(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            List<JsonObject> regulations = new ArrayList<>(store.table("regulations"));
            regulations.sort(Comparator.comparing((JsonObject row) -> text(row, "updateTime")).reversed());
            for (JsonObject regulation : regulations) {
                JsonObject post = store.find("posts", "id", text(regulation, "postId"));
                JsonObject company = post == null ? null : store.find("companies", "id", text(post, "companyId"));
                if (!city.isEmpty() && !"全部".equals(city) && !city.equals(value(regulation, "city"))) {
                    continue;
                }
                if (!postId.isEmpty() && !postId.equals(value(regulation, "postId"))) {
                    continue;
                }
                if (!jobCategory.isEmpty() && !jobCategory.equals(jobCategory(regulation, post))) {
                    continue;
                }
                if (!labels.isEmpty() && !anyLabel(text(regulation, "label"), labels)) {
                    continue;
                }
                boolean postFilters = !postCity.isEmpty() || !pose.isEmpty() || !sex.isEmpty() || !postClasses.isEmpty()
                        || !age.isEmpty() || !customerType.isEmpty() || !skills.isEmpty() || !health.isEmpty() || !advance.isEmpty();
                if (postFilters && post == null) {
                    continue;
                }
                if (!postCity.isEmpty() && !inArea(post, postCity)) {
                    continue;
                }
                if (!pose.isEmpty() && !pose.equals(value(post, "pose"))) {
                    continue;
                }
                if (!sex.isEmpty() && !sex.equals(value(post, "sex")) && !"不限".equals(text(post, "sex"))) {
                    continue;
                }
                if (!postClasses.isEmpty() && !text(post, "postClasses").contains(postClasses)) {
                    continue;
                }
                if (!age.isEmpty() && !agesOverlap(post, age)) {
                    continue;
                }
                if (!customerType.isEmpty() && (company == null || !customerType.equals(value(company, "customerType")))) {
                    continue;
                }
                if (!skills.isEmpty() && !anyOf(strings(post.get("workTypeIds")), skills)) {
                    continue;
                }
                // "1" asks for posts with an exam (free "2" or paid "1"), "0" for those without.
                if ("1".equals(health) && !"1".equals(text(post, "healthExamine")) && !"2".equals(text(post, "healthExamine"))) {
                    continue;
                }
                if ("0".equals(health) && !"0".equals(or(text(post, "healthExamine"), "0"))) {
                    continue;
                }
                if (!advance.isEmpty() && !advance.equals(or(text(post, "advanceFlag"), "0"))) {
                    continue;
                }
                rows.add(brochure(regulation, post, collected));
            }
        }
        return Paging.page(rows, request);
    }

    /** A brochure in the names the list and detail models read. */
    private Map<String, Object> brochure(JsonObject regulation, JsonObject post, Set<String> collected) {
        String id = value(regulation, "id");
        JsonObject user = store.find("users", "id", text(regulation, "createUserId"));
        JsonObject department = user == null ? null : store.find("departments", "id", text(user, "departmentId"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("regulationsId", id);
        out.put("createUserId", value(regulation, "createUserId"));
        out.put("img_path", picture(user));
        out.put("name", user == null ? "" : value(user, "userName"));
        out.put("update_date", or(text(regulation, "updateTime"), value(regulation, "createTime")));
        out.put("departmentName", department == null ? "" : value(department, "name"));
        out.put("post_state", postState(regulation, post));
        out.put("label", text(regulation, "label"));
        out.put("content", text(regulation, "content"));
        out.put("flag", or(text(regulation, "flag"), "0"));
        out.put("commentCount", String.valueOf(store.where("regulationComments", "regulationsId", id).size()));
        out.put("img", text(regulation, "img"));
        out.put("job_category", jobCategory(regulation, post));
        out.put("collect", collected.contains(id) ? "1" : "0");
        out.put("customerPost", or(text(regulation, "customerPost"), post == null ? "" : value(post, "name")));
        out.put("postId", or(text(regulation, "postId"), "0"));
        out.put("city", text(regulation, "city"));
        return out;
    }

    /** The brochure's own state, else one from its post: stopped, or recruiting (today when updated today). */
    private static String postState(JsonObject regulation, JsonObject post) {
        String state = value(regulation, "postState");
        if (state != null && !state.isEmpty()) {
            return state;
        }
        if (post != null && "停招".equals(text(post, "state"))) {
            return "停招中";
        }
        String today = LocalDate.now().toString();
        return text(regulation, "updateTime").startsWith(today) ? "今日在招" : "在招中";
    }

    /** The brochures the signed-in user collected (the sign-in area keeps them). */
    private Set<String> collected(Request request) {
        Set<String> ids = new LinkedHashSet<>();
        String userId = userId(request);
        if (userId != null) {
            for (JsonObject row : store.where("collects", "userId", userId)) {
                ids.add(value(row, "regulationsId"));
            }
        }
        return ids;
    }

    // ---- areas and skills ----

    /** The cities of the posts' work addresses, each with its districts, in the order first met. */
    private Object postAreaList(Request request) {
        Map<String, Set<String>> cities = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject post : store.table("posts")) {
                for (JsonObject address : objects(post.get("addresses"))) {
                    String city = value(address, "city");
                    if (city == null || city.isEmpty()) {
                        continue;
                    }
                    Set<String> districts = cities.computeIfAbsent(city, k -> new LinkedHashSet<>());
                    String district = value(address, "district");
                    if (district != null && !district.isEmpty()) {
                        districts.add(district);
                    }
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : cities.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("city", entry.getKey());
            row.put("district", new ArrayList<>(entry.getValue()));
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /** The area tree: provinces, their cities, their districts (with their centres), none selected. */
    private Object detailArea(Request request) {
        Map<String, Map<String, List<Map<String, Object>>>> tree = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject row : store.table("areas")) {
                Map<String, Object> district = new LinkedHashMap<>();
                district.put("name", value(row, "district"));
                district.put("select", false);
                district.put("lat", value(row, "lat"));
                district.put("lng", value(row, "lng"));
                tree.computeIfAbsent(value(row, "province"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(value(row, "city"), k -> new ArrayList<>())
                        .add(district);
            }
        }
        List<Map<String, Object>> provinces = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Map<String, Object>>>> province : tree.entrySet()) {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> city : province.getValue().entrySet()) {
                Map<String, Object> cityRow = new LinkedHashMap<>();
                cityRow.put("name", city.getKey());
                cityRow.put("select", false);
                cityRow.put("list", city.getValue());
                cities.add(cityRow);
            }
            Map<String, Object> provinceRow = new LinkedHashMap<>();
            provinceRow.put("name", province.getKey());
            provinceRow.put("select", false);
            provinceRow.put("list", cities);
            provinces.add(provinceRow);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", provinces);
        return data;
    }

    /** Every skill: {self_id, type_name}. */
    private Object skillAll(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("skills")) {
                Map<String, Object> skill = new LinkedHashMap<>();
                skill.put("self_id", value(row, "id"));
                skill.put("type_name", value(row, "name"));
                list.add(skill);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    // ---- brochure detail and comments ----

    private Object detailDetail(Request request) throws Refusal {
        synchronized (store) {
            JsonObject regulation = store.find("regulations", "id", request.param("regulationsId", ""));
            if (regulation == null) {
                throw new Refusal("简章不存在");
            }
            JsonObject post = store.find("posts", "id", text(regulation, "postId"));
            Map<String, Object> info = brochure(regulation, post, collected(request));
            JsonObject user = store.find("users", "id", text(regulation, "createUserId"));
            info.put("jMessageId", user == null ? "" : ContactsArea.chatId(user));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appKey", ContactsArea.CHAT_APP_KEY);
            data.put("regulations_info", info);
            data.put("floorList", floors(store.where("regulationComments", "regulationsId", value(regulation, "id"))));
            return data;
        }
    }

    /** A post's comments as floors: {floorList}. */
    private Object postComment(Request request) throws Refusal {
        synchronized (store) {
            JsonObject post = store.find("posts", "id", request.param("postId", ""));
            if (post == null) {
                throw new Refusal("职位不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("floorList", floors(store.where("postComments", "postId", value(post, "id"))));
            return data;
        }
    }

    /**
     * The comments as floors: each new comment (replyId "0") opens the next floor, oldest first;
     * each answer goes under the floor of the comment it answers, oldest first.
     */
    private List<Map<String, Object>> floors(List<JsonObject> comments) {
        comments.sort(Comparator.comparing(row -> text(row, "createTime")));
        Map<String, Map<String, Object>> floorOf = new LinkedHashMap<>();
        List<Map<String, Object>> floors = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (isNewFloor(comment)) {
                Map<String, Object> floor = comment(comment);
                floor.put("floor", String.valueOf(floors.size() + 1));
                floor.put("childrenData", new ArrayList<Map<String, Object>>());
                floors.add(floor);
                floorOf.put(value(comment, "id"), floor);
            }
        }
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject comment : comments) {
            byId.put(value(comment, "id"), comment);
        }
        for (JsonObject comment : comments) {
            if (isNewFloor(comment)) {
                continue;
            }
            // Follow the answers back to the comment that opened the floor.
            JsonObject root = comment;
            int guard = 0;
            while (root != null && !isNewFloor(root) && guard++ < comments.size()) {
                root = byId.get(value(root, "replyId"));
            }
            Map<String, Object> floor = root == null ? null : floorOf.get(value(root, "id"));
            if (floor == null) {
                continue;
            }
            JsonObject replied = byId.get(value(comment, "replyId"));
            Map<String, Object> child = comment(comment);
            child.put("floor", floor.get("floor"));
            child.put("replyUserName", replied == null ? "" : userName(value(replied, "commentUserId")));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> children = (List<Map<String, Object>>) floor.get("childrenData");
            children.add(child);
        }
        return floors;
    }

    private static boolean isNewFloor(JsonObject comment) {
        String replyId = value(comment, "replyId");
        return replyId == null || replyId.isEmpty() || "0".equals(replyId);
    }

    private Map<String, Object> comment(JsonObject comment) {
        JsonObject user = store.find("users", "id", text(comment, "commentUserId"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("commentId", value(comment, "id"));
        out.put("commentUserId", value(comment, "commentUserId"));
        out.put("commentUserName", user == null ? "" : value(user, "userName"));
        out.put("commentUserImg", picture(user));
        out.put("content", value(comment, "content"));
        out.put("createDate", value(comment, "createTime"));
        return out;
    }

    /** A comment (replyId "0") or an answer to a comment of a brochure or a post. */
    private Object addComment(Request request, String table, String ownerField, String ownerTable, String missing) throws Refusal {
        String ownerId = request.param(ownerField, "");
        String content = request.param("content", "").trim();
        String replyId = request.param("replyId", "0");
        synchronized (store) {
            if (store.find(ownerTable, "id", ownerId) == null) {
                throw new Refusal(missing);
            }
            if (content.isEmpty()) {
                throw new Refusal("评论内容不能为空");
            }
            if (!"0".equals(replyId)) {
                JsonObject replied = store.find(table, "id", replyId);
                if (replied == null || !ownerId.equals(value(replied, ownerField))) {
                    throw new Refusal("回复的评论不存在");
                }
            }
            String userId = request.param("commentUserId", "");
            if (store.find("users", "id", userId) == null) {
                throw new Refusal("用户不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty(ownerField, ownerId);
            row.addProperty("commentUserId", userId);
            row.addProperty("replyId", replyId);
            row.addProperty("content", content);
            row.addProperty("createTime", LocalDateTime.now().format(TIME));
            store.insert(table, "id", row);
        }
        return "0".equals(replyId) ? "评论成功" : "回复成功";
    }

    /**
     * Deletes a comment with the answers under it (a post's when postId is sent, else a
     * brochure's).
     */
    private Object detailDelete(Request request) throws Refusal {
        String table = request.param("postId", "").isEmpty() ? "regulationComments" : "postComments";
        String commentId = request.param("commentId", "");
        synchronized (store) {
            if (store.find(table, "id", commentId) == null) {
                throw new Refusal("评论不存在");
            }
            List<String> doomed = new ArrayList<>();
            doomed.add(commentId);
            for (int i = 0; i < doomed.size(); i++) {
                for (JsonObject answer : store.where(table, "replyId", doomed.get(i))) {
                    doomed.add(value(answer, "id"));
                }
            }
            for (String id : doomed) {
                store.delete(table, "id", id);
            }
        }
        return "删除成功";
    }

    // ---- enrolment ----

    /** Enrols a person for the post: the talent with that phone, or a new talent. */
    private Object adviserApply(Request request) throws Refusal {
        String postId = request.param("postId", "");
        String name = request.param("name", "").trim();
        String phone = request.param("phone", "").trim();
        synchronized (store) {
            JsonObject post = store.find("posts", "id", postId);
            if (post == null) {
                throw new Refusal("职位不存在");
            }
            // A stopped or refused post, or one whose enrolment is stopped, takes no one.
            if (!"正常".equals(text(post, "state")) || "已停止".equals(text(post, "applyState"))
                    || "已删除".equals(text(post, "applyState"))) {
                throw new Refusal("该职位已停止报名");
            }
            if (name.isEmpty()) {
                throw new Refusal("请输入姓名");
            }
            if (!phone.matches("1\\d{10}")) {
                throw new Refusal("手机号格式不正确");
            }
            JsonObject talent = store.find("talents", "phone", phone);
            if (talent == null) {
                talent = new JsonObject();
                talent.addProperty("name", name);
                talent.addProperty("phone", phone);
                talent.addProperty("idCard", request.param("card", ""));
                store.insert("talents", "id", talent);
            } else if (enrolment(postId, value(talent, "id")) != null) {
                throw new Refusal(value(talent, "name") + "已报名该职位");
            }
            JsonObject row = new JsonObject();
            row.addProperty("postId", postId);
            row.addProperty("talentId", value(talent, "id"));
            row.addProperty("userId", or(userId(request), ""));
            row.addProperty("source", "报名");
            row.addProperty("remark", request.param("remark", ""));
            row.addProperty("createTime", LocalDateTime.now().format(TIME));
            store.insert("enrolments", "id", row);
            return "报名成功";
        }
    }

    private JsonObject enrolment(String postId, String talentId) {
        for (JsonObject row : store.where("enrolments", "postId", postId)) {
            // An enrolment that ended (EnrolmentArea's and MyTalentArea's stages) doesn't hold the talent.
            if (talentId.equals(value(row, "talentId")) && !java.util.Arrays.asList("面试未通过", "已离职", "已取消", "已召回").contains(value(row, "status"))) {
                return row;
            }
        }
        return null;
    }

    // ---- helpers ----

    /** The "userId" parameter when sent, else the signed-in user of the session, else null. */
    private String userId(Request request) {
        String userId = request.param("userId");
        if (userId == null || userId.isEmpty()) {
            JsonObject session = store.find("session", "id", "current");
            userId = session == null ? null : value(session, "userId");
        }
        return userId == null || userId.isEmpty() ? null : userId;
    }

    private String userName(String userId) {
        JsonObject user = userId == null ? null : store.find("users", "id", userId);
        return user == null ? "" : text(user, "userName");
    }

    private static String picture(JsonObject user) {
        return user == null ? "" : or(text(user, "imgPath"), text(user, "picture"));
    }

    /** The brochure's own category, else its post's. */
    private static String jobCategory(JsonObject regulation, JsonObject post) {
        return or(text(regulation, "jobCategory"), jobCategory(post));
    }

    /** The list's two kinds: 临时工 posts, and 全职 for every other post type. */
    private static String jobCategory(JsonObject post) {
        return post != null && "临时工".equals(text(post, "jobCategory")) ? "临时工" : "全职";
    }

    private static boolean anyLabel(String label, List<String> wanted) {
        List<String> labels = new ArrayList<>();
        for (String part : label.split("·")) {
            labels.add(part.trim());
        }
        return anyOf(labels, wanted);
    }

    /** True when a work address of the post is in that district or city. */
    private static boolean inArea(JsonObject post, String area) {
        for (JsonObject address : objects(post.get("addresses"))) {
            if (area.equals(value(address, "district")) || area.equals(value(address, "city"))) {
                return true;
            }
        }
        return false;
    }

    /** True when the range asked ("18-35", "18-35岁") meets the post's age range for either sex. */
    private static boolean agesOverlap(JsonObject post, String range) {
        String[] parts = range.replaceAll("[^0-9-]", "").split("-");
        if (parts.length != 2 || parts[0].isEmpty() || parts[1].isEmpty()) {
            return true;
        }
        int from = Integer.parseInt(parts[0]);
        int to = Integer.parseInt(parts[1]);
        return overlaps(from, to, value(post, "manAgeBegin"), value(post, "manAgeEnd"))
                || overlaps(from, to, value(post, "womanAgeBegin"), value(post, "womanAgeEnd"));
    }

    private static boolean overlaps(int from, int to, String begin, String end) {
        int b = number(begin, 0);
        int e = number(end, 100);
        // 0-0 means the post takes nobody of that sex.
        if (b == 0 && e == 0) {
            return false;
        }
        return b <= to && e >= from;
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static List<String> nonEmpty(List<String> values) {
        List<String> result = new ArrayList<>();
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                result.add(value.trim());
            }
        }
        return result;
    }
}
