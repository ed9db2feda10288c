// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Raw.answer;
import static stubs.server.Raw.json;
import static stubs.server.ResumeDetailArea.owner;
import static stubs.server.Store.anyOf;
import static stubs.server.Store.or;
import static stubs.server.Store.split;
import static stubs.server.Store.text;
import static stubs.server.Store.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * My talents, adding talents and the roster: the talent lists with their filters and orders,
 * recalling a talent, the fee-change applications, the ID card check, adding and editing a talent,
 * adding and editing roster people (花名册; a roster person is a talent with a registerType), the
 * dictionaries and hint texts these screens read, the agencies, the bank of a card number and a
 * staff member's card. The resume detail, phone check, taking talents over, applications and the
 * roster person's detail are ResumeDetailArea's; putting talents on a post is JobArea's.
 *
 * <p>Tables: talents (the canonical fields of ResumeDetailArea: idCard, userId the owner ("0" or ""
 * = none), pool, black, recruitmentChannel, marryChild, workTypeNames, parentIds, registerType,
 * interviewNote, reportNote, leaveNote, ...; + workStatus 求职中/待面试/待体检/待入职/在职中/费用到期/
 * 已离职 and addTime, when the talent became its owner's); enrolments (JobArea's talents on a post:
 * postId, talentId, userId, the money terms, createTime; + status, the talent's stage on that
 * post); resumeExperiences (ResumeDetailArea's work history); resumeUpdates (its change records,
 * one for each edit); waitThings (applications waiting
 * for approval, as ResumeDetailArea files them; + enrolmentId and the new terms of a fee change);
 * networkData (people who applied online; talentId once added); commonDicts (dictType, dictName,
 * value, sort); infos (id = key, content); agencies (name, showName); bankBins (prefix, bankName);
 * skills (name, parentId); and the core users (+ sex, code, position, ruzhiDate, email, imgPath,
 * chatId), departments, posts and companies. The signed-in user is the one SignInArea gives.
 */
public final class MyTalentArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The talent fields a save sends, by the app's parameter name. */
    private static final String[][] TALENT_FIELDS = {
            {"name", "name"}, {"ID_card", "idCard"}, {"phone", "phone"}, {"nation", "nation"}, {"sex", "sex"},
            {"recruitment_channel", "recruitmentChannel"}, {"agency", "agency"}, {"wechat", "wechat"}, {"QQ", "qq"},
            {"degree", "degree"}, {"height", "height"}, {"weight", "weight"}, {"graduate_school", "school"},
            {"profession", "profession"}, {"current_address", "currentAddress"}, {"marry_child", "marryChild"},
            {"workTypeIds", "workTypeIds"}, {"workTypeNames", "workTypeNames"}, {"autoWorkTypeIds", "autoWorkTypeIds"},
            {"sparePhone", "sparePhone"}, {"skName", "skName"}, {"skCard", "skCard"}, {"skBankCard", "skBankCard"},
            {"skBankName", "skBankName"}, {"backup_phone", "backupPhone"}};
    /** The form labels of the talent fields, named in the change record of an edit. */
    private static final String[] LABELS = ("registerType 人员类型 name 姓名 idCard 身份证号 phone 手机号 backupPhone 部长录入 "
            + "sparePhone 备用电话 recruitmentChannel 招聘渠道 agency 中介机构 nation 民族 sex 性别 age 年龄 wechat 微信 "
            + "workTypeNames 技能标签 interviewNote 面试 reportNote 报到 leaveNote 离职 workExperience 工作经验 "
            + "skName 收款人姓名 skCard 收款人身份证 skBankCard 银行卡号 skBankName 开户银行 address 户籍地址 qq QQ "
            + "degree 学历 height 身高 weight 体重 school 毕业院校 profession 所学专业 currentAddress 现住址 marryChild 子女状况").split(" ");
    private static final String[] MONEY_FIELDS = {"moneyFlag", "moneyPrice", "moneyPriceNum", "moneyType", "moneyTypeNum", "moneyNumber"};
    /** The roster fields a save sends, by the app's parameter name. */
    private static final String[][] REGISTER_FIELDS = {
            {"registerType", "registerType"}, {"name", "name"}, {"phone", "phone"}, {"IDCard", "idCard"},
            {"mianShi", "interviewNote"}, {"baoDao", "reportNote"}, {"liZhi", "leaveNote"},
            {"workExperience", "workExperience"}, {"workTypeIds", "workTypeIds"}, {"backupPhone", "backupPhone"},
            {"age", "age"}, {"sex", "sex"}, {"nation", "nation"}, {"address", "address"}, {"QQ", "qq"},
            {"degree", "degree"}, {"height", "height"}, {"weight", "weight"}, {"graduateSchool", "school"},
            {"profession", "profession"}, {"currentAddress", "currentAddress"}, {"marryChild", "marryChild"}};
    private static final int[] CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CARD_CHECKS = "10X98765432";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("myPerson", this::myPerson);
        server.route("changeMoneyList", this::changeMoneyList);
        server.route("changeMoney", this::changeMoney);
        server.route("personBack", this::personBack);
        server.route("commonCity", this::commonCity);
        server.route("resumeDict", this::resumeDict);
        server.route("infoByKey", this::infoByKey);
        server.route("judgePersonCard", this::judgePersonCard);
        server.route("addPerson", this::addPerson);
        server.route("updatePerson", this::updatePerson);
        server.route("bankName", this::bankName);
        server.route("intermediaryList", this::intermediaryList);
        server.route("checkName", this::checkName);
        server.route("myPeopleAdd", this::myPeopleAdd);
        server.route("myPeopleUpdate", this::myPeopleUpdate);
        server.route("peopleDetail", this::peopleDetail);
    }

    // ---- talent lists ----

    /**
     * The signed-in user's talents, one page. fromFlag "my": filtered by keyValue, workStatus,
     * sex, startAge/endAge and workTypeIds, ordered by orderInfo ("field asc|desc"); fromFlag
     * "myApply": the talents that may apply for changeFlag baodao (待入职) or lizhi (在职中, 费用到期)
     * and have no such application waiting.
     */
    private Object myPerson(Request request) throws Refusal {
        String userId = userId(request);
        String changeFlag = request.param("changeFlag", "");
        String keyValue = request.param("keyValue", "").trim();
        String workStatus = request.param("workStatus", "");
        String sex = request.param("sex", "");
        Integer startAge = intOrNull(request.param("startAge"));
        Integer endAge = intOrNull(request.param("endAge"));
        List<String> skills = split(request.param("workTypeIds", ""));
        boolean apply = "myApply".equals(request.param("fromFlag", ""));
        synchronized (store) {
            List<JsonObject> talents = new ArrayList<>();
            for (JsonObject talent : store.table("talents")) {
                if (!userId.equals(owner(talent)) || !matchesKey(talent, keyValue)) {
                    continue;
                }
                String status = status(talent);
                if (apply) {
                    boolean may = "baodao".equals(changeFlag) ? status.equals("待入职")
                            : "lizhi".equals(changeFlag) && (status.equals("在职中") || status.equals("费用到期"));
                    if (!may || waiting(value(talent, "id"), changeFlag) != null) {
                        continue;
                    }
                } else {
                    int age = age(talent);
                    if (!workStatus.isEmpty() && !workStatus.equals(status)
                            || !sex.isEmpty() && !sex.equals(value(talent, "sex"))
                            || startAge != null && age < startAge || endAge != null && age > endAge
                            || !skills.isEmpty() && !anyOf(split(text(talent, "workTypeIds")), skills)) {
                        continue;
                    }
                }
                talents.add(talent);
            }
            talents.sort(order(request.param("orderInfo", "addTime desc")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject talent : talents) {
                rows.add(personRow(talent));
            }
            return Paging.page(rows, request);
        }
    }

    /**
     * The signed-in user's talents on a post (待入职, 在职中, 费用到期) whose fee terms may be
     * changed, with no change waiting, newest post first; keyValue searches name, phone and card.
     */
    private Object changeMoneyList(Request request) throws Refusal {
        String userId = userId(request);
        String keyValue = request.param("keyValue", "").trim();
        synchronized (store) {
            List<JsonObject> talents = new ArrayList<>();
            for (JsonObject talent : store.table("talents")) {
                String status = status(talent);
                if (userId.equals(owner(talent)) && matchesKey(talent, keyValue)
                        && (status.equals("待入职") || status.equals("在职中") || status.equals("费用到期"))
                        && currentEnrolment(value(talent, "id")) != null && waiting(value(talent, "id"), "change_money_info") == null) {
                    talents.add(talent);
                }
            }
            talents.sort(Comparator.comparing((JsonObject talent) -> enrolled(currentEnrolment(value(talent, "id")))).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject talent : talents) {
                rows.add(personRow(talent));
            }
            return Paging.page(rows, request);
        }
    }

    /**
     * One row of the talent lists (MyPersonModel's ListBean): the post is the one the talent works
     * at, else the one it waits for; entries and their posts come from the work history.
     */
    private Map<String, Object> personRow(JsonObject talent) {
        String id = value(talent, "id");
        String status = status(talent);
        List<JsonObject> jobs = store.where("resumeExperiences", "talentId", id);
        jobs.sort(Comparator.comparing(job -> text(job, "beginTime")));
        JsonObject job = null;
        Set<String> postNames = new LinkedHashSet<>();
        for (JsonObject row : jobs) {
            if (text(row, "endTime").isEmpty()) {
                job = row;
            }
            JsonObject post = store.find("posts", "id", text(row, "postId"));
            if (post != null) {
                postNames.add(text(post, "name"));
            }
        }
        JsonObject enrolment = currentEnrolment(id);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", intOf(id));
        row.put("talentId", id);
        row.put("name", text(talent, "name"));
        row.put("phone", text(talent, "phone"));
        row.put("sex", text(talent, "sex"));
        row.put("age", age(talent));
        row.put("degree", text(talent, "degree"));
        row.put("ID_card", idCard(talent));
        row.put("work_status", status);
        row.put("add_individual_time", or(or(text(talent, "addTime"), value(talent, "createTime")), ""));
        row.put("belongUserName", userName(owner(talent)));
        row.put("showLabel", status.equals("在职中") ? "在职" : jobs.isEmpty() ? "" : "回流");
        row.put("inPostNum", jobs.size());
        row.put("typeNames", String.join("、", postNames));
        boolean working = status.equals("在职中") || status.equals("费用到期");
        String post = "";
        if (working && job != null) {
            post = companyPost(value(job, "companyId"), value(job, "postId"));
        } else if (enrolment != null && !status.equals("求职中") && !status.equals("已离职")) {
            post = or(text(enrolment, "customerPost"), companyPost(null, value(enrolment, "postId")));
        }
        row.put("customer_post", post);
        row.put("scoreId", enrolment == null ? "" : value(enrolment, "id"));
        row.put("talentPostId", enrolment == null ? "" : value(enrolment, "id"));
        return row;
    }

    // ---- recall, fee change ----

    /** Recalls talents waiting for an interview, check-up or entry: back to 求职中, their post recalled. */
    private Object personBack(Request request) throws Refusal {
        List<String> ids = ids(request, "talentIds");
        if (ids.isEmpty()) {
            throw new Refusal("请选择人才");
        }
        synchronized (store) {
            List<JsonObject> talents = new ArrayList<>();
            for (String id : ids) {
                JsonObject talent = talent(id);
                String status = status(talent);
                if (!status.equals("待面试") && !status.equals("待体检") && !status.equals("待入职")) {
                    throw new Refusal(value(talent, "name") + "当前为" + status + "，不能召回");
                }
                talents.add(talent);
            }
            for (JsonObject talent : talents) {
                JsonObject enrolment = currentEnrolment(value(talent, "id"));
                if (enrolment != null) {
                    enrolment.addProperty("status", "已召回");
                    enrolment.addProperty("backTime", now());
                }
                talent.addProperty("workStatus", "求职中");
                talent.addProperty("updateTime", now());
            }
            return null;
        }
    }

    /**
     * Files applications to change the fee terms (and payee) of talents' current posts
     * (talentPostIds, ";"-separated), waiting for approval like the other applications.
     */
    private Object changeMoney(Request request) throws Refusal {
        String userId = userId(request);
        List<String> enrolmentIds = ids(request, "talentPostIds");
        if (enrolmentIds.isEmpty()) {
            throw new Refusal("请选择人才");
        }
        synchronized (store) {
            List<JsonObject> talents = new ArrayList<>();
            for (String id : enrolmentIds) {
                JsonObject enrolment = store.find("enrolments", "id", id);
                JsonObject talent = enrolment == null ? null : store.find("talents", "id", value(enrolment, "talentId"));
                if (talent == null) {
                    throw new Refusal("人才岗位不存在");
                }
                if (!userId.equals(owner(talent))) {
                    throw new Refusal(value(talent, "name") + "不是您的人才");
                }
                if (waiting(value(talent, "id"), "change_money_info") != null) {
                    throw new Refusal(value(talent, "name") + "的返费修改申请正在审核中");
                }
                talents.add(talent);
            }
            for (int i = 0; i < talents.size(); i++) {
                JsonObject talent = talents.get(i);
                JsonObject wait = new JsonObject();
                wait.addProperty("type", "change_money_info");
                wait.addProperty("flag", "change_money_info");
                wait.addProperty("title", value(talent, "name") + "的返费（奖励）修改申请");
                wait.addProperty("applicantId", userId);
                wait.addProperty("talentId", value(talent, "id"));
                wait.addProperty("ownerId", owner(talent));
                wait.addProperty("enrolmentId", enrolmentIds.get(i));
                wait.addProperty("postId", value(store.find("enrolments", "id", enrolmentIds.get(i)), "postId"));
                wait.addProperty("status", "wait");
                wait.addProperty("createTime", now());
                for (String field : MONEY_FIELDS) {
                    wait.addProperty(field, request.param(field, ""));
                }
                for (String field : new String[]{"skName", "skBankCard", "skBankName"}) {
                    wait.addProperty(field, request.param(field, ""));
                }
                store.insert("waitThings", "id", wait);
            }
            return null;
        }
    }

    // ---- dictionaries and texts ----

    /** The entries of dictionary dictType in their order: {dictName, value}. */
    private Object commonCity(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject row : dict(request.param("dictType", ""), false)) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("dictName", text(row, "dictName"));
            entry.put("value", or(or(text(row, "value"), value(row, "dictName")), ""));
            list.add(entry);
        }
        return list;
    }

    /** The entries of a resume dictionary, orderType ASC (default) or DESC: {dictName}. */
    private Object resumeDict(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject row : dict(request.param("dictType", ""), "DESC".equalsIgnoreCase(request.param("orderType", "ASC")))) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("dictName", text(row, "dictName"));
            list.add(entry);
        }
        return list;
    }

    private List<JsonObject> dict(String dictType, boolean descending) {
        synchronized (store) {
            List<JsonObject> rows = store.where("commonDicts", "dictType", dictType);
            Comparator<JsonObject> bySort = Comparator.comparingInt(row -> intOf(value(row, "sort")));
            rows.sort(descending ? bySort.reversed() : bySort);
            return rows;
        }
    }

    /** The text kept under keyName ("" when there is none): {content}. */
    private Object infoByKey(Request request) {
        JsonObject info = store.find("infos", "id", request.param("keyName", ""));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("content", info == null ? "" : text(info, "content"));
        return data;
    }

    // ---- ID card check, adding and editing ----

    /**
     * Looks a talent up by ID_card. Code "0": no talent has it; code "2" (msg): an invalid number,
     * or the talent found with what may be done with it (opFlag: black, hrIndustry, outOfContact,
     * longTime, add from the open sea, changeUser when it has an owner).
     */
    private Object judgePersonCard(Request request) throws Refusal {
        String userId = userId(request);
        String card = request.param("ID_card", "").trim().toUpperCase();
        if (!validCard(card)) {
            throw new Refusal("2", "身份证号不合法");
        }
        synchronized (store) {
            JsonObject talent = talentByCard(card, null);
            if (talent == null) {
                return null;
            }
            String owner = owner(talent);
            String pool = text(talent, "pool");
            String opFlag;
            String msg;
            if ("Y".equals(text(talent, "black"))) {
                opFlag = "black";
                msg = "该人才在黑名单中，不可添加";
            } else if (!"0".equals(owner)) {
                opFlag = "changeUser";
                msg = owner.equals(userId) ? "该人才已在我的人才中" : "该人才已有所属人，可申请变更所属人";
            } else if ("hrIndustry".equals(pool)) {
                opFlag = "hrIndustry";
                msg = "该人才为" + ResumeDetailArea.poolName("hrIndustry") + "，不可添加";
            } else if ("outOfContact".equals(pool)) {
                opFlag = "outOfContact";
                msg = "该人才已失联，完善手机号后可添加到我的人才";
            } else if ("longTime".equals(pool)) {
                opFlag = "longTime";
                msg = "该人才长期不找工作，完善手机号后可添加到我的人才";
            } else {
                opFlag = "add";
                msg = "该人才在公海中，可添加到我的人才";
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("opFlag", opFlag);
            data.put("talentId", value(talent, "id"));
            data.put("ID_card", idCard(talent));
            data.put("talentName", text(talent, "name"));
            data.put("nowUserId", "0".equals(owner) ? "" : owner);
            data.put("nowUserName", "0".equals(owner) ? "无" : userName(owner));
            return answer("2", msg, data);
        }
    }

    /**
     * Adds a talent from the add form (owner belongUserId, else the signed-in user). An ID card
     * already on file is refused; a phone another of the owner's talents has asks to confirm
     * (code "3", options "samePhone"). resumeType "register" completes roster person registerId
     * into a talent; "network" marks online row networkId as added, and so does no resumeType the
     * row networkTalentId.
     */
    private Object addPerson(Request request) throws Refusal {
        String userId = userId(request);
        String owner = request.param("belongUserId", userId);
        synchronized (store) {
            String resumeType = request.param("resumeType", "");
            JsonObject roster = "register".equals(resumeType) ? store.find("talents", "id", request.param("registerId", "")) : null;
            String card = request.param("ID_card", "").trim().toUpperCase();
            checkTalentForm(request, card, roster == null ? null : value(roster, "id"));
            String phone = request.param("phone", "").trim();
            if (!phone.isEmpty() && !"samePhone".equals(request.param("options", ""))) {
                for (JsonObject other : store.where("talents", "phone", phone)) {
                    if (owner.equals(owner(other)) && other != roster) {
                        Map<String, Object> data = new LinkedHashMap<>();
                        data.put("options", "samePhone");
                        return answer("3", "手机号与您的人才" + value(other, "name") + "相同，是否仍要保存？", data);
                    }
                }
            }
            JsonObject talent = roster != null ? roster : new JsonObject();
            fill(talent, request);
            talent.addProperty("idCard", card);
            talent.addProperty("userId", owner);
            talent.addProperty("pool", "");
            talent.addProperty("black", "N");
            talent.addProperty("workStatus", "求职中");
            talent.addProperty("addTime", now());
            talent.addProperty("updateTime", now());
            if (roster == null) {
                talent.addProperty("checkPhoneFlag", "N");
                talent.addProperty("createTime", now());
                store.insert("talents", "id", talent);
            }
            // An enrolment's online applicant (EnrolmentArea) comes without resumeType, as networkTalentId.
            JsonObject online = "network".equals(resumeType) ? store.find("networkData", "id", request.param("networkId", ""))
                    : resumeType.isEmpty() ? store.find("networkData", "id", request.param("networkTalentId", "")) : null;
            if (online != null) {
                online.addProperty("talentId", value(talent, "id"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("talentId", value(talent, "id"));
            return data;
        }
    }

    /**
     * Saves the edit form of talent talentId. fromFlag "leader" also saves the fee terms (on the
     * talent and its current post, talentPostId) and the backup phone; changed fee terms ask to
     * confirm first (code "3", options "changeMoney").
     */
    private Object updatePerson(Request request) throws Refusal {
        userId(request);
        synchronized (store) {
            JsonObject talent = talent(request.param("talentId", ""));
            String card = request.param("ID_card", "").trim().toUpperCase();
            checkTalentForm(request, card, value(talent, "id"));
            boolean leader = "leader".equals(request.param("fromFlag", ""));
            JsonObject enrolment = leader ? store.find("enrolments", "id", request.param("talentPostId", "")) : null;
            if (leader && !"changeMoney".equals(request.param("options", ""))) {
                JsonObject terms = enrolment != null ? enrolment : talent;
                boolean changed = false;
                for (String field : MONEY_FIELDS) {
                    changed |= !request.param(field, "").equals(text(terms, field));
                }
                if (changed) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("options", "changeMoney");
                    return answer("3", "返费（奖励）信息将修改为：" + moneyText(request) + "，是否保存？", data);
                }
            }
            JsonObject before = talent.deepCopy();
            fill(talent, request);
            talent.addProperty("idCard", card);
            String owner = request.param("belongUserId", "");
            if (!owner.isEmpty() && !leader && !owner.equals(owner(talent))) {
                if (store.find("users", "id", owner) == null) {
                    throw new Refusal("所属人不存在");
                }
                talent.addProperty("userId", owner);
                talent.addProperty("addTime", now());
            }
            if (leader) {
                for (String field : MONEY_FIELDS) {
                    talent.addProperty(field, request.param(field, ""));
                    if (enrolment != null) {
                        enrolment.addProperty(field, request.param(field, ""));
                    }
                }
            }
            recordChanges(talent, before, userId(request));
            talent.addProperty("updateTime", now());
            return null;
        }
    }

    private void checkTalentForm(Request request, String card, String talentId) throws Refusal {
        if (request.param("name", "").trim().isEmpty()) {
            throw new Refusal("姓名没有值");
        }
        if (!validCard(card)) {
            throw new Refusal("身份证号不合法");
        }
        JsonObject same = talentByCard(card, talentId);
        if (same != null) {
            throw new Refusal("身份证号已是人才" + value(same, "name") + "的身份证号");
        }
        String phone = request.param("phone", "").trim();
        boolean agency = request.param("recruitment_channel", "").contains("中介");
        if (phone.isEmpty() && !agency) {
            throw new Refusal("手机号没有值");
        }
        if (!phone.isEmpty() && !phone.matches("1[3-9]\\d{9}")) {
            throw new Refusal("手机号码格式不正确");
        }
        if (agency && request.param("agency", "").isEmpty()) {
            throw new Refusal("中介机构没有值");
        }
    }

    /** Copies the form's talent fields that were sent, and the skills' groups. */
    private void fill(JsonObject talent, Request request) {
        for (String[] field : TALENT_FIELDS) {
            String value = request.param(field[0]);
            if (value != null) {
                talent.addProperty(field[1], value.trim());
            }
        }
        skills(talent);
    }

    /** Fills workTypeNames (when not sent) and parentIds from the skills of workTypeIds. */
    private void skills(JsonObject talent) {
        List<String> names = new ArrayList<>();
        JsonArray parents = new JsonArray();
        for (String id : split(text(talent, "workTypeIds"))) {
            JsonObject skill = store.find("skills", "id", id);
            names.add(skill == null ? id : text(skill, "name"));
            parents.add(skill == null ? "0" : or(text(skill, "parentId"), "0"));
        }
        if (text(talent, "workTypeNames").isEmpty() || names.isEmpty()) {
            talent.addProperty("workTypeNames", String.join(";", names));
        }
        talent.add("parentIds", parents);
    }

    private static String moneyText(Request request) {
        if ("无".equals(request.param("moneyFlag", ""))) {
            return "无";
        }
        return request.param("moneyFlag", "") + "，工资" + request.param("moneyPriceNum", "") + request.param("moneyPrice", "")
                + "，返费" + request.param("moneyTypeNum", "") + request.param("moneyType", "") + "，发放" + request.param("moneyNumber", "");
    }

    // ---- banks and agencies ----

    /** The bank of a card number by its longest known prefix, as {"bankName": {"bankName": …}} beside code and msg. */
    private Object bankName(Request request) throws Refusal {
        String card = request.param("bankCode", "").replace(" ", "");
        JsonObject best = null;
        for (JsonObject row : store.table("bankBins")) {
            String prefix = text(row, "prefix");
            if (!prefix.isEmpty() && card.startsWith(prefix)
                    && (best == null || prefix.length() > text(best, "prefix").length())) {
                best = row;
            }
        }
        if (best == null) {
            throw new Refusal("未能识别该银行卡的开户银行");
        }
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("bankName", value(best, "bankName"));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", "0");
        body.put("msg", "成功");
        body.put("bankName", bank);
        return json(body);
    }

    /** The agencies whose name or shown name holds agencyName, by name: {list: [{agencyId, agencyName, agencyShowName}]}. */
    private Object intermediaryList(Request request) {
        String key = request.param("agencyName", "").trim();
        List<JsonObject> agencies = new ArrayList<>();
        for (JsonObject row : store.table("agencies")) {
            if (key.isEmpty() || text(row, "name").contains(key) || text(row, "showName").contains(key)) {
                agencies.add(row);
            }
        }
        agencies.sort(Comparator.comparing(row -> text(row, "name")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject row : agencies) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("agencyId", value(row, "id"));
            item.put("agencyName", text(row, "name"));
            item.put("agencyShowName", or(or(text(row, "showName"), value(row, "name")), ""));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    // ---- the roster ----

    /** Refuses a name another roster person (not registerId) already has. */
    private Object checkName(Request request) throws Refusal {
        synchronized (store) {
            checkRosterName(request.param("name", "").trim(), request.param("registerId", ""));
            return null;
        }
    }

    /** Adds a roster person (a talent with a registerType) for the signed-in user. */
    private Object myPeopleAdd(Request request) throws Refusal {
        String userId = userId(request);
        synchronized (store) {
            checkRosterForm(request, null);
            JsonObject talent = new JsonObject();
            fillRoster(talent, request);
            talent.addProperty("userId", userId);
            talent.addProperty("pool", "");
            talent.addProperty("black", "N");
            talent.addProperty("checkPhoneFlag", "N");
            talent.addProperty("workStatus", "求职中");
            talent.addProperty("createTime", now());
            talent.addProperty("addTime", now());
            talent.addProperty("updateTime", now());
            store.insert("talents", "id", talent);
            return null;
        }
    }

    /** Saves the edit form of roster person registerId. */
    private Object myPeopleUpdate(Request request) throws Refusal {
        userId(request);
        synchronized (store) {
            JsonObject talent = store.find("talents", "id", request.param("registerId", ""));
            if (talent == null) {
                throw new Refusal("人员不存在");
            }
            checkRosterForm(request, value(talent, "id"));
            JsonObject before = talent.deepCopy();
            fillRoster(talent, request);
            recordChanges(talent, before, userId(request));
            talent.addProperty("updateTime", now());
            return null;
        }
    }

    private void checkRosterForm(Request request, String registerId) throws Refusal {
        if (request.param("registerType", "").isEmpty()) {
            throw new Refusal("人员类型没有值");
        }
        checkRosterName(request.param("name", "").trim(), registerId);
        for (String field : new String[]{"phone", "backupPhone"}) {
            String phone = request.param(field, "");
            if (!phone.isEmpty() && !phone.matches("1[3-9]\\d{9}")) {
                throw new Refusal("联系方式格式不正确");
            }
        }
        String card = request.param("IDCard", "").trim().toUpperCase();
        if (!card.isEmpty()) {
            if (!validCard(card)) {
                throw new Refusal("身份证号不合法");
            }
            JsonObject same = talentByCard(card, registerId);
            if (same != null) {
                throw new Refusal("身份证号已是人才" + value(same, "name") + "的身份证号");
            }
        }
    }

    private void checkRosterName(String name, String registerId) throws Refusal {
        if (name.isEmpty()) {
            throw new Refusal("姓名没有值");
        }
        for (JsonObject row : store.where("talents", "name", name)) {
            if (!text(row, "registerType").isEmpty() && !value(row, "id").equals(registerId)) {
                throw new Refusal("花名册中已有" + name + "，请勿重复添加");
            }
        }
    }

    private void fillRoster(JsonObject talent, Request request) {
        for (String[] field : REGISTER_FIELDS) {
            String value = request.param(field[0]);
            if (value != null) {
                talent.addProperty(field[1], field[1].equals("idCard") ? value.trim().toUpperCase() : value.trim());
            }
        }
        talent.addProperty("workTypeNames", "");
        skills(talent);
    }

    /** Files the fields an edit changed as one change record of the talent (resumeUpdates). */
    private void recordChanges(JsonObject talent, JsonObject before, String userId) {
        List<String> changes = new ArrayList<>();
        for (int i = 0; i < LABELS.length; i += 2) {
            String value = text(talent, LABELS[i]);
            if (!value.equals(text(before, LABELS[i]))) {
                changes.add(LABELS[i + 1] + "：" + value);
            }
        }
        if (!changes.isEmpty()) {
            JsonObject update = new JsonObject();
            update.addProperty("talentId", value(talent, "id"));
            update.addProperty("userId", userId);
            update.addProperty("content", "修改了" + String.join("；", changes));
            update.addProperty("createTime", now());
            store.insert("resumeUpdates", "id", update);
        }
    }

    // ---- staff ----

    /** A staff member's card (staffId) and the chat app key. */
    private Object peopleDetail(Request request) throws Refusal {
        JsonObject user = store.find("users", "id", request.param("staffId", ""));
        if (user == null) {
            throw new Refusal("人员不存在");
        }
        JsonObject department = store.find("departments", "id", text(user, "departmentId"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userName", text(user, "userName"));
        info.put("sex", text(user, "sex"));
        info.put("code", text(user, "code"));
        info.put("position", text(user, "position"));
        info.put("departmentName", department == null ? "" : text(department, "name"));
        info.put("phone", text(user, "phone"));
        info.put("email", text(user, "email"));
        info.put("ruzhiDate", text(user, "ruzhiDate"));
        info.put("imgPath", text(user, "imgPath"));
        info.put("jMessageId", ContactsArea.chatId(user));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appKey", ContactsArea.CHAT_APP_KEY);
        data.put("userInfo", info);
        return data;
    }

    // ---- helpers ----

    /** The signed-in user's id (the "userId" parameter when sent). */
    private String userId(Request request) throws Refusal {
        return value(SignInArea.currentUser(store, request), "id");
    }

    /** The talent's stage: its workStatus, 求职中 when it has none. */
    private static String status(JsonObject talent) {
        return or(text(talent, "workStatus"), "求职中");
    }

    private JsonObject talent(String id) throws Refusal {
        JsonObject talent = store.find("talents", "id", id);
        if (talent == null) {
            throw new Refusal("人才不存在");
        }
        return talent;
    }

    /** The talent (other than exceptId) with that ID card, or null. */
    private JsonObject talentByCard(String card, String exceptId) {
        for (JsonObject talent : store.table("talents")) {
            if (card.equalsIgnoreCase(idCard(talent)) && !value(talent, "id").equals(exceptId)) {
                return talent;
            }
        }
        return null;
    }

    /** An application of that type (post_flag, else flag) for the talent still waiting, or null. */
    private JsonObject waiting(String talentId, String type) {
        for (JsonObject wait : store.where("waitThings", "talentId", talentId)) {
            if ("wait".equals(text(wait, "status")) && type.equals(value(wait, "type"))) {
                return wait;
            }
        }
        return null;
    }

    /** The talent's newest post that was not recalled, cancelled or left, or null. */
    private JsonObject currentEnrolment(String talentId) {
        JsonObject latest = null;
        for (JsonObject row : store.where("enrolments", "talentId", talentId)) {
            String status = text(row, "status");
            if (!status.equals("已召回") && !status.equals("已取消") && !status.equals("已离职")
                    && (latest == null || enrolled(row).compareTo(enrolled(latest)) >= 0)) {
                latest = row;
            }
        }
        return latest;
    }

    /** When the talent was put on the post (createTime, or the day of post management's rows). */
    private static String enrolled(JsonObject enrolment) {
        return or(text(enrolment, "createTime"), text(enrolment, "date"));
    }

    /** "company-post" of a post (its company when companyId is null). */
    private String companyPost(String companyId, String postId) {
        JsonObject post = store.find("posts", "id", or(postId, ""));
        JsonObject company = store.find("companies", "id", companyId != null ? companyId : text(post, "companyId"));
        return (company == null ? "" : text(company, "name") + "-") + (post == null ? "" : text(post, "name"));
    }

    private String userName(String userId) {
        JsonObject user = userId == null || userId.isEmpty() ? null : store.find("users", "id", userId);
        return user == null ? "" : text(user, "userName");
    }

    private static boolean matchesKey(JsonObject talent, String key) {
        return key.isEmpty() || text(talent, "name").contains(key) || text(talent, "phone").contains(key)
                || idCard(talent).contains(key.toUpperCase());
    }

    /** Orders talents by "field dir" (field addTime, age or name; dir asc or desc). */
    private static Comparator<JsonObject> order(String orderInfo) {
        String[] parts = orderInfo.trim().split("\\s+");
        Comparator<JsonObject> comparator;
        switch (parts[0]) {
            case "age":
                comparator = Comparator.comparingInt(MyTalentArea::age);
                break;
            case "name":
                comparator = Comparator.comparing(talent -> text(talent, "name"));
                break;
            default:
                comparator = Comparator.comparing(talent -> or(or(text(talent, "addTime"), value(talent, "createTime")), ""));
                break;
        }
        boolean descending = parts.length < 2 ? "addTime".equals(parts[0]) || parts[0].isEmpty() : "desc".equalsIgnoreCase(parts[1]);
        return descending ? comparator.reversed() : comparator;
    }

    /** The talent's ID card ("card" for talents enrolled by phone). */
    private static String idCard(JsonObject talent) {
        return or(or(text(talent, "idCard"), value(talent, "card")), "").toUpperCase();
    }

    /** Age in whole years from the ID card's birth date, else the talent's age field. */
    private static int age(JsonObject talent) {
        String card = idCard(talent);
        String birth = card.length() == 18 ? card.substring(6, 14) : card.length() == 15 ? "19" + card.substring(6, 12) : null;
        if (birth != null) {
            try {
                LocalDate date = LocalDate.parse(birth, DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
                return Period.between(date, LocalDate.now()).getYears();
            } catch (DateTimeParseException e) {
                // not a date: fall back to the stored age
            }
        }
        return intOf(value(talent, "age"));
    }

    /** An 18-character resident ID (real birth date, matching check character) or the old 15 digits. */
    private static boolean validCard(String card) {
        if (card.matches("\\d{15}")) {
            return birthday("19" + card.substring(6, 12));
        }
        if (!card.matches("\\d{17}[0-9X]") || !birthday(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * CARD_WEIGHTS[i];
        }
        return CARD_CHECKS.charAt(sum % 11) == card.charAt(17);
    }

    private static boolean birthday(String text) {
        try {
            LocalDate date = LocalDate.parse(text, DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
            return !date.isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** The ids of a parameter sent once per id or ";"-separated (a leading ";" included). */
    private static List<String> ids(Request request, String name) {
        List<String> ids = new ArrayList<>();
        for (String value : request.params(name)) {
            for (String id : split(value)) {
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static Integer intOrNull(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intOf(String value) {
        Integer number = intOrNull(value);
        return number == null ? 0 : number;
    }
}
