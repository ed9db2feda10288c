// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.ResumeDetailArea.age;
import static stubs.server.Store.or;
import static stubs.server.Store.strings;
import static stubs.server.Store.text;
import static stubs.server.Store.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Enrolment records and interviews: the adviser's enrolment records and changes, a post's
 * enrolments for its minister (interview results, sign-in, history), an enrolment's detail, the
 * interview applications and the handling of to-dos, the people on posts by work status, reports
 * on visit answers and the receivers of a notice. Recalling people is MyTalentArea's.
 *
 * <p>Tables (canonical fields):
 * <ul>
 * <li>enrolments (JobArea's: postId, talentId, userId (who enrolled the talent), source, remark,
 * createTime or post management's date; status, the talent's stage on the post as MyTalentArea and
 * PostManageArea keep it: 待面试 (also when missing), 待体检, 待入职, 在职中, 费用到期, 已离职, 已取消,
 * 已召回, and here also 面试未通过 and 待确认 (waiting for the adviser's confirmation); fields added
 * here): reason, signStatus ("1" signed in at the interview), interviewDate, approveTime,
 * approverId, entryTime, leaveTime, agency (the recommending agency), patternName, patternMoney,
 * personMoney, patternContent, patternNote (its terms), networkTalentId with name, sex, phone,
 * idCard (an online applicant, talentId "": MyTalentArea's networkData row, whose talentId is set
 * once the applicant is added as a talent). The app's status codes of a stage:
 * "0" 待面试, "1" 待体检/待入职, "2" 面试未通过, "3" 在职中/费用到期/已离职, "4" 已取消/已召回, "5" 待确认.
 * A stage change moves the talent's workStatus along.</li>
 * <li>waitThings (WorkArea's to-dos; an interview application: type and flag "apply_interview",
 * relationId the enrolment id; when handled: status "done", result "1" yes / "2" no /
 * "3" cancelled, handlerId, handleTime, backReason, time);</li>
 * <li>visitReports: answerId, answerName, reason, userId, createTime;</li>
 * <li>noticeReads: noticeId, userId, readTime (WorkArea's notices);</li>
 * <li>core users, departments, companies, posts (jobCategory, salary, salaryUnit, allMoney,
 * healthExamine, managerIds), talents (idCard, sex, degree, agency, userId, pool,
 * pullOutTime, black, workStatus, sk* payee fields), resumeExperiences and resumeChanges of
 * ResumeDetailArea.</li>
 * </ul>
 */
public final class EnrolmentArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The stages of a talent on a post that the people lists show. */
    private static final List<String> WORK_STATUSES = Arrays.asList("待面试", "待体检", "待入职", "在职中", "费用到期");
    private static final String[] MONEY_FIELDS = {"moneyFlag", "moneyPrice", "moneyPriceNum", "moneyType", "moneyTypeNum", "moneyNumber"};

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("adviserList", this::adviserList);
        server.route("adviserManager", this::adviserManager);
        server.route("ministerAndHistory", this::ministerAndHistory);
        server.route("ministerManager", this::ministerManager);
        server.route("ministerRecordState", this::ministerRecordState);
        server.route("reportPerson", this::reportPerson);
        server.route("handleApply", this::handleApply);
        server.route("saveReport", this::saveReport);
        server.route("peopleManager", this::peopleManager);
        server.route("receptionList", this::receptionList);
    }

    // ---- the adviser's records ----

    /**
     * The signed-in adviser's enrolments, newest first: of one status, work type (fromType "3"
     * temporary, "0" the others, "" all), sex, enrolment dates and keyword.
     */
    private Object adviserList(Request request) throws Refusal {
        String userId = value(currentUser(request), "id");
        String status = request.param("status", "");
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.where("enrolments", "userId", userId)) {
                if (!status.isEmpty() && !status.equals(status(row))) {
                    continue;
                }
                if (!within(created(row), request.param("startDate", ""), request.param("endDate", ""))) {
                    continue;
                }
                if (passes(row, request)) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing(EnrolmentArea::created).reversed());
            return page(rows, request, this::adviserRow);
        }
    }

    private Map<String, Object> adviserRow(JsonObject row) {
        JsonObject talent = talentOf(row);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("enrollId", value(row, "id"));
        out.put("talentName", talentName(row, talent));
        out.put("talentPhone", talentPhone(row, talent));
        out.put("talentIdcard", talentCard(row, talent));
        out.put("sex", talentSex(row, talent));
        out.put("age", String.valueOf(age(talentCard(row, talent), talent)));
        out.put("customerPost", postInfo(row));
        out.put("unitPrice", unitPrice(post(row)));
        out.put("belongUserName", userName(value(row, "userId")));
        out.put("createTime", created(row));
        out.put("status", status(row));
        out.put("statusNote", statusName(status(row)));
        return out;
    }

    /**
     * The adviser changes an enrolment: "4" cancels it (enrolled, passed or waiting), "3" puts the
     * talent at work (after a passed interview), "0" confirms one waiting for confirmation once the
     * talent may go (else code "2" with enrollInfo telling what stands in the way).
     */
    private Object adviserManager(Request request) throws Refusal {
        JsonObject user = currentUser(request);
        String target = request.param("status", "");
        synchronized (store) {
            JsonObject row = enrolment(request.param("enrollId", ""));
            String now = LocalDateTime.now().format(TIME);
            switch (target) {
                case "4":
                    if (!Arrays.asList("0", "1", "5").contains(status(row))) {
                        throw new Refusal("当前状态不可取消报名");
                    }
                    setStage(row, "已取消");
                    row.addProperty("approveTime", now);
                    closeApplications(value(row, "id"), "3", user, "取消报名");
                    return null;
                case "3":
                    if (!"1".equals(status(row))) {
                        throw new Refusal("面试通过后才能确认入职");
                    }
                    setStage(row, "在职中");
                    row.addProperty("entryTime", LocalDate.now().toString());
                    return null;
                case "0":
                    if (!"5".equals(status(row))) {
                        throw new Refusal("该报名无需确认");
                    }
                    Object hold = hold(row, user);
                    if (hold != null) {
                        return hold;
                    }
                    setStage(row, "待面试");
                    return null;
                default:
                    throw new Refusal("操作类型不正确");
            }
        }
    }

    /**
     * What keeps the talent of an enrolment from going on, as the code "2" answer with enrollInfo,
     * or null when nothing does.
     */
    private Object hold(JsonObject row, JsonObject user) throws Refusal {
        JsonObject talent = talentOf(row);
        String me = value(user, "id");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("talentId", talent == null ? "" : value(talent, "id"));
        info.put("talentName", talentName(row, talent));
        info.put("talentPhone", talentPhone(row, talent));
        info.put("talentIdcard", talentCard(row, talent));
        info.put("nowUserId", me);
        info.put("newBelongUserName", value(user, "userName"));
        if (talent == null) {
            return holdAnswer("add", "该人员为网申人员，请先添加为人才", info);
        }
        String name = value(talent, "name");
        if ("Y".equals(text(talent, "black"))) {
            return holdAnswer("black", name + "已被拉入黑名单", info);
        }
        String owner = or(text(talent, "userId"), "0");
        if ("0".equals(owner)) {
            String pool = text(talent, "pool");
            switch (pool) {
                case "outOfContact":
                    return holdAnswer("outOfContact", name + "已失联，请完善手机号后拉出到我的人才", info);
                case "longTime":
                    String from = text(talent, "pullOutTime");
                    if (LocalDate.now().toString().compareTo(from) < 0) {
                        throw new Refusal(name + "在长期不找工作库，未到可拉出时间（" + from + "）");
                    }
                    return holdAnswer("longTimeY", name + "在长期不找工作库，请填写拉出理由后拉出到我的人才", info);
                case "hrIndustry":
                    throw new Refusal(name + "已拉入" + ResumeDetailArea.poolName("hrIndustry") + "，不可报名");
                default:
                    return holdAnswer("openSea", name + "在公海，请先添加到我的人才", info);
            }
        }
        if (!owner.equals(me)) {
            return holdAnswer("talentBelong", name + "属于" + userName(owner) + "，请先申请变更所属人", info);
        }
        String workStatus = or(text(talent, "workStatus"), "求职中");
        if ("在职中".equals(workStatus) || "费用到期".equals(workStatus)) {
            return holdAnswer("inPostIng", name + "当前" + workStatus + "，请先申请离职", info);
        }
        if ("待面试".equals(workStatus) || "待体检".equals(workStatus) || "待入职".equals(workStatus)) {
            return holdAnswer("inPostGo", name + "当前" + workStatus + "，请先召回", info);
        }
        return null;
    }

    private static Raw holdAnswer(String opFlag, String msg, Map<String, Object> info) {
        info.put("opFlag", opFlag);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", "2");
        body.put("msg", msg);
        body.put("enrollInfo", info);
        return Raw.json(body);
    }

    // ---- the minister's records ----

    /**
     * A post's enrolments (all posts the signed-in user manages when none is sent): fromFlag
     * "approve" those enrolled and waiting for the interview (of one sign-in status, unless
     * temporary), "history" the handled ones (historyStatus "1" passed, "2" failed, "3" cancelled,
     * "" all); with the sex, person type, dates and keyword sent.
     */
    private Object ministerAndHistory(Request request) throws Refusal {
        String postId = request.param("postId", "");
        boolean history = "history".equals(request.param("fromFlag"));
        boolean temporary = "3".equals(request.param("fromType"));
        String signStatus = request.param("signStatus", "");
        String historyStatus = request.param("historyStatus", "");
        List<String> managed = postId.isEmpty() ? managedPosts(request) : null;
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("enrolments")) {
                if (!postId.isEmpty() ? !postId.equals(value(row, "postId")) : !managed.contains(value(row, "postId"))) {
                    continue;
                }
                String status = status(row);
                if (history) {
                    if (!historyStatuses(historyStatus).contains(status)) {
                        continue;
                    }
                    if (!within(created(row), request.param("startDate", ""), request.param("endDate", ""))) {
                        continue;
                    }
                } else {
                    if (!"0".equals(status)) {
                        continue;
                    }
                    if (!temporary && !signStatus.isEmpty() && !signStatus.equals(or(text(row, "signStatus"), "0"))) {
                        continue;
                    }
                    boolean dated = temporary
                            ? within(created(row), request.param("startDate", ""), request.param("endDate", ""))
                            : within(value(row, "interviewDate"), request.param("startInterviewDate", ""), request.param("endInterviewDate", ""));
                    if (!dated) {
                        continue;
                    }
                }
                if (passes(row, request)) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> history ? text(row, "approveTime") : created(row)).reversed());
            return page(rows, request, this::ministerRow);
        }
    }

    private static List<String> historyStatuses(String historyStatus) {
        switch (historyStatus) {
            case "1":
                return Arrays.asList("1");
            case "2":
                return Arrays.asList("2");
            case "3":
                return Arrays.asList("4");
            default:
                return Arrays.asList("1", "2", "3", "4");
        }
    }

    private Map<String, Object> ministerRow(JsonObject row) {
        Map<String, Object> out = adviserRow(row);
        out.remove("customerPost");
        String agency = agency(row);
        JsonObject enroller = store.find("users", "id", text(row, "userId"));
        out.put("isAgency", agency.isEmpty() ? "0" : "1");
        out.put("agency", agency);
        out.put("belongUserPhone", enroller == null ? "" : value(enroller, "phone"));
        out.put("interviewDate", text(row, "interviewDate"));
        out.put("signStatus", or(text(row, "signStatus"), "0"));
        out.put("approveTime", text(row, "approveTime"));
        return out;
    }

    /**
     * The minister's result for enrolments waiting for their interview (enrollIds ";"-joined):
     * "1" passed, "2" failed (with the reason), "4" interview cancelled.
     */
    private Object ministerManager(Request request) throws Refusal {
        JsonObject user = currentUser(request);
        String target = request.param("status", "");
        String reason = request.param("reason", "").trim();
        if (!Arrays.asList("1", "2", "4").contains(target)) {
            throw new Refusal("操作类型不正确");
        }
        if ("2".equals(target) && reason.isEmpty()) {
            throw new Refusal("请填写面试不合格原因");
        }
        synchronized (store) {
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids(request.params("enrollIds"))) {
                JsonObject row = enrolment(id);
                if (!"0".equals(status(row))) {
                    throw new Refusal(talentName(row, talentOf(row)) + "的报名已处理");
                }
                rows.add(row);
            }
            if (rows.isEmpty()) {
                throw new Refusal("请选择操作人员");
            }
            String now = LocalDateTime.now().format(TIME);
            for (JsonObject row : rows) {
                setStage(row, "1".equals(target) ? passed(row) : "2".equals(target) ? "面试未通过" : "已取消");
                row.addProperty("reason", "2".equals(target) ? reason : "");
                row.addProperty("approveTime", now);
                row.addProperty("approverId", value(user, "id"));
                closeApplications(value(row, "id"), "4".equals(target) ? "3" : target, user, reason);
            }
            return null;
        }
    }

    /** Marks a talent waiting for the interview signed in ("1") or not ("0"). */
    private Object ministerRecordState(Request request) throws Refusal {
        String signStatus = request.param("signStatus", "");
        if (!"0".equals(signStatus) && !"1".equals(signStatus)) {
            throw new Refusal("签到状态不正确");
        }
        synchronized (store) {
            JsonObject row = enrolment(request.param("enrollId", ""));
            if (!"0".equals(status(row))) {
                throw new Refusal("该报名已处理");
            }
            row.addProperty("signStatus", signStatus);
            return null;
        }
    }

    // ---- detail ----

    /** One enrolment: the post, who enrolled the talent, the agency's terms, state and details. */
    private Object reportPerson(Request request) throws Refusal {
        synchronized (store) {
            JsonObject row = enrolment(request.param("enrollId", ""));
            JsonObject talent = talentOf(row);
            JsonObject enroller = store.find("users", "id", text(row, "userId"));
            String agency = agency(row);
            String status = status(row);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("postInfo", postInfo(row));
            data.put("createTime", created(row));
            data.put("belongUserName", enroller == null ? "" : value(enroller, "userName"));
            data.put("belongUserPhone", enroller == null ? "" : value(enroller, "phone"));
            data.put("isAgency", agency.isEmpty() ? "0" : "1");
            data.put("agency", agency);
            for (String field : new String[]{"patternName", "patternMoney", "personMoney", "patternContent", "patternNote"}) {
                data.put(field, text(row, field));
            }
            data.put("status", status);
            data.put("statusName", statusName(status));
            data.put("interviewDate", text(row, "interviewDate"));
            data.put("reason", text(row, "reason"));
            data.put("networkTalentId", text(row, "networkTalentId"));
            String card = talentCard(row, talent);
            List<Map<String, Object>> settings = new ArrayList<>();
            settings.add(setting("姓名", talentName(row, talent)));
            settings.add(setting("手机号", talentPhone(row, talent)));
            settings.add(setting("身份证号", card));
            settings.add(setting("性别", talentSex(row, talent)));
            settings.add(setting("年龄", age(card, talent) + "岁"));
            settings.add(setting("学历", text(talent, "degree")));
            settings.add(setting("报名备注", text(row, "remark")));
            data.put("settings", settings);
            return data;
        }
    }

    private static Map<String, Object> setting(String title, String value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", title);
        out.put("optionValue", value);
        out.put("type", "1");
        return out;
    }

    // ---- applying, handling ----

    /**
     * Files the signed-in user's interview applications for enrolments waiting for their
     * interview (the ids sent as talentIds are enrolment ids), as to-dos for the post's manager.
     * Called by ResumeDetailArea's applyHandle for flag "apply_interview".
     */
    static Object applyInterview(Store store, Request request, JsonObject user) throws Refusal {
        synchronized (store) {
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids(request.params("talentIds"))) {
                JsonObject row = store.find("enrolments", "id", id);
                if (row == null) {
                    throw new Refusal("报名记录不存在");
                }
                String name = talentName(row, store.find("talents", "id", text(row, "talentId")));
                if (!"0".equals(status(row))) {
                    throw new Refusal(name + "不是已报名状态，不能申请处理面试");
                }
                for (JsonObject wait : store.where("waitThings", "relationId", id)) {
                    if ("apply_interview".equals(text(wait, "type")) && "wait".equals(text(wait, "status"))) {
                        throw new Refusal(name + "已申请，请等待处理");
                    }
                }
                rows.add(row);
            }
            if (rows.isEmpty()) {
                throw new Refusal("请选择要处理的数据");
            }
            String now = LocalDateTime.now().format(TIME);
            for (JsonObject row : rows) {
                JsonObject post = store.find("posts", "id", text(row, "postId"));
                List<String> managers = strings(post == null ? null : post.get("managerIds"));
                JsonObject talent = store.find("talents", "id", text(row, "talentId"));
                JsonObject wait = new JsonObject();
                wait.addProperty("type", "apply_interview");
                wait.addProperty("flag", "apply_interview");
                wait.addProperty("title", talentName(row, talent) + "的面试申请");
                wait.addProperty("applicantId", value(user, "id"));
                wait.addProperty("talentId", text(row, "talentId"));
                wait.addProperty("postId", text(row, "postId"));
                wait.addProperty("relationId", value(row, "id"));
                wait.addProperty("ownerId", managers.isEmpty() ? "" : managers.get(0));
                wait.addProperty("status", "wait");
                wait.addProperty("createTime", now);
                store.insert("waitThings", "id", wait);
            }
            return null;
        }
    }

    /**
     * Handles pending to-dos (ids): opinion "yes", "no" (with back_reason) or "cancel". An
     * interview application passes, fails or cancels its enrolment; an agreed owner change gives
     * the talent to the applicant; an agreed entry (baodao) or leave (lizhi) starts or ends the
     * talent's work on the post at the date sent (time); an agreed fee change puts the new terms
     * on the enrolment and the payee on the talent.
     */
    private Object handleApply(Request request) throws Refusal {
        JsonObject user = currentUser(request);
        String opinion = request.param("opinion", "");
        String backReason = request.param("back_reason", "").trim();
        String time = request.param("time", "");
        if (!Arrays.asList("yes", "no", "cancel").contains(opinion)) {
            throw new Refusal("处理意见不正确");
        }
        if ("no".equals(opinion) && backReason.isEmpty()) {
            throw new Refusal("请填写原因");
        }
        String result = "yes".equals(opinion) ? "1" : "no".equals(opinion) ? "2" : "3";
        synchronized (store) {
            List<JsonObject> waits = new ArrayList<>();
            for (String id : ids(request.params("ids"))) {
                JsonObject wait = store.find("waitThings", "id", id);
                if (wait == null) {
                    throw new Refusal("该申请不存在");
                }
                if (!"wait".equals(text(wait, "status"))) {
                    throw new Refusal(or(text(wait, "title"), "该申请") + "已处理");
                }
                if ("apply_interview".equals(type(wait))) {
                    JsonObject row = store.find("enrolments", "id", text(wait, "relationId"));
                    if (row == null || !"0".equals(status(row))) {
                        throw new Refusal(or(text(wait, "title"), "该申请") + "的报名已处理");
                    }
                }
                waits.add(wait);
            }
            if (waits.isEmpty()) {
                throw new Refusal("请选择要处理的数据");
            }
            String now = LocalDateTime.now().format(TIME);
            String day = time.isEmpty() ? LocalDate.now().toString() : time;
            for (JsonObject wait : waits) {
                String type = type(wait);
                if ("apply_interview".equals(type)) {
                    JsonObject row = store.find("enrolments", "id", value(wait, "relationId"));
                    setStage(row, "1".equals(result) ? passed(row) : "2".equals(result) ? "面试未通过" : "已取消");
                    row.addProperty("reason", backReason);
                    row.addProperty("approveTime", now);
                    row.addProperty("approverId", value(user, "id"));
                } else if ("1".equals(result)) {
                    agree(wait, type, day, user, now);
                }
                done(wait, result, user, backReason, time, now);
            }
            return null;
        }
    }

    /** What an agreed application other than an interview changes. */
    private void agree(JsonObject wait, String type, String day, JsonObject user, String now) {
        JsonObject talent = store.find("talents", "id", text(wait, "talentId"));
        if (talent == null) {
            return;
        }
        String talentId = value(talent, "id");
        String postId = text(wait, "postId");
        switch (type) {
            case "change_suoshuren":
                String from = or(text(talent, "userId"), "0");
                String to = text(wait, "applicantId");
                JsonObject change = new JsonObject();
                change.addProperty("talentId", talentId);
                change.addProperty("fromUserId", from);
                change.addProperty("fromName", userName(from));
                change.addProperty("toUserId", to);
                change.addProperty("toName", userName(to));
                change.addProperty("reason", "所属人变更申请已同意");
                change.addProperty("operatorId", value(user, "id"));
                change.addProperty("createTime", now);
                store.insert("resumeChanges", "id", change);
                talent.addProperty("userId", to);
                break;
            case "baodao":
                for (JsonObject row : store.where("enrolments", "talentId", talentId)) {
                    if (postId.equals(value(row, "postId")) && "1".equals(status(row))) {
                        setStage(row, "在职中");
                        row.addProperty("entryTime", day);
                    }
                }
                JsonObject post = store.find("posts", "id", postId);
                JsonObject job = new JsonObject();
                job.addProperty("talentId", talentId);
                job.addProperty("companyId", post == null ? "" : text(post, "companyId"));
                job.addProperty("postId", postId);
                job.addProperty("beginTime", day);
                job.addProperty("endTime", "");
                job.addProperty("userId", text(wait, "applicantId"));
                store.insert("resumeExperiences", "id", job);
                break;
            case "lizhi":
                for (JsonObject job2 : store.where("resumeExperiences", "talentId", talentId)) {
                    if (text(job2, "endTime").isEmpty() && (postId.isEmpty() || postId.equals(value(job2, "postId")))) {
                        job2.addProperty("endTime", day);
                    }
                }
                for (JsonObject row : store.where("enrolments", "talentId", talentId)) {
                    String stage = stage(row);
                    if ((postId.isEmpty() || postId.equals(value(row, "postId"))) && ("在职中".equals(stage) || "费用到期".equals(stage))) {
                        setStage(row, "已离职");
                        row.addProperty("leaveTime", day);
                    }
                }
                break;
            case "change_money_info":
                JsonObject enrolment = store.find("enrolments", "id", text(wait, "enrolmentId"));
                if (enrolment != null) {
                    for (String field : MONEY_FIELDS) {
                        enrolment.addProperty(field, text(wait, field));
                    }
                }
                for (String field : new String[]{"skName", "skBankCard", "skBankName"}) {
                    if (wait.has(field)) {
                        talent.addProperty(field, text(wait, field));
                    }
                }
                break;
            default:
                break;
        }
        talent.addProperty("updateTime", now);
    }

    /** Closes the pending interview applications of an enrolment handled elsewhere. */
    private void closeApplications(String enrollId, String result, JsonObject user, String reason) {
        String now = LocalDateTime.now().format(TIME);
        for (JsonObject wait : store.where("waitThings", "relationId", enrollId)) {
            if ("apply_interview".equals(type(wait)) && "wait".equals(text(wait, "status"))) {
                done(wait, result, user, reason, "", now);
            }
        }
    }

    private static void done(JsonObject wait, String result, JsonObject user, String reason, String time, String now) {
        wait.addProperty("status", "done");
        wait.addProperty("result", result);
        wait.addProperty("handlerId", value(user, "id"));
        wait.addProperty("handleTime", now);
        wait.addProperty("backReason", reason);
        wait.addProperty("time", time);
    }

    private static String type(JsonObject wait) {
        return or(text(wait, "type"), text(wait, "flag"));
    }

    // ---- reports on visit answers ----

    /** Files the signed-in user's report on an answer of a visit record, with the reason. */
    private Object saveReport(Request request) throws Refusal {
        JsonObject user = currentUser(request);
        String answerId = request.param("answerId", "");
        String reason = request.param("reason", "").trim();
        if (reason.isEmpty()) {
            throw new Refusal("请填写举报原因");
        }
        synchronized (store) {
            String answerName = null;
            for (JsonObject visit : store.table("visits")) {
                JsonElement answers = visit.get("answers");
                if (answers instanceof JsonArray) {
                    for (JsonElement answer : (JsonArray) answers) {
                        if (answer.isJsonObject() && answerId.equals(value(answer.getAsJsonObject(), "answerId"))) {
                            answerName = value(answer.getAsJsonObject(), "answerName");
                        }
                    }
                }
            }
            if (answerName == null) {
                throw new Refusal("举报的内容不存在");
            }
            JsonObject report = new JsonObject();
            report.addProperty("answerId", answerId);
            report.addProperty("answerName", answerName);
            report.addProperty("reason", reason);
            report.addProperty("userId", value(user, "id"));
            report.addProperty("createTime", LocalDateTime.now().format(TIME));
            store.insert("visitReports", "id", report);
            return null;
        }
    }

    // ---- people on posts ----

    /**
     * The people enrolled on a post (postId), else the signed-in user's, in one stage (待面试, 待体检,
     * 待入职, 在职中, 费用到期; "" all of these), newest first.
     */
    private Object peopleManager(Request request) throws Refusal {
        String postId = request.param("postId", "");
        String workStatus = request.param("workStatus", "");
        synchronized (store) {
            List<JsonObject> source = postId.isEmpty()
                    ? store.where("enrolments", "userId", value(currentUser(request), "id"))
                    : store.where("enrolments", "postId", postId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : source) {
                String stage = stage(row);
                if (WORK_STATUSES.contains(stage) && (workStatus.isEmpty() || workStatus.equals(stage))) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing(EnrolmentArea::created).reversed());
            return page(rows, request, row -> {
                JsonObject talent = talentOf(row);
                String status = stage(row);
                String card = talentCard(row, talent);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("id", value(row, "id"));
                out.put("talentId", talent == null ? "" : value(talent, "id"));
                out.put("name", talentName(row, talent));
                out.put("sex", talentSex(row, talent));
                out.put("age", String.valueOf(age(card, talent)));
                out.put("ID_card", card);
                out.put("degree", text(talent, "degree"));
                out.put("phone", talentPhone(row, talent));
                out.put("owner", userName(value(row, "userId")));
                out.put("add_individual_time", created(row));
                out.put("work_status", status);
                boolean atWork = "在职中".equals(status) || "费用到期".equals(status);
                String since = or(text(row, "entryTime"), or(text(row, "interviewDate"), created(row)));
                out.put("zaizhi_time", atWork ? String.valueOf(days(since)) : "0");
                out.put("isAgency", agency(row).isEmpty() ? "0" : "1");
                out.put("signStatus", or(text(row, "signStatus"), "0"));
                return out;
            });
        }
    }

    // ---- receivers of a notice ----

    /** The users who read the notice (readFlag "1", last read first) or who did not yet ("0"). */
    private Object receptionList(Request request) throws Refusal {
        String noticeId = request.param("notificationId", "");
        boolean read = !"0".equals(request.param("readFlag"));
        synchronized (store) {
            if (store.find("notices", "id", noticeId) == null) {
                throw new Refusal("公告不存在");
            }
            Map<String, String> readTimes = new LinkedHashMap<>();
            for (JsonObject row : store.where("noticeReads", "noticeId", noticeId)) {
                readTimes.put(value(row, "userId"), text(row, "readTime"));
            }
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : store.table("users")) {
                if (readTimes.containsKey(value(user, "id")) == read) {
                    users.add(user);
                }
            }
            users.sort(Comparator.comparing((JsonObject user) -> or(readTimes.get(value(user, "id")), "")).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject user : users) {
                JsonObject department = store.find("departments", "id", text(user, "departmentId"));
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("userId", value(user, "id"));
                out.put("userName", value(user, "userName"));
                out.put("departmentName", department == null ? "" : value(department, "name"));
                out.put("imgPath", text(user, "imgPath"));
                out.put("readTime", read ? readTimes.get(value(user, "id")) : "");
                list.add(out);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        }
    }

    // ---- helpers ----

    private JsonObject currentUser(Request request) throws Refusal {
        return SignInArea.currentUser(store, request);
    }

    /** The ids of the posts whose managers include the signed-in user (none when nobody is). */
    private List<String> managedPosts(Request request) {
        List<String> ids = new ArrayList<>();
        String me;
        try {
            me = value(currentUser(request), "id");
        } catch (Refusal nobody) {
            return ids;
        }
        for (JsonObject post : store.table("posts")) {
            if (strings(post.get("managerIds")).contains(me)) {
                ids.add(value(post, "id"));
            }
        }
        return ids;
    }

    private JsonObject enrolment(String id) throws Refusal {
        JsonObject row = store.find("enrolments", "id", id == null ? "" : id.trim());
        if (row == null) {
            throw new Refusal("报名记录不存在");
        }
        return row;
    }

    /** True when the enrolment passes the sex, person type, work type and keyword sent. */
    private boolean passes(JsonObject row, Request request) {
        JsonObject talent = talentOf(row);
        JsonObject post = post(row);
        String sex = request.param("sex", "");
        if (!sex.isEmpty() && !sex.equals(talentSex(row, talent))) {
            return false;
        }
        String personType = request.param("personType", "");
        if ("内部人员".equals(personType) && !agency(row).isEmpty() || "中介代理".equals(personType) && agency(row).isEmpty()) {
            return false;
        }
        String fromType = request.param("fromType", "");
        boolean temporary = post != null && "临时工".equals(text(post, "jobCategory"));
        if ("3".equals(fromType) && !temporary || "0".equals(fromType) && temporary) {
            return false;
        }
        String key = request.param("keyValue", "").trim();
        if (!key.isEmpty()) {
            String haystack = talentName(row, talent) + " " + talentPhone(row, talent) + " " + talentCard(row, talent) + " " + postInfo(row);
            return haystack.contains(key);
        }
        return true;
    }

    /** True when the date part of the value is within the range (an empty end is open). */
    private static boolean within(String value, String start, String end) {
        if (start.isEmpty() && end.isEmpty()) {
            return true;
        }
        String day = value == null || value.length() < 10 ? "" : value.substring(0, 10);
        if (day.isEmpty()) {
            return false;
        }
        return (start.isEmpty() || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    private Map<String, Object> page(List<JsonObject> rows, Request request, java.util.function.Function<JsonObject, Map<String, Object>> mapper) {
        Map<String, Object> page = Paging.page(rows, request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object row : (List<?>) page.get("list")) {
            list.add(mapper.apply((JsonObject) row));
        }
        page.put("list", list);
        return page;
    }

    /** The enrolment's stage (待面试 when none was set). */
    private static String stage(JsonObject row) {
        return or(text(row, "status"), "待面试");
    }

    /** The app's status code of the enrolment's stage. */
    private static String status(JsonObject row) {
        switch (stage(row)) {
            case "待体检":
            case "待入职":
                return "1";
            case "面试未通过":
                return "2";
            case "在职中":
            case "费用到期":
            case "已离职":
                return "3";
            case "已取消":
            case "已召回":
                return "4";
            case "待确认":
                return "5";
            default:
                return "0";
        }
    }

    /** The stage after a passed interview: the health exam first when the post has one. */
    private String passed(JsonObject row) {
        JsonObject post = post(row);
        String exam = post == null ? "0" : or(text(post, "healthExamine"), "0");
        return "1".equals(exam) || "2".equals(exam) ? "待体检" : "待入职";
    }

    /**
     * Moves the enrolment to the stage, and the talent along with it: to an active stage, or to
     * 已离职 / 求职中 when the talent's stage was this enrolment's.
     */
    private void setStage(JsonObject row, String stage) {
        String old = stage(row);
        row.addProperty("status", stage);
        JsonObject talent = talentOf(row);
        if (talent == null) {
            return;
        }
        if (WORK_STATUSES.contains(stage)) {
            talent.addProperty("workStatus", stage);
        } else if (old.equals(or(text(talent, "workStatus"), "求职中"))) {
            talent.addProperty("workStatus", "已离职".equals(stage) ? "已离职" : "求职中");
        }
        talent.addProperty("updateTime", LocalDateTime.now().format(TIME));
    }

    /** When the talent was enrolled: createTime, or the day of post management's rows. */
    private static String created(JsonObject row) {
        return or(text(row, "createTime"), text(row, "date"));
    }

    private static String statusName(String status) {
        switch (status) {
            case "0":
                return "已报名";
            case "1":
                return "面试通过";
            case "2":
                return "面试未通过";
            case "3":
                return "已完成";
            case "4":
                return "已取消";
            case "5":
                return "待确认";
            default:
                return "";
        }
    }

    /** The enrolled talent; for an online applicant, the talent MyTalentArea made of the application. */
    private JsonObject talentOf(JsonObject row) {
        String talentId = text(row, "talentId");
        if (talentId.isEmpty()) {
            JsonObject online = store.find("networkData", "id", text(row, "networkTalentId"));
            talentId = online == null ? "" : text(online, "talentId");
        }
        return talentId.isEmpty() ? null : store.find("talents", "id", talentId);
    }

    private JsonObject post(JsonObject row) {
        return store.find("posts", "id", text(row, "postId"));
    }

    /** "company-post", the company by its short name. */
    private String postInfo(JsonObject row) {
        JsonObject post = post(row);
        if (post == null) {
            return "";
        }
        JsonObject company = store.find("companies", "id", text(post, "companyId"));
        String companyName = company == null ? "" : or(text(company, "shortName"), text(company, "name"));
        String postName = text(post, "name");
        return companyName.isEmpty() ? postName : companyName + "-" + postName;
    }

    /** The post's pay per unit ("20元/小时"), else its whole pay ("5000-6000"). */
    private static String unitPrice(JsonObject post) {
        if (post == null) {
            return "";
        }
        String money = text(post, "salary");
        if (money.isEmpty()) {
            return text(post, "allMoney");
        }
        String unit = text(post, "salaryUnit");
        return unit.isEmpty() ? money + "元" : money + "元/" + unit;
    }

    /** The enrolment's agency, else the talent's. */
    private String agency(JsonObject row) {
        String agency = text(row, "agency");
        return agency.isEmpty() ? text(talentOf(row), "agency") : agency;
    }

    private static String talentName(JsonObject row, JsonObject talent) {
        return talent == null ? text(row, "name") : text(talent, "name");
    }

    private static String talentPhone(JsonObject row, JsonObject talent) {
        return talent == null ? text(row, "phone") : text(talent, "phone");
    }

    private static String talentSex(JsonObject row, JsonObject talent) {
        return talent == null ? text(row, "sex") : text(talent, "sex");
    }

    private static String talentCard(JsonObject row, JsonObject talent) {
        return talent == null ? text(row, "idCard") : text(talent, "idCard");
    }

    private String userName(String userId) {
        JsonObject user = userId == null ? null : store.find("users", "id", userId);
        return user == null ? "" : text(user, "userName");
    }

    /** Days from the date ("yyyy-MM-dd...") to today. */
    private static long days(String from) {
        try {
            return Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(from.substring(0, 10)), LocalDate.now()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The ids of a parameter sent once per id or joined by ";" or ",". */
    private static List<String> ids(List<String> values) {
        List<String> ids = new ArrayList<>();
        for (String value : values) {
            for (String id : value.split("[;,]")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }
}
