// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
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
 * My talents, adding talents and the roster (D1): the talent lists with their filters and orders,
 * the report/leave/owner applications, recalling a talent, the fee-change applications, adding
 * and editing a talent (ID card and phone checks, taking a talent over), a talent's resume
 * detail, the roster people (花名册), the dictionaries and hint texts these screens read, the
 * agencies, the bank of a card number and a staff member's card.
 *
 * <p>Tables: talents (core name, phone, sex; + idCard, nation, degree, workStatus 求职中/待面试/
 * 待体检/待入职/在职中/费用到期/已离职, belongUserId ("" = open pool), channel, agency, wechat, qq,
 * height, weight, school, profession, currentAddress, marriage, sparePhone, backupPhone, skName,
 * skCard, skBankCard, skBankName, the money terms moneyFlag, moneyPrice, moneyPriceNum, moneyType,
 * moneyTypeNum, moneyNumber, workTypeIds and autoWorkTypeIds (skill ids ";"-separated),
 * checkPhoneFlag, opFlag (black, hrIndustry, outOfContact, longTime or ""), phoneNote, createTime,
 * addTime (when it became its owner's), updateTime); enrolments (a talent put on a post: postId,
 * talentId, userId, the money terms, createTime; + status, the talent's stage on that post);
 * talentApplies (talentId, enrolmentId, flag, postFlag, status 待审核, userId, createTime, the new
 * terms); registers (the roster: registerType, name, phone, idCard, mianShi, baoDao, liZhi,
 * workExperience, workTypeIds, backupPhone, age, sex, nation, address, qq, degree, height, weight,
 * school, profession, currentAddress, marriage, belongUserId, talentId once added as a talent,
 * createTime); networkData (people who applied online; talentId once added); commonDicts
 * (dictType, dictName, value, sort); infos (id = key, content); agencies (name, showName);
 * bankBins (prefix, bankName); skills (name, parentId); and the core users (+ sex, code,
 * position, ruzhiDate, email, imgPath, chatId), departments, posts, companies and the sign-in
 * area's session ("current" user).
 */
public final class MyTalentArea implements Area {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The talent fields a save sends, by the app's parameter name. */
    private static final String[][] TALENT_FIELDS = {
            {"name", "name"}, {"ID_card", "idCard"}, {"phone", "phone"}, {"nation", "nation"}, {"sex", "sex"},
            {"recruitment_channel", "channel"}, {"agency", "agency"}, {"wechat", "wechat"}, {"QQ", "qq"},
            {"degree", "degree"}, {"height", "height"}, {"weight", "weight"}, {"graduate_school", "school"},
            {"profession", "profession"}, {"current_address", "currentAddress"}, {"marry_child", "marriage"},
            {"workTypeIds", "workTypeIds"}, {"autoWorkTypeIds", "autoWorkTypeIds"}, {"sparePhone", "sparePhone"},
            {"skName", "skName"}, {"skCard", "skCard"}, {"skBankCard", "skBankCard"}, {"skBankName", "skBankName"},
            {"backup_phone", "backupPhone"}};
    private static final String[] MONEY_FIELDS = {"moneyFlag", "moneyPrice", "moneyPriceNum", "moneyType", "moneyTypeNum", "moneyNumber"};
    /** The roster fields a save sends, by the app's parameter name. */
    private static final String[][] REGISTER_FIELDS = {
            {"registerType", "registerType"}, {"name", "name"}, {"phone", "phone"}, {"IDCard", "idCard"},
            {"mianShi", "mianShi"}, {"baoDao", "baoDao"}, {"liZhi", "liZhi"}, {"workExperience", "workExperience"},
            {"workTypeIds", "workTypeIds"}, {"backupPhone", "backupPhone"}, {"age", "age"}, {"sex", "sex"},
            {"nation", "nation"}, {"address", "address"}, {"QQ", "qq"}, {"degree", "degree"}, {"height", "height"},
            {"weight", "weight"}, {"graduateSchool", "school"}, {"profession", "profession"},
            {"currentAddress", "currentAddress"}, {"marryChild", "marriage"}};
    private static final int[] CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CARD_CHECKS = "10X98765432";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("myPerson", this::myPerson);
        server.route("changeMoneyList", this::changeMoneyList);
        server.route("changeMoney", this::changeMoney);
        server.route("applyHandle", this::applyHandle);
        server.route("personBack", this::personBack);
        server.route("commonCity", this::commonCity);
        server.route("resumeDict", this::resumeDict);
        server.route("infoByKey", this::infoByKey);
        server.route("checkPhone", this::checkPhone);
        server.route("judgePersonCard", this::judgePersonCard);
        server.route("resumeToPerson", this::resumeToPerson);
        server.route("addPerson", this::addPerson);
        server.route("updatePerson", this::updatePerson);
        server.route("resumeDetail", this::resumeDetail);
        server.route("bankName", this::bankName);
        server.route("intermediaryList", this::intermediaryList);
        server.route("checkName", this::checkName);
        server.route("myPeopleAdd", this::myPeopleAdd);
        server.route("myPeopleUpdate", this::myPeopleUpdate);
        server.route("myPeopleDetail", this::myPeopleDetail);
        server.route("peopleDetail", this::peopleDetail);
    }

    // ---- talent lists ----

    /**
     * The signed-in user's talents, one page. fromFlag "my": filtered by keyValue, workStatus,
     * sex, startAge/endAge and workTypeIds, ordered by orderInfo ("field asc|desc"); fromFlag
     * "myApply": the talents that may apply for changeFlag baodao (待入职) or lizhi (在职中, 费用到期)
     * and have no such application pending.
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
                if (!userId.equals(text(talent, "belongUserId")) || !matchesKey(talent, keyValue)) {
                    continue;
                }
                String status = orEmpty(text(talent, "workStatus"));
                if (apply) {
                    boolean may = "baodao".equals(changeFlag) ? status.equals("待入职")
                            : "lizhi".equals(changeFlag) && (status.equals("在职中") || status.equals("费用到期"));
                    if (!may || pendingApply(text(talent, "id"), "change_project_status", changeFlag, null) != null) {
                        continue;
                    }
                } else {
                    int age = age(talent);
                    if (!workStatus.isEmpty() && !workStatus.equals(status)
                            || !sex.isEmpty() && !sex.equals(text(talent, "sex"))
                            || startAge != null && age < startAge || endAge != null && age > endAge
                            || !skills.isEmpty() && !anyOf(split(orEmpty(text(talent, "workTypeIds"))), skills)) {
                        continue;
                    }
                }
                talents.add(talent);
            }
            talents.sort(order(request.param("orderInfo", "addTime desc")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject talent : talents) {
                rows.add(personRow(talent, latestEnrolment(text(talent, "id"))));
            }
            return Paging.page(rows, request);
        }
    }

    /**
     * The current posts of the signed-in user's talents (待入职, 在职中, 费用到期) whose fee terms may
     * be changed, with no change pending, newest first; keyValue searches name, phone and card.
     */
    private Object changeMoneyList(Request request) throws Refusal {
        String userId = userId(request);
        String keyValue = request.param("keyValue", "").trim();
        synchronized (store) {
            List<Map<String, Object>> rows = new ArrayList<>();
            List<JsonObject> enrolments = new ArrayList<>(store.table("enrolments"));
            enrolments.sort(Comparator.comparing((JsonObject row) -> orEmpty(text(row, "createTime"))).reversed());
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject enrolment : enrolments) {
                String talentId = text(enrolment, "talentId");
                JsonObject talent = store.find("talents", "id", talentId);
                if (talent == null || !userId.equals(text(talent, "belongUserId")) || !matchesKey(talent, keyValue)
                        || !seen.add(talentId) || !isCurrent(enrolment)) {
                    continue;
                }
                String status = orEmpty(text(talent, "workStatus"));
                if (!status.equals("待入职") && !status.equals("在职中") && !status.equals("费用到期")) {
                    continue;
                }
                if (pendingApply(talentId, "change_money_info", "", text(enrolment, "id")) != null) {
                    continue;
                }
                rows.add(personRow(talent, enrolment));
            }
            return Paging.page(rows, request);
        }
    }

    /** One row of the talent lists (MyPersonModel's ListBean). */
    private Map<String, Object> personRow(JsonObject talent, JsonObject enrolment) {
        String id = text(talent, "id");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", intOf(id));
        row.put("talentId", id);
        row.put("name", orEmpty(text(talent, "name")));
        row.put("phone", orEmpty(text(talent, "phone")));
        row.put("sex", orEmpty(text(talent, "sex")));
        row.put("age", age(talent));
        row.put("degree", orEmpty(text(talent, "degree")));
        row.put("ID_card", idCard(talent));
        row.put("work_status", orEmpty(text(talent, "workStatus")));
        row.put("add_individual_time", orEmpty(orDefault(text(talent, "addTime"), text(talent, "createTime"))));
        row.put("belongUserName", userName(text(talent, "belongUserId")));
        int inPostNum = inPostNum(id);
        String status = orEmpty(text(talent, "workStatus"));
        row.put("showLabel", status.equals("在职中") ? "在职" : inPostNum > 0 ? "回流" : "");
        row.put("inPostNum", inPostNum);
        row.put("typeNames", skillNames(text(talent, "workTypeIds")));
        boolean onPost = enrolment != null && isCurrent(enrolment) && !status.equals("求职中") && !status.equals("已离职");
        row.put("customer_post", onPost ? customerPost(enrolment) : "");
        row.put("scoreId", onPost ? text(enrolment, "id") : "");
        row.put("talentPostId", onPost ? text(enrolment, "id") : "");
        return row;
    }

    // ---- applications, recall, fee change ----

    /**
     * Applies for the talents (talentIds, one per value or ";"-separated): flag
     * change_project_status with post_flag baodao (report, from 待入职) or lizhi (leave, from 在职中
     * or 费用到期), change_suoshuren (take over a talent owned by someone else), apply_interview.
     * Refused as a whole when one talent may not, or has the same application pending.
     */
    private Object applyHandle(Request request) throws Refusal {
        String userId = userId(request);
        String flag = request.param("flag", "");
        String postFlag = request.param("post_flag", "");
        if ("change_suoshuren".equals(flag)) {
            postFlag = "";
        }
        List<String> ids = ids(request, "talentIds");
        if (ids.isEmpty()) {
            throw new Refusal("请选择人才");
        }
        synchronized (store) {
            List<JsonObject> talents = new ArrayList<>();
            for (String id : ids) {
                JsonObject talent = talent(id);
                String name = text(talent, "name");
                String status = orEmpty(text(talent, "workStatus"));
                switch (flag) {
                    case "change_project_status":
                        if (!userId.equals(text(talent, "belongUserId"))) {
                            throw new Refusal(name + "不是您的人才");
                        }
                        if ("baodao".equals(postFlag) && !status.equals("待入职")) {
                            throw new Refusal(name + "当前为" + status + "，不能申请报到");
                        }
                        if ("lizhi".equals(postFlag) && !status.equals("在职中") && !status.equals("费用到期")) {
                            throw new Refusal(name + "当前为" + status + "，不能申请离职");
                        }
                        if (!"baodao".equals(postFlag) && !"lizhi".equals(postFlag)) {
                            throw new Refusal("未知的申请类型");
                        }
                        break;
                    case "change_suoshuren":
                        if (userId.equals(text(talent, "belongUserId"))) {
                            throw new Refusal(name + "的所属人已是本人");
                        }
                        break;
                    case "apply_interview":
                        break;
                    default:
                        throw new Refusal("未知的申请类型");
                }
                if (pendingApply(id, flag, postFlag, null) != null) {
                    throw new Refusal(name + "已提交过该申请，请等待审核");
                }
                talents.add(talent);
            }
            for (JsonObject talent : talents) {
                JsonObject apply = new JsonObject();
                apply.addProperty("talentId", text(talent, "id"));
                apply.addProperty("flag", flag);
                apply.addProperty("postFlag", postFlag);
                apply.addProperty("status", "待审核");
                apply.addProperty("userId", userId);
                apply.addProperty("createTime", now());
                store.insert("talentApplies", "id", apply);
            }
            return null;
        }
    }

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
                String status = orEmpty(text(talent, "workStatus"));
                if (!status.equals("待面试") && !status.equals("待体检") && !status.equals("待入职")) {
                    throw new Refusal(text(talent, "name") + "当前为" + status + "，不能召回");
                }
                talents.add(talent);
            }
            for (JsonObject talent : talents) {
                JsonObject enrolment = latestEnrolment(text(talent, "id"));
                if (enrolment != null && isCurrent(enrolment)) {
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
     * Applies to change the fee terms (and payee) of talents' current posts: talentIds, scoreIds
     * and talentPostIds ";"-separated in the same order, the new terms and payee.
     */
    private Object changeMoney(Request request) throws Refusal {
        String userId = userId(request);
        List<String> enrolmentIds = ids(request, "talentPostIds");
        if (enrolmentIds.isEmpty()) {
            throw new Refusal("请选择人才");
        }
        synchronized (store) {
            List<JsonObject> enrolments = new ArrayList<>();
            for (String id : enrolmentIds) {
                JsonObject enrolment = store.find("enrolments", "id", id);
                JsonObject talent = enrolment == null ? null : store.find("talents", "id", text(enrolment, "talentId"));
                if (talent == null) {
                    throw new Refusal("人才岗位不存在");
                }
                if (!userId.equals(text(talent, "belongUserId"))) {
                    throw new Refusal(text(talent, "name") + "不是您的人才");
                }
                if (pendingApply(text(talent, "id"), "change_money_info", "", id) != null) {
                    throw new Refusal(text(talent, "name") + "的返费修改申请正在审核中");
                }
                enrolments.add(enrolment);
            }
            for (JsonObject enrolment : enrolments) {
                JsonObject apply = new JsonObject();
                apply.addProperty("talentId", text(enrolment, "talentId"));
                apply.addProperty("enrolmentId", text(enrolment, "id"));
                apply.addProperty("flag", "change_money_info");
                apply.addProperty("postFlag", "");
                apply.addProperty("status", "待审核");
                apply.addProperty("userId", userId);
                apply.addProperty("userName", request.param("userName", userName(userId)));
                apply.addProperty("createTime", now());
                for (String field : MONEY_FIELDS) {
                    apply.addProperty(field, request.param(field, ""));
                }
                for (String field : new String[]{"skName", "skBankCard", "skBankName"}) {
                    apply.addProperty(field, request.param(field, ""));
                }
                store.insert("talentApplies", "id", apply);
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
            entry.put("dictName", orEmpty(text(row, "dictName")));
            entry.put("value", orEmpty(orDefault(text(row, "value"), text(row, "dictName"))));
            list.add(entry);
        }
        return list;
    }

    /** The entries of a resume dictionary, orderType ASC (default) or DESC: {dictName}. */
    private Object resumeDict(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject row : dict(request.param("dictType", ""), "DESC".equalsIgnoreCase(request.param("orderType", "ASC")))) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("dictName", orEmpty(text(row, "dictName")));
            list.add(entry);
        }
        return list;
    }

    private List<JsonObject> dict(String dictType, boolean descending) {
        synchronized (store) {
            List<JsonObject> rows = store.where("commonDicts", "dictType", dictType);
            Comparator<JsonObject> bySort = Comparator.comparingInt(row -> intOf(text(row, "sort")));
            rows.sort(descending ? bySort.reversed() : bySort);
            return rows;
        }
    }

    /** The text kept under keyName ("" when there is none): {content}. */
    private Object infoByKey(Request request) {
        JsonObject info = store.find("infos", "id", request.param("keyName", ""));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("content", info == null ? "" : orEmpty(text(info, "content")));
        return data;
    }

    // ---- checks ----

    /**
     * Checks a talent's phone: an 11-digit mobile number, not on a blacklisted talent, and not the
     * phone of a talent another user owns.
     */
    private Object checkPhone(Request request) throws Refusal {
        String userId = userId(request);
        String phone = request.param("phone", "").trim();
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new Refusal("手机号格式不正确");
        }
        synchronized (store) {
            for (JsonObject talent : store.where("talents", "phone", phone)) {
                String owner = orEmpty(text(talent, "belongUserId"));
                if ("black".equals(text(talent, "opFlag"))) {
                    throw new Refusal("该手机号的人才在黑名单中");
                }
                if (!owner.isEmpty() && !owner.equals(userId)) {
                    throw new Refusal("该手机号已是" + userName(owner) + "的人才" + text(talent, "name") + "的手机号");
                }
            }
            return null;
        }
    }

    /**
     * Looks a talent up by ID_card. Code "0": no talent has it; code "2" (msg): an invalid number,
     * or the talent found with what may be done with it (opFlag).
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
            String owner = orEmpty(text(talent, "belongUserId"));
            String opFlag = orEmpty(text(talent, "opFlag"));
            String msg;
            switch (opFlag) {
                case "black":
                    msg = "该人才在黑名单中，不可添加";
                    break;
                case "hrIndustry":
                    msg = "该人才为同行中介，不可添加";
                    break;
                case "outOfContact":
                case "outOfContactNo":
                    msg = "该人才已失联，完善手机号后可添加到我的人才";
                    break;
                case "longTime":
                    msg = "该人才长期未跟进，完善手机号后可添加到我的人才";
                    break;
                default:
                    if (owner.isEmpty()) {
                        opFlag = "add";
                        msg = "该人才在公共人才库中，可添加到我的人才";
                    } else {
                        opFlag = "changeUser";
                        msg = owner.equals(userId) ? "该人才已在我的人才中" : "该人才已有所属人，可申请变更所属人";
                    }
                    break;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("opFlag", opFlag);
            data.put("talentId", text(talent, "id"));
            data.put("ID_card", idCard(talent));
            data.put("talentName", orEmpty(text(talent, "name")));
            data.put("nowUserId", owner);
            data.put("nowUserName", owner.isEmpty() ? "无" : userName(owner));
            return answer("2", msg, data);
        }
    }

    // ---- taking a talent over, adding and editing ----

    /**
     * Makes the talents (talentIds) the signed-in user's: from the open pool, or, with fromFlag
     * outOfContact (a new phone) or longTime (opReason), lost or overdue talents of anyone.
     */
    private Object resumeToPerson(Request request) throws Refusal {
        String userId = userId(request);
        String fromFlag = request.param("fromFlag", "");
        String phone = request.param("phone", "").trim();
        List<String> ids = ids(request, "talentIds");
        if (ids.isEmpty()) {
            throw new Refusal("请选择人才");
        }
        boolean retake = "outOfContact".equals(fromFlag) || "longTime".equals(fromFlag);
        if ("outOfContact".equals(fromFlag) && !phone.matches("1[3-9]\\d{9}")) {
            throw new Refusal("请填写正确的手机号");
        }
        synchronized (store) {
            List<JsonObject> talents = new ArrayList<>();
            for (String id : ids) {
                JsonObject talent = talent(id);
                String name = text(talent, "name");
                String owner = orEmpty(text(talent, "belongUserId"));
                String opFlag = orEmpty(text(talent, "opFlag"));
                if (opFlag.equals("black") || opFlag.equals("hrIndustry")) {
                    throw new Refusal(name + "不可添加到我的人才");
                }
                if (owner.equals(userId)) {
                    throw new Refusal(name + "已在我的人才中");
                }
                if (!owner.isEmpty() && !retake) {
                    throw new Refusal(name + "已有所属人，请申请变更所属人");
                }
                talents.add(talent);
            }
            for (JsonObject talent : talents) {
                if ("outOfContact".equals(fromFlag)) {
                    talent.addProperty("phone", phone);
                }
                if ("longTime".equals(fromFlag)) {
                    talent.addProperty("opReason", request.param("opReason", ""));
                }
                if (retake) {
                    talent.addProperty("opFlag", "");
                }
                talent.addProperty("belongUserId", userId);
                talent.addProperty("addTime", now());
                talent.addProperty("updateTime", now());
            }
            return null;
        }
    }

    /**
     * Adds a talent from the add form (owner belongUserId, else the signed-in user). An ID card
     * already on file is refused; a phone another of the owner's talents has asks to confirm
     * (code "3", options "samePhone"). resumeType "register" (registerId) or "network" (networkId)
     * marks the roster or online row it came from.
     */
    private Object addPerson(Request request) throws Refusal {
        String userId = userId(request);
        String owner = request.param("belongUserId", userId);
        synchronized (store) {
            String card = request.param("ID_card", "").trim().toUpperCase();
            checkTalentForm(request, card, null);
            String phone = request.param("phone", "").trim();
            if (!phone.isEmpty() && !"samePhone".equals(request.param("options", ""))) {
                for (JsonObject other : store.where("talents", "phone", phone)) {
                    if (owner.equals(text(other, "belongUserId"))) {
                        Map<String, Object> data = new LinkedHashMap<>();
                        data.put("options", "samePhone");
                        return answer("3", "手机号与您的人才" + text(other, "name") + "相同，是否仍要保存？", data);
                    }
                }
            }
            JsonObject talent = new JsonObject();
            fill(talent, request);
            talent.addProperty("idCard", card);
            talent.addProperty("belongUserId", owner);
            talent.addProperty("workStatus", "求职中");
            talent.addProperty("checkPhoneFlag", "N");
            talent.addProperty("opFlag", "");
            talent.addProperty("createTime", now());
            talent.addProperty("addTime", now());
            talent.addProperty("updateTime", now());
            store.insert("talents", "id", talent);
            String resumeType = request.param("resumeType", "");
            JsonObject source = "register".equals(resumeType) ? store.find("registers", "id", request.param("registerId", ""))
                    : "network".equals(resumeType) ? store.find("networkData", "id", request.param("networkId", "")) : null;
            if (source != null) {
                source.addProperty("talentId", text(talent, "id"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("talentId", text(talent, "id"));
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
            checkTalentForm(request, card, text(talent, "id"));
            boolean leader = "leader".equals(request.param("fromFlag", ""));
            JsonObject enrolment = leader ? store.find("enrolments", "id", request.param("talentPostId", "")) : null;
            if (leader && !"changeMoney".equals(request.param("options", ""))) {
                JsonObject terms = enrolment != null ? enrolment : talent;
                boolean changed = false;
                for (String field : MONEY_FIELDS) {
                    changed |= !request.param(field, "").equals(orEmpty(text(terms, field)));
                }
                if (changed) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("options", "changeMoney");
                    return answer("3", "返费（奖励）信息将修改为：" + moneyText(request) + "，是否保存？", data);
                }
            }
            fill(talent, request);
            talent.addProperty("idCard", card);
            String owner = request.param("belongUserId", "");
            if (!owner.isEmpty() && !leader) {
                if (store.find("users", "id", owner) == null) {
                    throw new Refusal("所属人不存在");
                }
                talent.addProperty("belongUserId", owner);
            }
            if (leader) {
                for (String field : MONEY_FIELDS) {
                    talent.addProperty(field, request.param(field, ""));
                    if (enrolment != null) {
                        enrolment.addProperty(field, request.param(field, ""));
                    }
                }
            }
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
            throw new Refusal("身份证号已是人才" + text(same, "name") + "的身份证号");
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

    /** Copies the form's talent fields that were sent. */
    private static void fill(JsonObject talent, Request request) {
        for (String[] field : TALENT_FIELDS) {
            String value = request.param(field[0]);
            if (value != null) {
                talent.addProperty(field[1], value.trim());
            }
        }
    }

    private static String moneyText(Request request) {
        if ("无".equals(request.param("moneyFlag", ""))) {
            return "无";
        }
        return request.param("moneyFlag", "") + "，工资" + request.param("moneyPriceNum", "") + request.param("moneyPrice", "")
                + "，返费" + request.param("moneyTypeNum", "") + request.param("moneyType", "") + "，发放" + request.param("moneyNumber", "");
    }

    // ---- resume detail ----

    /** A talent's resume (ResumeFragmentModel's info): user_id "0" when it has no owner. */
    private Object resumeDetail(Request request) throws Refusal {
        synchronized (store) {
            JsonObject talent = talent(request.param("talentId", ""));
            String id = text(talent, "id");
            String owner = orEmpty(text(talent, "belongUserId"));
            JsonObject enrolment = latestEnrolment(id);
            String status = orEmpty(text(talent, "workStatus"));
            boolean onPost = enrolment != null && isCurrent(enrolment) && !status.equals("求职中") && !status.equals("已离职");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", intOf(id));
            info.put("talentId", intOf(id));
            info.put("name", orEmpty(text(talent, "name")));
            info.put("sex", orEmpty(text(talent, "sex")));
            info.put("age", age(talent));
            info.put("ID_card", idCard(talent));
            info.put("phone", orEmpty(text(talent, "phone")));
            info.put("phoneCheck", "Y".equals(text(talent, "checkPhoneFlag")) ? "已核验" : "未核验");
            info.put("phoneNote", orEmpty(text(talent, "phoneNote")));
            info.put("checkPhoneFlag", orDefault(text(talent, "checkPhoneFlag"), "N"));
            info.put("backup_phone", orEmpty(text(talent, "backupPhone")));
            info.put("backupPhoneNote", "");
            info.put("backupPhoneCheck", "");
            info.put("sparePhone", orEmpty(text(talent, "sparePhone")));
            info.put("sparePhoneNote", "");
            info.put("nation", orEmpty(text(talent, "nation")));
            info.put("address", orEmpty(text(talent, "address")));
            info.put("current_address", orEmpty(text(talent, "currentAddress")));
            info.put("degree", orEmpty(text(talent, "degree")));
            info.put("graduate_school", orEmpty(text(talent, "school")));
            info.put("profession", orEmpty(text(talent, "profession")));
            info.put("height", orEmpty(text(talent, "height")));
            info.put("weight", orEmpty(text(talent, "weight")));
            info.put("marry_child", orEmpty(text(talent, "marriage")));
            info.put("wechat", orEmpty(text(talent, "wechat")));
            info.put("QQ", orEmpty(text(talent, "qq")));
            String channel = orEmpty(text(talent, "channel"));
            info.put("recruitment_channel", channel);
            info.put("isAgency", channel.contains("中介") ? "1" : "0");
            info.put("agency", orEmpty(text(talent, "agency")));
            info.put("showAgency", agencyShowNames(text(talent, "agency")));
            info.put("user_id", owner.isEmpty() ? "0" : owner);
            info.put("belongUserName", owner.isEmpty() ? "" : userName(owner));
            info.put("work_status", status);
            info.put("outFlag", "black".equals(text(talent, "opFlag")) || "hrIndustry".equals(text(talent, "opFlag")) ? "N" : "Y");
            String workTypeIds = orEmpty(text(talent, "workTypeIds"));
            info.put("workTypeIds", workTypeIds);
            info.put("workTypeNames", skillNames(workTypeIds));
            info.put("typeNames", skillNames(workTypeIds));
            info.put("autoWorkTypeIds", orEmpty(text(talent, "autoWorkTypeIds")));
            info.put("autoWorkTypeNames", skillNames(text(talent, "autoWorkTypeIds")));
            info.put("parentIds", parentIds(workTypeIds));
            info.put("inPostNum", String.valueOf(inPostNum(id)));
            info.put("interviewNum", String.valueOf(store.where("enrolments", "talentId", id).size()));
            info.put("last_interview_time", enrolment == null ? "" : orEmpty(text(enrolment, "createTime")));
            info.put("create_time", orEmpty(text(talent, "createTime")));
            info.put("last_update_time", orEmpty(orDefault(text(talent, "updateTime"), text(talent, "createTime"))));
            info.put("customer_post", onPost ? customerPost(enrolment) : "");
            info.put("scoreId", onPost ? text(enrolment, "id") : "");
            info.put("talentPostId", onPost ? text(enrolment, "id") : "");
            JsonObject terms = onPost ? enrolment : talent;
            for (String field : MONEY_FIELDS) {
                info.put(field, orEmpty(orDefault(text(terms, field), text(talent, field))));
            }
            info.put("backMoneyPrice", "无".equals(info.get("moneyFlag")) ? "" : info.get("moneyPriceNum") + orEmpty((String) info.get("moneyPrice")));
            info.put("backMoneyInfo", "无".equals(info.get("moneyFlag")) ? "" : info.get("moneyTypeNum") + orEmpty((String) info.get("moneyType")));
            info.put("skName", orEmpty(text(talent, "skName")));
            info.put("skCard", orEmpty(text(talent, "skCard")));
            info.put("skBankCard", orEmpty(text(talent, "skBankCard")));
            info.put("skBankName", orEmpty(text(talent, "skBankName")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return data;
        }
    }

    // ---- banks and agencies ----

    /** The bank of a card number by its longest known prefix, as {"bankName": {"bankName": …}} beside code and msg. */
    private Object bankName(Request request) throws Refusal {
        String card = request.param("bankCode", "").replace(" ", "");
        JsonObject best = null;
        for (JsonObject row : store.table("bankBins")) {
            String prefix = orEmpty(text(row, "prefix"));
            if (!prefix.isEmpty() && card.startsWith(prefix)
                    && (best == null || prefix.length() > orEmpty(text(best, "prefix")).length())) {
                best = row;
            }
        }
        if (best == null) {
            throw new Refusal("未能识别该银行卡的开户银行");
        }
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("bankName", text(best, "bankName"));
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
            if (key.isEmpty() || orEmpty(text(row, "name")).contains(key) || orEmpty(text(row, "showName")).contains(key)) {
                agencies.add(row);
            }
        }
        agencies.sort(Comparator.comparing(row -> orEmpty(text(row, "name"))));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject row : agencies) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("agencyId", text(row, "id"));
            item.put("agencyName", orEmpty(text(row, "name")));
            item.put("agencyShowName", orEmpty(orDefault(text(row, "showName"), text(row, "name"))));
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

    /** Adds a roster person for the signed-in user. */
    private Object myPeopleAdd(Request request) throws Refusal {
        String userId = userId(request);
        synchronized (store) {
            checkRosterForm(request, null);
            JsonObject row = new JsonObject();
            fillRoster(row, request);
            row.addProperty("belongUserId", userId);
            row.addProperty("createTime", now());
            store.insert("registers", "id", row);
            return null;
        }
    }

    /** Saves the edit form of roster person registerId. */
    private Object myPeopleUpdate(Request request) throws Refusal {
        userId(request);
        synchronized (store) {
            JsonObject row = store.find("registers", "id", request.param("registerId", ""));
            if (row == null) {
                throw new Refusal("人员不存在");
            }
            checkRosterForm(request, text(row, "id"));
            fillRoster(row, request);
            row.addProperty("updateTime", now());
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
    }

    private void checkRosterName(String name, String registerId) throws Refusal {
        if (name.isEmpty()) {
            throw new Refusal("姓名没有值");
        }
        for (JsonObject row : store.where("registers", "name", name)) {
            if (!text(row, "id").equals(registerId)) {
                throw new Refusal("花名册中已有" + name + "，请勿重复添加");
            }
        }
    }

    private static void fillRoster(JsonObject row, Request request) {
        for (String[] field : REGISTER_FIELDS) {
            String value = request.param(field[0]);
            if (value != null) {
                row.addProperty(field[1], value.trim());
            }
        }
    }

    /** A roster person (ResumeFragmentMyModel's info) by registerId. */
    private Object myPeopleDetail(Request request) throws Refusal {
        synchronized (store) {
            JsonObject row = store.find("registers", "id", request.param("registerId", ""));
            if (row == null) {
                throw new Refusal("人员不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("registerId", text(row, "id"));
            for (String[] field : REGISTER_FIELDS) {
                info.put(field[0], orEmpty(text(row, field[1])));
            }
            String workTypeIds = orEmpty(text(row, "workTypeIds"));
            info.put("workTypeNames", skillNames(workTypeIds));
            info.put("autoWorkTypeIds", "");
            info.put("parentIds", parentIds(workTypeIds));
            info.put("belongUserName", userName(text(row, "belongUserId")));
            info.put("checkPhoneFlag", "N");
            info.put("sparePhone", orEmpty(text(row, "backupPhone")));
            info.put("talentId", orEmpty(text(row, "talentId")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return data;
        }
    }

    // ---- staff ----

    /** A staff member's card (staffId) and the chat app key. */
    private Object peopleDetail(Request request) throws Refusal {
        JsonObject user = store.find("users", "id", request.param("staffId", ""));
        if (user == null) {
            throw new Refusal("人员不存在");
        }
        JsonObject department = store.find("departments", "id", orEmpty(text(user, "departmentId")));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userName", orEmpty(text(user, "userName")));
        info.put("sex", orEmpty(text(user, "sex")));
        info.put("code", orEmpty(text(user, "code")));
        info.put("position", orEmpty(text(user, "position")));
        info.put("departmentName", department == null ? "" : orEmpty(text(department, "name")));
        info.put("phone", orEmpty(text(user, "phone")));
        info.put("email", orEmpty(text(user, "email")));
        info.put("ruzhiDate", orEmpty(text(user, "ruzhiDate")));
        info.put("imgPath", orEmpty(text(user, "imgPath")));
        info.put("jMessageId", orDefault(text(user, "chatId"), "user" + text(user, "id")));
        JsonObject appKey = store.find("infos", "id", "chatAppKey");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appKey", appKey == null ? "" : orEmpty(text(appKey, "content")));
        data.put("userInfo", info);
        return data;
    }

    // ---- helpers ----

    /** The "userId" parameter when sent, else the signed-in user of the session. */
    private String userId(Request request) throws Refusal {
        String userId = request.param("userId");
        if (userId == null || userId.isEmpty()) {
            JsonObject session = store.find("session", "id", "current");
            userId = session == null ? null : text(session, "userId");
        }
        if (userId == null || userId.isEmpty()) {
            throw new Refusal("请先登录");
        }
        return userId;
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
            if (card.equalsIgnoreCase(idCard(talent)) && !text(talent, "id").equals(exceptId)) {
                return talent;
            }
        }
        return null;
    }

    /** A pending application of the talent with that flag and post flag (and post, when given). */
    private JsonObject pendingApply(String talentId, String flag, String postFlag, String enrolmentId) {
        for (JsonObject apply : store.where("talentApplies", "talentId", talentId)) {
            if ("待审核".equals(text(apply, "status")) && flag.equals(text(apply, "flag"))
                    && postFlag.equals(orEmpty(text(apply, "postFlag")))
                    && (enrolmentId == null || enrolmentId.equals(text(apply, "enrolmentId")))) {
                return apply;
            }
        }
        return null;
    }

    /** The talent's newest post, or null. */
    private JsonObject latestEnrolment(String talentId) {
        JsonObject latest = null;
        for (JsonObject row : store.where("enrolments", "talentId", talentId)) {
            if (latest == null || orEmpty(text(row, "createTime")).compareTo(orEmpty(text(latest, "createTime"))) >= 0) {
                latest = row;
            }
        }
        return latest;
    }

    /** Whether the post is still under way (not recalled or left). */
    private static boolean isCurrent(JsonObject enrolment) {
        String status = orEmpty(text(enrolment, "status"));
        return !status.equals("已召回") && !status.equals("已离职");
    }

    /** How many posts the talent has entered (stage 在职中, 费用到期 or 已离职). */
    private int inPostNum(String talentId) {
        int count = 0;
        for (JsonObject row : store.where("enrolments", "talentId", talentId)) {
            String status = orEmpty(text(row, "status"));
            if (status.equals("在职中") || status.equals("费用到期") || status.equals("已离职")) {
                count++;
            }
        }
        return count;
    }

    /** "company-post" of an enrolment: its own customerPost, else from the post and company. */
    private String customerPost(JsonObject enrolment) {
        String own = text(enrolment, "customerPost");
        if (own != null && !own.isEmpty()) {
            return own;
        }
        JsonObject post = store.find("posts", "id", orEmpty(text(enrolment, "postId")));
        if (post == null) {
            return "";
        }
        JsonObject company = store.find("companies", "id", orEmpty(text(post, "companyId")));
        return (company == null ? "" : orEmpty(text(company, "name")) + "-") + orEmpty(text(post, "name"));
    }

    private String userName(String userId) {
        JsonObject user = userId == null || userId.isEmpty() ? null : store.find("users", "id", userId);
        return user == null ? "" : orEmpty(text(user, "userName"));
    }

    private String skillNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : split(orEmpty(ids))) {
            JsonObject skill = store.find("skills", "id", id);
            if (skill != null) {
                names.add(orEmpty(text(skill, "name")));
            }
        }
        return String.join(";", names);
    }

    private List<String> parentIds(String ids) {
        List<String> parents = new ArrayList<>();
        for (String id : split(orEmpty(ids))) {
            JsonObject skill = store.find("skills", "id", id);
            parents.add(skill == null ? "0" : orDefault(text(skill, "parentId"), "0"));
        }
        return parents;
    }

    private String agencyShowNames(String names) {
        List<String> shown = new ArrayList<>();
        for (String name : split(orEmpty(names))) {
            JsonObject agency = store.find("agencies", "name", name);
            shown.add(agency == null ? name : orDefault(text(agency, "showName"), name));
        }
        return String.join(";", shown);
    }

    private static boolean matchesKey(JsonObject talent, String key) {
        return key.isEmpty() || orEmpty(text(talent, "name")).contains(key) || orEmpty(text(talent, "phone")).contains(key)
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
                comparator = Comparator.comparing(talent -> orEmpty(text(talent, "name")));
                break;
            default:
                comparator = Comparator.comparing(talent -> orEmpty(orDefault(text(talent, "addTime"), text(talent, "createTime"))));
                break;
        }
        boolean descending = parts.length < 2 ? "addTime".equals(parts[0]) || parts[0].isEmpty() : "desc".equalsIgnoreCase(parts[1]);
        return descending ? comparator.reversed() : comparator;
    }

    /** The talent's ID card ("card" for talents added by enrolment). */
    private static String idCard(JsonObject talent) {
        return orEmpty(orDefault(text(talent, "idCard"), text(talent, "card"))).toUpperCase();
    }

    /** Age in whole years from the ID card's birth date, else the talent's age field. */
    private static int age(JsonObject talent) {
        String card = idCard(talent);
        String birth = card.length() == 18 ? card.substring(6, 14) : card.length() == 15 ? "19" + card.substring(6, 12) : null;
        if (birth != null) {
            try {
                LocalDate date = LocalDate.parse(birth, DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
                return java.time.Period.between(date, LocalDate.now()).getYears();
            } catch (DateTimeParseException e) {
                // not a date: fall back to the stored age
            }
        }
        return intOf(text(talent, "age"));
    }

    /** An 18-character resident ID (real birth date, matching check character) or the old 15 digits. */
    static boolean validCard(String card) {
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

    private static List<String> split(String value) {
        List<String> parts = new ArrayList<>();
        for (String part : value.split("[;,]")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static boolean anyOf(List<String> values, List<String> wanted) {
        for (String value : values) {
            if (wanted.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /** An answer with a code other than "0" that still carries data. */
    private static Raw answer(String code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return json(body);
    }

    private static Raw json(Map<String, Object> body) {
        return new Raw(GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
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

    static String text(JsonObject row, String field) {
        JsonElement element = row == null ? null : row.get(field);
        return element instanceof JsonPrimitive ? element.getAsString() : null;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static String orDefault(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
