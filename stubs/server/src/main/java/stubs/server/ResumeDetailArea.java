// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Store.or;
import static stubs.server.Store.text;
import static stubs.server.Store.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Resume detail: a talent's resume, its owner and pools, its visit records, owner changes,
 * change records, work history and follow-ups; the same for a person of "my people" (registerId
 * is a talent id).
 *
 * <p>Tables (canonical fields):
 * <ul>
 * <li>talents (core; fields added here): idCard, userId (the owner, "0" = none), pool ("" = open
 * sea, longTime, outOfContact, hrIndustry), poolLabelId, poolReason, poolTime, pullOutTime (a
 * longTime talent can be added again from this date), black ("Y"/"N"), blackReason, phoneNote,
 * phoneCheck, checkPhoneFlag, backupPhone(+Note, +Check), sparePhone(+Note), recruitmentChannel,
 * agency, wechat, qq, address, nation, degree, height, weight, school, profession,
 * currentAddress, marryChild, workTypeIds, workTypeNames, autoWorkTypeIds, parentIds (array),
 * moneyFlag, moneyPrice, moneyPriceNum, moneyType, moneyTypeNum, moneyNumber, skName, skCard,
 * skBankCard, skBankName, scoreId, talentPostId, registerType, interviewNote, reportNote,
 * leaveNote, workExperience, createTime, updateTime;</li>
 * <li>resumeExperiences: talentId, companyId, postId, beginTime, endTime ("" while there),
 * leaveReason, userId (recruiter);</li>
 * <li>resumeChanges (owner changes): talentId, fromUserId, fromName, toUserId, toName, reason,
 * operatorId, createTime;</li>
 * <li>visits (new-style visit records): talentId, userId, createTime, answers [{answerId,
 * answerName, answerValue}];</li>
 * <li>interviewRecords (old-style visit records): talentId, userId, interviewTime,
 * interviewType, content;</li>
 * <li>resumeUpdates (change records of a resume): talentId, userId, content, createTime;</li>
 * <li>resumeFollows (follow-ups): talentId, userId, content, createTime;</li>
 * <li>visitLabels (reasons for pulling a talent into a pool): type ("1" outOfContact, "2"
 * longTime, "3" hrIndustry), name, periodDay;</li>
 * <li>waitThings (WorkArea's to-dos; applications added here): type (post_flag, else flag),
 * flag, title, applicantId, talentId, ownerId, status ("wait"), createTime.</li>
 * </ul>
 * The signed-in user is the one SignInArea.currentUser gives.
 */
public final class ResumeDetailArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** The name of the black list, as the app shows and compares it. */
    static final String BLACK = "众腾黑名单";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("resumeDetail", this::resumeDetail);
        server.route("changeResume", this::changeResume);
        server.route("newInterviewRecord", this::newInterviewRecord);
        server.route("interviewRecord", this::interviewRecord);
        server.route("recordUpdate", request -> updates(request.param("talentId"), request));
        server.route("myRecordUpdate", request -> updates(request.param("registerId"), request));
        server.route("resumeExperience", this::resumeExperience);
        server.route("visitLabel", this::visitLabel);
        server.route("changeVisitLabel", this::changeVisitLabel);
        server.route("addBlackList", this::addBlackList);
        server.route("checkPhone", this::checkPhone);
        server.route("resumeToPerson", this::resumeToPerson);
        server.route("applyHandle", this::applyHandle);
        server.route("myPeopleDetail", this::myPeopleDetail);
        server.route("myPeopleDelete", this::myPeopleDelete);
        server.route("myFollowList", this::myFollowList);
        server.route("myFollowAdd", this::myFollowAdd);
    }

    // ---- details ----

    /** The talent's resume: {"info": {...}} in the names ResumeFragmentModel reads. */
    private Object resumeDetail(Request request) throws Refusal {
        JsonObject talent = talent(request.param("talentId"));
        String id = value(talent, "id");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", Integer.parseInt(id));
        info.put("talentId", Integer.parseInt(id));
        info.put("name", value(talent, "name"));
        info.put("sex", value(talent, "sex"));
        info.put("age", age(text(talent, "idCard"), talent));
        info.put("ID_card", value(talent, "idCard"));
        info.put("phone", value(talent, "phone"));
        info.put("phoneNote", value(talent, "phoneNote"));
        info.put("phoneCheck", value(talent, "phoneCheck"));
        info.put("checkPhoneFlag", value(talent, "checkPhoneFlag"));
        info.put("backup_phone", value(talent, "backupPhone"));
        info.put("backupPhoneNote", value(talent, "backupPhoneNote"));
        info.put("backupPhoneCheck", value(talent, "backupPhoneCheck"));
        info.put("sparePhone", value(talent, "sparePhone"));
        info.put("sparePhoneNote", value(talent, "sparePhoneNote"));
        info.put("recruitment_channel", value(talent, "recruitmentChannel"));
        String agency = value(talent, "agency");
        info.put("agency", agency);
        info.put("showAgency", agency);
        info.put("isAgency", agency == null || agency.isEmpty() ? "0" : "1");
        info.put("wechat", value(talent, "wechat"));
        info.put("QQ", value(talent, "qq"));
        info.put("address", value(talent, "address"));
        info.put("nation", value(talent, "nation"));
        info.put("degree", value(talent, "degree"));
        info.put("height", text(talent, "height"));
        info.put("weight", text(talent, "weight"));
        info.put("graduate_school", value(talent, "school"));
        info.put("profession", value(talent, "profession"));
        info.put("current_address", value(talent, "currentAddress"));
        info.put("marry_child", value(talent, "marryChild"));
        info.put("workTypeIds", value(talent, "workTypeIds"));
        info.put("workTypeNames", value(talent, "workTypeNames"));
        info.put("autoWorkTypeIds", value(talent, "autoWorkTypeIds"));
        info.put("autoWorkTypeNames", autoWorkTypeNames(talent));
        info.put("parentIds", parentIds(talent));
        info.put("moneyFlag", value(talent, "moneyFlag"));
        info.put("moneyPrice", value(talent, "moneyPrice"));
        info.put("moneyPriceNum", value(talent, "moneyPriceNum"));
        info.put("moneyType", value(talent, "moneyType"));
        info.put("moneyTypeNum", value(talent, "moneyTypeNum"));
        info.put("moneyNumber", value(talent, "moneyNumber"));
        info.put("backMoneyPrice", join(value(talent, "moneyPriceNum"), value(talent, "moneyPrice")));
        info.put("backMoneyInfo", join(value(talent, "moneyTypeNum"), value(talent, "moneyTypeNum") == null ? null : "元（" + text(talent, "moneyType") + "）"));
        info.put("skName", value(talent, "skName"));
        info.put("skCard", value(talent, "skCard"));
        info.put("skBankCard", value(talent, "skBankCard"));
        info.put("skBankName", value(talent, "skBankName"));
        info.put("scoreId", value(talent, "scoreId"));
        info.put("talentPostId", value(talent, "talentPostId"));
        info.put("user_id", owner(talent));
        info.put("belongUserName", belongName(store, talent));
        info.put("outFlag", "Y".equals(text(talent, "black")) ? "N" : "Y");
        info.put("create_time", value(talent, "createTime"));
        info.put("last_update_time", value(talent, "updateTime"));

        List<JsonObject> jobs = sorted(store.where("resumeExperiences", "talentId", id), "beginTime");
        JsonObject current = null;
        Set<String> postNames = new LinkedHashSet<>();
        for (JsonObject job : jobs) {
            if (current == null && text(job, "endTime").isEmpty()) {
                current = job;
            }
            String post = name("posts", value(job, "postId"));
            if (post != null) {
                postNames.add(post);
            }
        }
        info.put("inPostNum", String.valueOf(jobs.size()));
        info.put("typeNames", String.join("、", postNames));
        info.put("last_interview_time", jobs.isEmpty() ? null : value(jobs.get(0), "beginTime"));
        info.put("customer_post", current == null ? null : name("companies", value(current, "companyId")) + "-" + name("posts", value(current, "postId")));
        info.put("work_status", jobs.isEmpty() ? null : current != null ? "在职" : "离职");
        int visits = store.where("visits", "talentId", id).size() + store.where("interviewRecords", "talentId", id).size();
        info.put("interviewNum", String.valueOf(visits));

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        return data;
    }

    /** A person of my people: {"info": {...}} in the names ResumeFragmentMyModel reads. */
    private Object myPeopleDetail(Request request) throws Refusal {
        JsonObject talent = talent(request.param("registerId"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("registerId", Integer.parseInt(value(talent, "id")));
        info.put("belongUserName", belongName(store, talent));
        info.put("registerType", value(talent, "registerType"));
        info.put("name", value(talent, "name"));
        info.put("sex", value(talent, "sex"));
        int age = age(text(talent, "idCard"), talent);
        info.put("age", age == 0 ? null : String.valueOf(age));
        info.put("IDCard", value(talent, "idCard"));
        info.put("phone", value(talent, "phone"));
        info.put("backupPhone", value(talent, "backupPhone"));
        info.put("sparePhone", value(talent, "sparePhone"));
        info.put("checkPhoneFlag", value(talent, "checkPhoneFlag"));
        info.put("nation", value(talent, "nation"));
        info.put("address", value(talent, "address"));
        info.put("mianShi", value(talent, "interviewNote"));
        info.put("baoDao", value(talent, "reportNote"));
        info.put("liZhi", value(talent, "leaveNote"));
        info.put("workExperience", value(talent, "workExperience"));
        info.put("workTypeIds", value(talent, "workTypeIds"));
        info.put("workTypeNames", value(talent, "workTypeNames"));
        info.put("autoWorkTypeIds", value(talent, "autoWorkTypeIds"));
        info.put("parentIds", parentIds(talent));
        info.put("QQ", value(talent, "qq"));
        info.put("degree", value(talent, "degree"));
        info.put("height", text(talent, "height"));
        info.put("weight", text(talent, "weight"));
        info.put("graduateSchool", value(talent, "school"));
        info.put("profession", value(talent, "profession"));
        info.put("currentAddress", value(talent, "currentAddress"));
        info.put("marryChild", value(talent, "marryChild"));
        info.put("createTime", value(talent, "createTime"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        return data;
    }

    // ---- lists of one talent ----

    private Object changeResume(Request request) throws Refusal {
        String id = value(talent(request.param("talentId")), "id");
        return page(sorted(store.where("resumeChanges", "talentId", id), "createTime"), request, row -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", value(row, "id"));
            item.put("createTime", value(row, "createTime"));
            item.put("fromUserName", value(row, "fromName"));
            item.put("toUserName", value(row, "toName"));
            item.put("reason", value(row, "reason"));
            item.put("operatorName", userName(value(row, "operatorId")));
            item.put("img_path", picture(value(row, "operatorId")));
            return item;
        });
    }

    private Object newInterviewRecord(Request request) throws Refusal {
        String id = value(talent(request.param("talentId")), "id");
        return page(sorted(store.where("visits", "talentId", id), "createTime"), request, row -> {
            String userId = value(row, "userId");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("interviewId", value(row, "id"));
            item.put("userName", userName(userId));
            item.put("img_path", picture(userId));
            item.put("createTime", value(row, "createTime"));
            item.put("departmentName", departmentName(userId));
            JsonElement answers = row.get("answers");
            if (answers instanceof JsonArray && ((JsonArray) answers).size() > 0) {
                JsonObject first = ((JsonArray) answers).get(0).getAsJsonObject();
                item.put("answerName", value(first, "answerName"));
                item.put("answerValue", value(first, "answerValue"));
            }
            return item;
        });
    }

    private Object interviewRecord(Request request) throws Refusal {
        String id = value(talent(request.param("talentId")), "id");
        return page(sorted(store.where("interviewRecords", "talentId", id), "interviewTime"), request, row -> {
            String userId = value(row, "userId");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("user_name", userName(userId));
            item.put("img_path", picture(userId));
            item.put("interview_time", value(row, "interviewTime"));
            item.put("departmentName", departmentName(userId));
            item.put("interview_type", value(row, "interviewType"));
            item.put("interview_content", value(row, "content"));
            return item;
        });
    }

    private Object updates(String talentId, Request request) throws Refusal {
        String id = value(talent(talentId), "id");
        return page(sorted(store.where("resumeUpdates", "talentId", id), "createTime"), request, this::entry);
    }

    private Object myFollowList(Request request) throws Refusal {
        String id = value(talent(request.param("registerId")), "id");
        return page(sorted(store.where("resumeFollows", "talentId", id), "createTime"), request, this::entry);
    }

    private Object resumeExperience(Request request) throws Refusal {
        String id = value(talent(request.param("talentId")), "id");
        return page(sorted(store.where("resumeExperiences", "talentId", id), "beginTime"), request, row -> {
            String end = text(row, "endTime");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", value(row, "id"));
            item.put("begin_time", value(row, "beginTime"));
            item.put("end_time", end.isEmpty() ? "至今" : end);
            item.put("inDays", String.valueOf(days(value(row, "beginTime"), end)));
            item.put("company", name("companies", value(row, "companyId")));
            item.put("leave_reason", value(row, "leaveReason"));
            item.put("belongUserName", userName(value(row, "userId")));
            return item;
        });
    }

    /** A follow-up or change record in the names ResumeChangeMyModel reads. */
    private Map<String, Object> entry(JsonObject row) {
        String userId = value(row, "userId");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", value(row, "id"));
        item.put("userName", userName(userId));
        item.put("img_path", picture(userId));
        item.put("departmentName", departmentName(userId));
        item.put("createTime", value(row, "createTime"));
        item.put("content", value(row, "content"));
        return item;
    }

    // ---- pools, black list, owner ----

    private Object visitLabel(Request request) {
        List<Map<String, Object>> labels = new ArrayList<>();
        for (JsonObject row : store.where("visitLabels", "type", request.param("type", ""))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Integer.parseInt(value(row, "id")));
            item.put("name", value(row, "name"));
            item.put("period_day", or(text(row, "periodDay"), "0"));
            labels.add(item);
        }
        return labels;
    }

    /** Pulls the signed-in user's talents into a pool (longTime, outOfContact, hrIndustry). */
    private Object changeVisitLabel(Request request) throws Refusal {
        JsonObject user = currentUser(request);
        String status = request.param("status", "");
        String type = poolType(status);
        if (type == null) {
            throw new Refusal("拉入类型不正确");
        }
        JsonObject label = store.find("visitLabels", "id", request.param("labelKeyId", ""));
        if (label == null || !type.equals(value(label, "type"))) {
            throw new Refusal("请选择拉入原因");
        }
        String reason = or(request.param("interview_content"), text(label, "name"));
        List<JsonObject> talents = talents(request);
        for (JsonObject talent : talents) {
            requireOwner(talent, user);
        }
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject talent : talents) {
            talent.addProperty("userId", "0");
            talent.addProperty("pool", status);
            talent.addProperty("poolLabelId", value(label, "id"));
            talent.addProperty("poolReason", reason);
            talent.addProperty("poolTime", now.format(TIME));
            int days = Integer.parseInt(or(text(label, "periodDay"), "0"));
            talent.addProperty("pullOutTime", now.toLocalDate().plusDays(days).format(DAY));
            talent.addProperty("updateTime", now.format(TIME));
            change(talent, value(user, "id"), userName(value(user, "id")), "0", poolName(status), reason, user);
            JsonObject record = new JsonObject();
            record.addProperty("talentId", value(talent, "id"));
            record.addProperty("userId", value(user, "id"));
            record.addProperty("interviewTime", now.format(TIME));
            record.addProperty("interviewType", "拉入" + poolName(status));
            record.addProperty("content", reason);
            store.insert("interviewRecords", "id", record);
        }
        return null;
    }

    private Object addBlackList(Request request) throws Refusal {
        JsonObject user = currentUser(request);
        JsonObject talent = talent(request.param("talentId"));
        String reason = request.param("blackReason", "").trim();
        if (reason.isEmpty()) {
            throw new Refusal("拉入理由不能为空");
        }
        if ("Y".equals(text(talent, "black"))) {
            throw new Refusal("该人才已在黑名单中");
        }
        requireOwner(talent, user);
        talent.addProperty("black", "Y");
        talent.addProperty("blackReason", reason);
        talent.addProperty("userId", "0");
        talent.addProperty("updateTime", LocalDateTime.now().format(TIME));
        change(talent, value(user, "id"), userName(value(user, "id")), "0", BLACK, reason, user);
        return null;
    }

    /**
     * A phone number a talent may have: a mobile number, not on the black list and not the number
     * of another user's talent.
     */
    private Object checkPhone(Request request) throws Refusal {
        String phone = request.param("phone", "").replace(" ", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("手机号格式不正确");
        }
        String me = currentUserId(request);
        for (JsonObject talent : store.where("talents", "phone", phone)) {
            if ("Y".equals(text(talent, "black"))) {
                throw new Refusal("该手机号已被拉入黑名单");
            }
            String owner = owner(talent);
            if ("checkAll".equals(request.param("checkFlag")) && !"0".equals(owner) && !owner.equals(me)) {
                throw new Refusal("该手机号已是" + userName(owner) + "的人才");
            }
        }
        return null;
    }

    /**
     * Adds talents without an owner to the signed-in user's talents: from the open sea, from the
     * long-time pool once its date has come (with a reason, or from the add form with a new phone
     * number), from the out-of-contact pool with a new phone number; never from the HR-industry
     * pool or the black list.
     */
    private Object resumeToPerson(Request request) throws Refusal {
        JsonObject user = currentUser(request);
        String phone = request.param("phone", "").replace(" ", "");
        String opReason = request.param("opReason", "").trim();
        List<JsonObject> talents = talents(request);
        String today = LocalDate.now().format(DAY);
        for (JsonObject talent : talents) {
            String owner = owner(talent);
            if (owner.equals(value(user, "id"))) {
                throw new Refusal(value(talent, "name") + "已是您的人才");
            }
            if (!"0".equals(owner)) {
                throw new Refusal(value(talent, "name") + "已有所属人，请申请变更所属人");
            }
            if ("Y".equals(text(talent, "black"))) {
                throw new Refusal(value(talent, "name") + "已被拉入黑名单");
            }
            String pool = text(talent, "pool");
            if ("hrIndustry".equals(pool)) {
                throw new Refusal(value(talent, "name") + "已拉入" + poolName("hrIndustry") + "，不可拉出");
            }
            if ("outOfContact".equals(pool) && phone.isEmpty()) {
                throw new Refusal("请先完善" + value(talent, "name") + "的手机号");
            }
            if ("longTime".equals(pool)) {
                String from = text(talent, "pullOutTime");
                if (today.compareTo(from) < 0) {
                    throw new Refusal(value(talent, "name") + "未到可拉出时间（" + from + "）");
                }
                if (opReason.isEmpty() && phone.isEmpty()) {
                    throw new Refusal("请输入拉出理由");
                }
            }
        }
        String now = LocalDateTime.now().format(TIME);
        for (JsonObject talent : talents) {
            String pool = text(talent, "pool");
            String reason;
            if ("outOfContact".equals(pool) || "longTime".equals(pool) && opReason.isEmpty()) {
                talent.addProperty("phone", phone);
                talent.addProperty("phoneCheck", "");
                reason = "完善手机号" + phone + "，从" + poolName(pool) + "拉出";
            } else if ("longTime".equals(pool)) {
                reason = opReason;
            } else {
                reason = "从" + poolName(pool) + "添加到我的人才";
            }
            change(talent, "0", poolName(pool), value(user, "id"), userName(value(user, "id")), reason, user);
            talent.addProperty("userId", value(user, "id"));
            leavePool(talent, now);
        }
        return null;
    }

    /**
     * Files the signed-in user's applications for the talents, waiting for approval as to-dos
     * (waitThings): flag change_suoshuren to become their owner, change_project_status with the
     * new status in post_flag (baodao, lizhi, ...), apply_interview for an interview.
     */
    private Object applyHandle(Request request) throws Refusal {
        JsonObject user = currentUser(request);
        String userId = value(user, "id");
        String flag = request.param("flag", "");
        if (flag.isEmpty()) {
            throw new Refusal("申请类型不能为空");
        }
        String type = request.param("post_flag", flag);
        if ("apply_interview".equals(flag)) {
            // An interview application names enrolments, not talents (EnrolmentArea).
            return EnrolmentArea.applyInterview(store, request, user);
        }
        List<JsonObject> talents = talents(request);
        for (JsonObject talent : talents) {
            if ("change_suoshuren".equals(flag)) {
                String owner = owner(talent);
                if (owner.equals(userId)) {
                    throw new Refusal(value(talent, "name") + "已是您的人才");
                }
                if ("0".equals(owner)) {
                    throw new Refusal(value(talent, "name") + "暂无所属人，可直接添加到我的人才");
                }
            }
            for (JsonObject wait : store.where("waitThings", "talentId", value(talent, "id"))) {
                if (type.equals(value(wait, "type")) && userId.equals(value(wait, "applicantId"))
                        && "wait".equals(text(wait, "status"))) {
                    throw new Refusal(value(talent, "name") + "已申请，请等待审核");
                }
            }
        }
        String now = LocalDateTime.now().format(TIME);
        for (JsonObject talent : talents) {
            JsonObject wait = new JsonObject();
            wait.addProperty("type", type);
            wait.addProperty("flag", flag);
            wait.addProperty("title", value(talent, "name") + "的" + applyName(type) + "申请");
            wait.addProperty("applicantId", userId);
            wait.addProperty("talentId", value(talent, "id"));
            wait.addProperty("ownerId", owner(talent));
            wait.addProperty("status", "wait");
            wait.addProperty("createTime", now);
            store.insert("waitThings", "id", wait);
        }
        return null;
    }

    private static String applyName(String type) {
        switch (type) {
            case "change_suoshuren":
                return "所属人变更";
            case "apply_interview":
                return "面试";
            case "baodao":
                return "报到";
            case "lizhi":
                return "离职";
            default:
                return type;
        }
    }

    // ---- my people ----

    private Object myPeopleDelete(Request request) throws Refusal {
        JsonObject user = currentUser(request);
        JsonObject talent = talent(request.param("registerId"));
        if (!owner(talent).equals(value(user, "id"))) {
            throw new Refusal("所属人非登录用户，无法删除");
        }
        String id = value(talent, "id");
        store.delete("talents", "id", id);
        store.delete("resumeFollows", "talentId", id);
        return null;
    }

    private Object myFollowAdd(Request request) throws Refusal {
        JsonObject user = currentUser(request);
        JsonObject talent = talent(request.param("registerId"));
        String content = request.param("interviewContent", "").trim();
        if (content.isEmpty()) {
            throw new Refusal("跟进内容不能为空");
        }
        JsonObject follow = new JsonObject();
        follow.addProperty("talentId", value(talent, "id"));
        follow.addProperty("userId", value(user, "id"));
        follow.addProperty("content", content);
        follow.addProperty("createTime", LocalDateTime.now().format(TIME));
        store.insert("resumeFollows", "id", follow);
        return null;
    }

    // ---- helpers ----

    /** The signed-in user, as SignInArea knows it. */
    private JsonObject currentUser(Request request) throws Refusal {
        return SignInArea.currentUser(store, request);
    }

    /** The signed-in user's id, or "" when nobody is signed in. */
    private String currentUserId(Request request) {
        try {
            return value(currentUser(request), "id");
        } catch (Refusal nobody) {
            return "";
        }
    }

    private JsonObject talent(String id) throws Refusal {
        JsonObject talent = id == null ? null : store.find("talents", "id", id.trim());
        if (talent == null) {
            throw new Refusal("该人才不存在");
        }
        return talent;
    }

    /** The talents of "talentIds": one parameter per id, or ids joined by "," or ";". */
    private List<JsonObject> talents(Request request) throws Refusal {
        List<JsonObject> talents = new ArrayList<>();
        for (String value : request.params("talentIds")) {
            for (String id : value.split("[,;]")) {
                if (!id.trim().isEmpty()) {
                    talents.add(talent(id));
                }
            }
        }
        if (talents.isEmpty()) {
            throw new Refusal("请选择人才");
        }
        return talents;
    }

    private void requireOwner(JsonObject talent, JsonObject user) throws Refusal {
        if (!owner(talent).equals(value(user, "id"))) {
            throw new Refusal("所属人非登录用户，无法操作");
        }
    }

    /** Records an owner change of the talent. */
    private void change(JsonObject talent, String fromId, String fromName, String toId, String toName, String reason, JsonObject operator) {
        JsonObject change = new JsonObject();
        change.addProperty("talentId", value(talent, "id"));
        change.addProperty("fromUserId", fromId);
        change.addProperty("fromName", fromName);
        change.addProperty("toUserId", toId);
        change.addProperty("toName", toName);
        change.addProperty("reason", reason);
        change.addProperty("operatorId", value(operator, "id"));
        change.addProperty("createTime", LocalDateTime.now().format(TIME));
        store.insert("resumeChanges", "id", change);
    }

    /** The talent's owner: its userId, "0" when it has none (the other talent areas read it from here). */
    static String owner(JsonObject talent) {
        return or(text(talent, "userId"), "0");
    }

    /** The owner's name, or for a talent without one the pool it is in (ResumeCallArea shows it too). */
    static String belongName(Store store, JsonObject talent) {
        if ("Y".equals(text(talent, "black"))) {
            return BLACK;
        }
        String owner = owner(talent);
        if ("0".equals(owner)) {
            return poolName(text(talent, "pool"));
        }
        JsonObject user = store.find("users", "id", owner);
        return user == null ? null : value(user, "userName");
    }

    /** The name the app shows and sends for a pool (the other areas read it from here). */
    /** Takes the talent out of its pool, with the pool's reason and times. */
    static void leavePool(JsonObject talent, String now) {
        talent.addProperty("pool", "");
        talent.remove("poolLabelId");
        talent.remove("poolReason");
        talent.remove("poolTime");
        talent.remove("pullOutTime");
        talent.addProperty("updateTime", now);
    }

    static String poolName(String pool) {
        switch (pool) {
            case "longTime":
                return "长期不找工作";
            case "outOfContact":
                return "失联";
            case "hrIndustry":
                return "同行中介";
            default:
                return "公海";
        }
    }

    /** The visit-label type of a pool. */
    private static String poolType(String pool) {
        switch (pool) {
            case "outOfContact":
                return "1";
            case "longTime":
                return "2";
            case "hrIndustry":
                return "3";
            default:
                return null;
        }
    }

    /**
     * The age from the birth date in an 18-digit ID card number, else the talent's age field (the
     * enrolment and call-centre areas show it too).
     */
    static int age(String card, JsonObject talent) {
        if (card != null && card.length() == 18) {
            try {
                LocalDate birth = LocalDate.parse(card.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
                return (int) ChronoUnit.YEARS.between(birth, LocalDate.now());
            } catch (DateTimeParseException e) {
                // not a date: fall back to the field
            }
        }
        try {
            return Integer.parseInt(or(text(talent, "age"), "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Days from begin to end (today when empty), both "yyyy-MM-dd". */
    private static long days(String begin, String end) {
        try {
            LocalDate from = LocalDate.parse(begin.substring(0, 10), DAY);
            LocalDate to = end == null || end.isEmpty() ? LocalDate.now() : LocalDate.parse(end.substring(0, 10), DAY);
            return Math.max(0, ChronoUnit.DAYS.between(from, to));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static List<String> parentIds(JsonObject talent) {
        List<String> ids = new ArrayList<>();
        JsonElement element = talent.get("parentIds");
        if (element instanceof JsonArray) {
            for (JsonElement id : (JsonArray) element) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** The names of the skills in autoWorkTypeIds, taken from workTypeIds/workTypeNames. */
    private static String autoWorkTypeNames(JsonObject talent) {
        String[] ids = text(talent, "workTypeIds").split(";");
        String[] names = text(talent, "workTypeNames").split(";");
        List<String> auto = new ArrayList<>();
        for (String autoId : text(talent, "autoWorkTypeIds").split(";")) {
            for (int i = 0; i < ids.length && i < names.length; i++) {
                if (!autoId.isEmpty() && autoId.equals(ids[i])) {
                    auto.add(names[i]);
                }
            }
        }
        return String.join(";", auto);
    }

    private String userName(String userId) {
        JsonObject user = userId == null ? null : store.find("users", "id", userId);
        return user == null ? null : value(user, "userName");
    }

    private String picture(String userId) {
        JsonObject user = userId == null ? null : store.find("users", "id", userId);
        String picture = user == null ? null : value(user, "imgPath");
        return picture == null || picture.isEmpty() ? "pictures/user" + userId + ".png" : picture;
    }

    private String departmentName(String userId) {
        JsonObject user = userId == null ? null : store.find("users", "id", userId);
        return user == null ? null : name("departments", value(user, "departmentId"));
    }

    private String name(String table, String id) {
        JsonObject row = id == null ? null : store.find(table, "id", id);
        return row == null ? null : value(row, "name");
    }

    /** Newest first by the field, then by id. */
    private static List<JsonObject> sorted(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, field))
                .thenComparing(row -> number(value(row, "id"))).reversed());
        return rows;
    }

    private static long number(String id) {
        try {
            return Long.parseLong(id);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Object page(List<JsonObject> rows, Request request, Function<JsonObject, Map<String, Object>> map) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject row : rows) {
            items.add(map.apply(row));
        }
        return Paging.page(items, request);
    }

    private static String join(String first, String second) {
        return first == null || first.isEmpty() ? null : first + or(second, "");
    }
}
