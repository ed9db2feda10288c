// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.ResumeDetailArea.owner;
import static stubs.server.Store.anyOf;
import static stubs.server.Store.split;
import static stubs.server.Store.text;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Resume pools and the roster check: the resume search (also the agency talents and the
 * talents whose owner may be changed to the signed-in user), the open pool and the user's
 * resigned talents, the invalid resumes by pool and their moves, the moves of all resumes, adding
 * a resume to the open pool, the online applicants (network resumes), the user's roster and the
 * roster search by name or ID card. Taking talents over, applying for them and the phone check
 * are ResumeDetailArea's; the dictionaries and hint texts MyTalentArea's.
 *
 * <p>Tables (the canonical fields of ResumeDetailArea and MyTalentArea):
 * <ul>
 * <li>talents (name, phone, sex, idCard, degree, workStatus, userId (the owner, "0" or "" = none),
 * pool ("" = none; longTime, outOfContact, hrIndustry), black ("Y" = on the black list), poolTime
 * (when it entered the open pool or a pool), poolReason, pullOutTime (a long-time talent may be
 * taken from this day), agency (the agency that brought it, "" = none), registerType (set on
 * roster people), workTypeIds (skill ids ";"-separated) or workTypeNames, addTime, createTime,
 * updateTime; + belongCity, the city of an open-pool resume);</li>
 * <li>resumeExperiences (talentId, companyId, postId, beginTime, endTime "" while there);</li>
 * <li>resumeChanges (a talent's moves between owners and pools: talentId, fromUserId, fromName,
 * toUserId, toName, reason, operatorId, createTime; user "0" is a pool, named by its name);</li>
 * <li>networkData (online applicants: name, mobile, talentId once added, createTime; + idCard,
 * belongUserId ("" = the network open pool), invalid ("Y"), invalidReason);</li>
 * <li>skills (name) and the core users, companies and posts. The signed-in user is the one
 * SignInArea.currentUser gives.</li>
 * </ul>
 */
public final class ResumePoolArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** The names the app shows for a talent in a pool (and checks for). */
    private static final String OPEN_POOL = ResumeDetailArea.poolName("");
    private static final String BLACK = ResumeDetailArea.BLACK;
    private static final String LONG_TIME = ResumeDetailArea.poolName("longTime");
    private static final String OUT_OF_CONTACT = ResumeDetailArea.poolName("outOfContact");
    private static final String HR_INDUSTRY = ResumeDetailArea.poolName("hrIndustry");

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("resumeInquire", this::resumeInquire);
        server.route("commonResume", this::commonResume);
        server.route("invalidResume", this::invalidResume);
        server.route("invalidResumeDynamic", request -> changes(request, true));
        server.route("resumeStateChange", request -> changes(request, false));
        server.route("commentResume", this::commentResume);
        server.route("networkData", request -> network(request, false));
        server.route("networkInvalid", request -> network(request, true));
        server.route("myPeople", this::myPeople);
        server.route("checkRepetition", this::checkRepetition);
    }

    // ---- talent lists ----

    /**
     * The resume search, one page: keyValue (name, phone or ID card), workStatus, sex and
     * workTypeIds filter; fromFlag "agency" keeps the talents an agency brought; changeFlag "user"
     * keeps the talents other users own (whose owner may be changed to the signed-in user).
     */
    private Object resumeInquire(Request request) throws Refusal {
        String me = text(SignInArea.currentUser(store, request), "id");
        boolean agency = "agency".equals(request.param("fromFlag", ""));
        boolean change = "user".equals(request.param("changeFlag", ""));
        String keyValue = request.param("keyValue", "").trim();
        String workStatus = request.param("workStatus", "");
        String sex = request.param("sex", "");
        List<String> skills = split(request.param("workTypeIds", ""));
        synchronized (store) {
            List<JsonObject> talents = new ArrayList<>();
            for (JsonObject talent : store.table("talents")) {
                String owner = owner(talent);
                if (agency && text(talent, "agency").isEmpty()
                        || change && (owner.equals("0") || owner.equals(me) || inPool(talent))
                        || !matchesKey(talent, keyValue)
                        || !workStatus.isEmpty() && !workStatus.equals(text(talent, "workStatus"))
                        || !sex.isEmpty() && !sex.equals(sex(talent))
                        || !skills.isEmpty() && !anyOf(split(text(talent, "workTypeIds")), skills)) {
                    continue;
                }
                talents.add(talent);
            }
            talents.sort(order(request.param("orderInfo", "createTime desc")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject talent : talents) {
                Map<String, Object> row = talentRow(talent);
                row.put("isAgency", text(talent, "agency").isEmpty() ? "0" : "1");
                row.put("belongUserName", belongName(talent));
                row.put("user_id", owner(talent));
                row.put("outDay", outDay(talent));
                row.put("customer_post", customerPost(text(talent, "id")));
                rows.add(row);
            }
            return Paging.page(rows, request);
        }
    }

    /**
     * The open pool (fromFlag "common", by belongCity when sent) or the signed-in user's resigned
     * talents (fromFlag "myLeave"), one page, with the number of resumes found ("count"):
     * keyValue, workStatus, sex and showLabel ("回流" placed before, "新简历" never) filter, orderInfo
     * orders ("field asc|desc").
     */
    private Object commonResume(Request request) throws Refusal {
        String me = text(SignInArea.currentUser(store, request), "id");
        boolean mine = "myLeave".equals(request.param("fromFlag", "common"));
        String keyValue = request.param("keyValue", "").trim();
        String city = request.param("belongCity", "");
        String workStatus = request.param("workStatus", "");
        String sex = request.param("sex", "");
        String label = request.param("showLabel", "");
        synchronized (store) {
            List<JsonObject> talents = new ArrayList<>();
            for (JsonObject talent : store.table("talents")) {
                boolean inList = mine ? owner(talent).equals(me) && "已离职".equals(text(talent, "workStatus"))
                        : owner(talent).equals("0") && !inPool(talent) && (city.isEmpty() || city.equals(text(talent, "belongCity")));
                if (!inList || !matchesKey(talent, keyValue)
                        || !workStatus.isEmpty() && !workStatus.equals(text(talent, "workStatus"))
                        || !sex.isEmpty() && !sex.equals(sex(talent))
                        || !label.isEmpty() && !label.equals(showLabel(talent).isEmpty() ? "新简历" : showLabel(talent))) {
                    continue;
                }
                talents.add(talent);
            }
            talents.sort(order(request.param("orderInfo", mine ? "updateTime desc" : "poolTime desc")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject talent : talents) {
                Map<String, Object> row = talentRow(talent);
                row.put("enter_open_sea_time", text(talent, "poolTime"));
                row.put("belongUserId", intOf(owner(talent)));
                row.put("showLabel", showLabel(talent));
                rows.add(row);
            }
            Map<String, Object> data = Paging.page(rows, request);
            data.put("count", rows.size());
            return data;
        }
    }

    /** The invalid resumes of one pool (tabType longTime, outOfContact, hrIndustry or black), one page. */
    private Object invalidResume(Request request) throws Refusal {
        String tabType = request.param("tabType", "longTime");
        String keyValue = request.param("keyValue", "").trim();
        synchronized (store) {
            List<JsonObject> talents = new ArrayList<>();
            for (JsonObject talent : store.table("talents")) {
                boolean black = "Y".equals(text(talent, "black"));
                boolean inTab = "black".equals(tabType) ? black : !black && tabType.equals(text(talent, "pool"));
                if (inTab && matchesKey(talent, keyValue)) {
                    talents.add(talent);
                }
            }
            talents.sort(order("poolTime desc"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject talent : talents) {
                Map<String, Object> row = talentRow(talent);
                row.put("enter_open_sea_time", text(talent, "poolTime"));
                String reason = text(talent, "poolReason");
                String outDay = outDay(talent);
                row.put("showLabel", outDay.isEmpty() ? reason : reason.isEmpty() ? outDay : reason + "，" + outDay);
                row.put("tabType", tabType);
                rows.add(row);
            }
            return Paging.page(rows, request);
        }
    }

    /**
     * The resumes' moves between owners and pools, newest first, one page: all of them (keyValue
     * searches the talent's name), or only the moves into or out of the invalid pools.
     */
    private Object changes(Request request, boolean invalidOnly) {
        String keyValue = request.param("keyValue", "").trim();
        synchronized (store) {
            List<JsonObject> changes = new ArrayList<>();
            for (JsonObject change : store.table("resumeChanges")) {
                if (invalidOnly && !invalidPool(change, "from") && !invalidPool(change, "to")) {
                    continue;
                }
                JsonObject talent = store.find("talents", "id", text(change, "talentId"));
                String name = talent == null ? "" : text(talent, "name");
                if (!keyValue.isEmpty() && !name.contains(keyValue)) {
                    continue;
                }
                changes.add(change);
            }
            changes.sort(Comparator.comparing((JsonObject change) -> text(change, "createTime")).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject change : changes) {
                JsonObject talent = store.find("talents", "id", text(change, "talentId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", text(change, "id"));
                row.put("talentId", text(change, "talentId"));
                row.put("name", talent == null ? "" : text(talent, "name"));
                row.put("fromName", text(change, "fromName"));
                row.put("toName", text(change, "toName"));
                row.put("reason", text(change, "reason"));
                row.put("operatorName", userName(text(change, "operatorId")));
                row.put("createTime", text(change, "createTime"));
                rows.add(row);
            }
            return Paging.page(rows, request);
        }
    }

    // ---- adding, taking over, applying ----

    /**
     * Adds a resume to the open pool: name, ID_card (a valid number no other talent has), phone
     * (11 digits), belongCity and enterpriseName; answers its talentId.
     */
    private Object commentResume(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        String name = request.param("name", "").trim();
        String card = request.param("ID_card", "").trim().toUpperCase(Locale.ROOT);
        String phone = request.param("phone", "").trim();
        if (name.isEmpty()) {
            throw new Refusal("请填写姓名");
        }
        if (birthDay(card) == null) {
            throw new Refusal("身份证号不正确");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("手机号位数不正确");
        }
        synchronized (store) {
            for (JsonObject other : store.table("talents")) {
                if (card.equals(text(other, "idCard").toUpperCase(Locale.ROOT))) {
                    throw new Refusal("该身份证号的简历已存在，所属人：" + belongName(other));
                }
            }
            String now = LocalDateTime.now().format(TIME);
            JsonObject talent = new JsonObject();
            talent.addProperty("name", name);
            talent.addProperty("idCard", card);
            talent.addProperty("phone", phone);
            talent.addProperty("sex", card.charAt(16) % 2 == 1 ? "男" : "女");
            talent.addProperty("belongCity", request.param("belongCity", ""));
            talent.addProperty("enterpriseName", request.param("enterpriseName", ""));
            talent.addProperty("workStatus", "求职中");
            talent.addProperty("userId", "0");
            talent.addProperty("pool", "");
            talent.addProperty("black", "N");
            talent.addProperty("agency", "");
            talent.addProperty("poolTime", now);
            talent.addProperty("creatorId", text(user, "id"));
            talent.addProperty("createTime", now);
            talent.addProperty("updateTime", now);
            store.insert("talents", "id", talent);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("talentId", text(talent, "id"));
            return data;
        }
    }

    // ---- network resumes and the roster ----

    /**
     * Online applicants not added as talents yet, newest first, one page: the invalid ones, or the
     * signed-in user's (fromFlag "my") or nobody's (fromFlag "common") valid ones; keyValue
     * searches name and mobile.
     */
    private Object network(Request request, boolean invalid) throws Refusal {
        String me = text(SignInArea.currentUser(store, request), "id");
        boolean mine = "my".equals(request.param("fromFlag", "my"));
        String keyValue = request.param("keyValue", "").trim();
        synchronized (store) {
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject row : store.table("networkData")) {
                if (!text(row, "talentId").isEmpty() || invalid != "Y".equals(text(row, "invalid"))) {
                    continue;
                }
                if (!invalid && !text(row, "belongUserId").equals(mine ? me : "")) {
                    continue;
                }
                if (!keyValue.isEmpty() && !text(row, "name").contains(keyValue) && !text(row, "mobile").contains(keyValue)) {
                    continue;
                }
                people.add(row);
            }
            people.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime")).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject person : people) {
                String owner = text(person, "belongUserId");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", text(person, "id"));
                row.put("name", text(person, "name"));
                row.put("mobile", text(person, "mobile"));
                row.put("idCard", text(person, "idCard"));
                row.put("networkTalentId", text(person, "talentId"));
                row.put("belongUserId", owner);
                row.put("belongUserName", invalid ? text(person, "invalidReason") : owner.isEmpty() ? "网络公海" : userName(owner));
                rows.add(row);
            }
            return Paging.page(rows, request);
        }
    }

    /**
     * The signed-in user's roster people (talents with a registerType), newest first, one page,
     * with their number ("count"); keyValue searches name, phone and ID card.
     */
    private Object myPeople(Request request) throws Refusal {
        String me = text(SignInArea.currentUser(store, request), "id");
        String keyValue = request.param("keyValue", "").trim();
        synchronized (store) {
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject talent : store.table("talents")) {
                if (!text(talent, "registerType").isEmpty() && owner(talent).equals(me) && matchesKey(talent, keyValue)) {
                    people.add(talent);
                }
            }
            people.sort(Comparator.comparing(ResumePoolArea::addTime).reversed());
            Map<String, Object> data = Paging.page(peopleRows(people), request);
            data.put("count", people.size());
            return data;
        }
    }

    /**
     * The roster people of every user with the name (state "0") or the ID card (state "1")
     * searched for (searchValue): all of them, newest first, and their number ("count").
     */
    private Object checkRepetition(Request request) throws Refusal {
        String state = request.param("state", "0");
        String value = request.param("searchValue", "").trim();
        if (value.isEmpty()) {
            throw new Refusal("搜索内容不能为空!");
        }
        synchronized (store) {
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject talent : store.table("talents")) {
                boolean same = "1".equals(state) ? value.equalsIgnoreCase(text(talent, "idCard")) : value.equals(text(talent, "name"));
                if (same && !text(talent, "registerType").isEmpty()) {
                    people.add(talent);
                }
            }
            people.sort(Comparator.comparing(ResumePoolArea::addTime).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", peopleRows(people));
            data.put("total", 1);
            data.put("count", people.size());
            return data;
        }
    }

    private List<Map<String, Object>> peopleRows(List<JsonObject> people) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject person : people) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", text(person, "id"));
            row.put("name", text(person, "name"));
            row.put("phone", text(person, "phone"));
            row.put("backupPhone", text(person, "backupPhone"));
            row.put("idCard", text(person, "idCard"));
            row.put("sex", sex(person));
            int age = age(text(person, "idCard"));
            row.put("age", age >= 0 ? String.valueOf(age) : text(person, "age"));
            row.put("registerType", text(person, "registerType"));
            row.put("belongUserName", belongName(person));
            row.put("createTime", addTime(person));
            rows.add(row);
        }
        return rows;
    }

    /** When the talent became its owner's (addTime), else when it was made. */
    private static String addTime(JsonObject talent) {
        return text(talent, "addTime").isEmpty() ? text(talent, "createTime") : text(talent, "addTime");
    }

    // ---- talent rows ----

    /** The fields every talent list shows. */
    private Map<String, Object> talentRow(JsonObject talent) {
        String id = text(talent, "id");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", intOf(id));
        row.put("talentId", id);
        row.put("name", text(talent, "name"));
        row.put("work_status", text(talent, "workStatus"));
        row.put("degree", text(talent, "degree"));
        row.put("sex", sex(talent));
        row.put("age", Math.max(0, age(text(talent, "idCard"))));
        row.put("ID_card", text(talent, "idCard"));
        row.put("inPostNum", store.where("resumeExperiences", "talentId", id).size());
        row.put("typeNames", typeNames(talent));
        return row;
    }

    /** The owner's name, or the pool the talent is in. */
    private String belongName(JsonObject talent) {
        if ("Y".equals(text(talent, "black"))) {
            return BLACK;
        }
        switch (text(talent, "pool")) {
            case "longTime":
                return LONG_TIME;
            case "outOfContact":
                return OUT_OF_CONTACT;
            case "hrIndustry":
                return HR_INDUSTRY;
            default:
                return owner(talent).equals("0") ? OPEN_POOL : userName(owner(talent));
        }
    }

    /** For a long-time talent, when it may be taken ("N天后可拉出" or "可拉出"); else "". */
    private static String outDay(JsonObject talent) {
        if (!"longTime".equals(text(talent, "pool")) || "Y".equals(text(talent, "black"))) {
            return "";
        }
        try {
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(text(talent, "pullOutTime"), DAY));
            return days > 0 ? days + "天后可拉出" : "可拉出";
        } catch (DateTimeParseException e) {
            return "可拉出";
        }
    }

    /** "回流" for a talent placed before, else "". */
    private String showLabel(JsonObject talent) {
        return store.where("resumeExperiences", "talentId", text(talent, "id")).isEmpty() ? "" : "回流";
    }

    /** "company-post" of the talent's current job, "" when none. */
    private String customerPost(String talentId) {
        for (JsonObject job : store.where("resumeExperiences", "talentId", talentId)) {
            if (!text(job, "endTime").isEmpty()) {
                continue;
            }
            JsonObject company = store.find("companies", "id", text(job, "companyId"));
            JsonObject post = store.find("posts", "id", text(job, "postId"));
            return (company == null ? "" : text(company, "name")) + "-" + (post == null ? "" : text(post, "name"));
        }
        return "";
    }

    private String typeNames(JsonObject talent) {
        List<String> names = new ArrayList<>();
        for (String id : split(text(talent, "workTypeIds"))) {
            JsonObject skill = store.find("skills", "id", id);
            if (skill != null) {
                names.add(text(skill, "name"));
            }
        }
        return names.isEmpty() ? text(talent, "workTypeNames") : String.join(";", names);
    }

    /** True when that side ("from" or "to") of a move is a pool other than the open pool. */
    private static boolean invalidPool(JsonObject change, String side) {
        String id = text(change, side + "UserId");
        String name = text(change, side + "Name");
        return (id.isEmpty() || id.equals("0")) && !name.equals(OPEN_POOL);
    }

    private static boolean inPool(JsonObject talent) {
        return "Y".equals(text(talent, "black")) || !text(talent, "pool").isEmpty();
    }

    private static boolean matchesKey(JsonObject talent, String keyValue) {
        return keyValue.isEmpty() || text(talent, "name").contains(keyValue) || text(talent, "phone").contains(keyValue)
                || text(talent, "idCard").toUpperCase(Locale.ROOT).contains(keyValue.toUpperCase(Locale.ROOT));
    }

    /** Orders by "field asc|desc" (age, name, or a time field such as createTime). */
    private static Comparator<JsonObject> order(String orderInfo) {
        String[] parts = orderInfo.trim().split("\\s+");
        String field = parts[0].isEmpty() ? "createTime" : parts[0];
        Comparator<JsonObject> comparator;
        if ("age".equals(field)) {
            comparator = Comparator.comparingInt(talent -> age(text(talent, "idCard")));
        } else if ("addTime".equals(field)) {
            comparator = Comparator.comparing(ResumePoolArea::addTime);
        } else {
            comparator = Comparator.comparing(talent -> text(talent, field));
        }
        boolean descending = parts.length > 1 ? "desc".equalsIgnoreCase(parts[1]) : !"name".equals(field) && !"age".equals(field);
        return descending ? comparator.reversed() : comparator;
    }

    private String sex(JsonObject talent) {
        String sex = text(talent, "sex");
        String card = text(talent, "idCard");
        if (sex.isEmpty() && card.length() == 18) {
            return card.charAt(16) % 2 == 1 ? "男" : "女";
        }
        return sex;
    }

    /** Whole years since the ID card's birth day, -1 when it has none. */
    private static int age(String card) {
        LocalDate birth = birthDay(card);
        return birth == null ? -1 : Period.between(birth, LocalDate.now()).getYears();
    }

    private static LocalDate birthDay(String card) {
        if (card == null || !card.matches("\\d{17}[\\dXx]")) {
            return null;
        }
        try {
            return LocalDate.parse(card.substring(6, 14), DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private String userName(String userId) {
        JsonObject user = store.find("users", "id", userId);
        return user == null ? "" : text(user, "userName");
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
