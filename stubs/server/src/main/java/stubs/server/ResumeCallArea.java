// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.ResumeDetailArea.age;
import static stubs.server.ResumeDetailArea.owner;
import static stubs.server.Store.or;
import static stubs.server.Store.text;
import static stubs.server.Store.value;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Call-centre resumes: the network resumes (talents whose registerType is 网络人才) listed by
 * owner and pool, one of them with its visit records, and pulling resumes of a pool back to the
 * network open sea.
 *
 * <p>Tables (canonical fields, as the resume detail area names them): talents (name, phone, sex,
 * idCard, age, degree, experience, workExperience, currentAddress, registerType, userId (the
 * owner, "0" = none), pool ("" = open sea, longTime, outOfContact, hrIndustry), poolReason,
 * pullOutTime, black ("Y"/"N"), deliverPostId, deliverTime, createTime, updateTime), posts
 * (name), users (userName), interviewRecords (talentId, userId, interviewTime, interviewType,
 * content) and resumeChanges (talentId, fromUserId, fromName, toUserId, toName, reason,
 * operatorId, createTime).
 */
public final class ResumeCallArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String NETWORK = "网络人才";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("resumeCall", this::resumeCall);
        server.route("resumeCallDetail", this::resumeCallDetail);
        server.route("resumeCallOut", this::resumeCallOut);
    }

    /**
     * One page of network resumes, latest delivery first, whose name, phone or post holds
     * "keyValue". fromFlag: "my" the signed-in user's, "common" the network open sea, "invalid"
     * the pool named by "tabType" (or the black list), "all" (or none) every one.
     */
    private Object resumeCall(Request request) throws Refusal {
        String fromFlag = request.param("fromFlag", "all");
        String keyword = request.param("keyValue", "").trim();
        String tabType = request.param("tabType", "");
        String me = "my".equals(fromFlag) ? value(SignInArea.currentUser(store, request), "id") : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject talent : networkTalents()) {
            boolean black = "Y".equals(text(talent, "black"));
            String owner = owner(talent);
            String pool = text(talent, "pool");
            boolean keep;
            switch (fromFlag) {
                case "my":
                    keep = owner.equals(me) && !black;
                    break;
                case "common":
                    keep = "0".equals(owner) && pool.isEmpty() && !black;
                    break;
                case "invalid":
                    if ("black".equals(tabType)) {
                        keep = black;
                    } else {
                        keep = "0".equals(owner) && !black && !pool.isEmpty() && pool.equals(tabType);
                    }
                    break;
                case "all":
                    keep = true;
                    break;
                default:
                    throw new Refusal("列表类型不正确");
            }
            if (keep && !keyword.isEmpty()) {
                keep = text(talent, "name").contains(keyword)
                        || text(talent, "phone").contains(keyword)
                        || or(postName(talent), "").contains(keyword);
            }
            if (keep) {
                rows.add(talent);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "deliverTime")).reversed());
        Map<String, Object> page = Paging.page(rows, request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object row : (List<?>) page.get("list")) {
            list.add(item((JsonObject) row));
        }
        page.put("list", list);
        return page;
    }

    /** One network resume ("talentId"): {"info": {...}, "recordList": [...]}, records newest first. */
    private Object resumeCallDetail(Request request) throws Refusal {
        JsonObject talent = networkTalent(request.param("talentId"));
        Map<String, Object> info = item(talent);
        info.put("idCard", value(talent, "idCard"));
        info.put("currentAddress", value(talent, "currentAddress"));
        info.put("workExperience", value(talent, "workExperience"));
        info.put("createTime", value(talent, "createTime"));

        List<JsonObject> records = store.where("interviewRecords", "talentId", value(talent, "id"));
        records.sort(Comparator.comparing((JsonObject row) -> text(row, "interviewTime")).reversed());
        List<Map<String, Object>> recordList = new ArrayList<>();
        for (JsonObject record : records) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("type", value(record, "interviewType"));
            entry.put("content", value(record, "content"));
            entry.put("userName", userName(value(record, "userId")));
            entry.put("time", value(record, "interviewTime"));
            recordList.add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        data.put("recordList", recordList);
        return data;
    }

    /**
     * Pulls the network resumes of "talentIds" (one parameter per id, or ids joined by "," or
     * ";") out of their pool back to the network open sea: from the out-of-contact pool at any
     * time, from the long-time pool once its date has come, never from the HR-industry pool or
     * the black list. Nothing changes unless every one can go.
     */
    private Object resumeCallOut(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        List<JsonObject> talents = new ArrayList<>();
        for (String value : request.params("talentIds")) {
            for (String id : value.split("[,;]")) {
                if (!id.trim().isEmpty()) {
                    talents.add(networkTalent(id.trim()));
                }
            }
        }
        if (talents.isEmpty()) {
            throw new Refusal("请选择人员");
        }
        String today = LocalDate.now().format(DAY);
        for (JsonObject talent : talents) {
            String name = value(talent, "name");
            String pool = text(talent, "pool");
            if ("Y".equals(text(talent, "black"))) {
                throw new Refusal(name + "已拉入黑名单，不可拉出");
            }
            if (!"0".equals(owner(talent)) || pool.isEmpty()) {
                throw new Refusal(name + "不在无效简历中");
            }
            if ("hrIndustry".equals(pool)) {
                throw new Refusal(name + "已拉入" + ResumeDetailArea.poolName("hrIndustry") + "，不可拉出");
            }
            if ("longTime".equals(pool)) {
                String from = text(talent, "pullOutTime");
                if (today.compareTo(from) < 0) {
                    throw new Refusal(name + "未到可拉出时间（" + from + "）");
                }
            }
        }
        String now = LocalDateTime.now().format(TIME);
        for (JsonObject talent : talents) {
            String poolName = ResumeDetailArea.poolName(text(talent, "pool"));
            String reason = "从" + poolName + "拉回网络公海";

            JsonObject change = new JsonObject();
            change.addProperty("talentId", value(talent, "id"));
            change.addProperty("fromUserId", "0");
            change.addProperty("fromName", poolName);
            change.addProperty("toUserId", "0");
            change.addProperty("toName", "公海");
            change.addProperty("reason", reason);
            change.addProperty("operatorId", value(user, "id"));
            change.addProperty("createTime", now);
            store.insert("resumeChanges", "id", change);

            JsonObject record = new JsonObject();
            record.addProperty("talentId", value(talent, "id"));
            record.addProperty("userId", value(user, "id"));
            record.addProperty("interviewTime", now);
            record.addProperty("interviewType", "拉回网络公海");
            record.addProperty("content", reason);
            store.insert("interviewRecords", "id", record);

            ResumeDetailArea.leavePool(talent, now);
        }
        return null;
    }

    /** A list row in the names ResumeCallModel reads. */
    private Map<String, Object> item(JsonObject talent) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("talentId", Integer.parseInt(value(talent, "id")));
        item.put("name", value(talent, "name"));
        item.put("phone", value(talent, "phone"));
        item.put("sex", value(talent, "sex"));
        item.put("age", age(text(talent, "idCard"), talent));
        item.put("degree", value(talent, "degree"));
        item.put("experience", value(talent, "experience"));
        item.put("postName", postName(talent));
        item.put("deliverTime", value(talent, "deliverTime"));
        item.put("user_id", owner(talent));
        item.put("belongUserName", ResumeDetailArea.belongName(store, talent));
        item.put("outFlag", "Y".equals(text(talent, "black")) ? "N" : "Y");
        item.put("poolReason", "Y".equals(text(talent, "black")) ? value(talent, "blackReason") : value(talent, "poolReason"));
        return item;
    }

    private List<JsonObject> networkTalents() {
        return store.where("talents", "registerType", NETWORK);
    }

    private JsonObject networkTalent(String id) throws Refusal {
        JsonObject talent = id == null ? null : store.find("talents", "id", id.trim());
        if (talent == null || !NETWORK.equals(value(talent, "registerType"))) {
            throw new Refusal("该简历不存在");
        }
        return talent;
    }

    private String postName(JsonObject talent) {
        String postId = value(talent, "deliverPostId");
        JsonObject post = postId == null ? null : store.find("posts", "id", postId);
        return post == null ? null : value(post, "name");
    }

    private String userName(String userId) {
        JsonObject user = userId == null ? null : store.find("users", "id", userId);
        return user == null ? null : value(user, "userName");
    }
}
