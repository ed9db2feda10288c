// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Store.anyOf;
import static stubs.server.Store.objects;
import static stubs.server.Store.or;
import static stubs.server.Store.strings;
import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Visits: the check and matching questions of a talent's visit, saving the answers as a
 * visit record (and what they tell of the talent), the posts whose brochures fit the matching
 * answers, the answers of one record, and a plain follow-up record.
 *
 * <p>Tables (canonical fields):
 * <ul>
 * <li>visitProblems: kind ("check" or "matching"), sort, problemName, problemField ("" for a
 * heading), problemType ("0" heading, "1" one choice, "2" text, "3" several choices, "4" picker),
 * problemValue (choices joined by ';'), problemMoney (hundredths of a yuan), problemFlag ("Y"
 * required), msg, isShow ("Y" shown from the start), labelType (when set, the choices are the
 * visitLabels of that type);</li>
 * <li>visits (the visit records the resume detail lists): talentId, userId, createTime, kind,
 * countMoney, answers [{answerId, answerName, answerValue, answerField, problemMoney}];</li>
 * <li>visitLabels: type ("0" common, "1" lost contact, "2" long term, "3" same trade), name,
 * periodDay;</li>
 * <li>interviewRecords (follow-up records): talentId, userId, interviewTime, interviewType,
 * content;</li>
 * <li>read: talents (name, phone, sex, idCard, workStatus), enrolments (talentId, postId, status,
 * date), posts (sex, manAgeBegin/End, womanAgeBegin/End, allMoney, postClasses, state "停招",
 * city, addresses [{province, city, district}], workTypeIds), regulations (the brochures of the
 * posts), users, departments, collects.</li>
 * </ul>
 * Answers come as one "answerList" value each, the app's map of answerName, answerValue,
 * answerField and problemMoney written out as {key=value, ...}.
 */
public final class VisitArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> ANSWER_KEYS = Arrays.asList("answerName", "answerValue", "answerField", "problemMoney");
    /** The age range meaning "any age". */
    private static final String ANY_AGE = "0-100";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("checkVisit", request -> questions(request, "check"));
        server.route("matchingVisit", request -> questions(request, "matching"));
        server.route("saveCheckVisit", this::saveCheckVisit);
        server.route("saveMatchingVisit", this::saveMatchingVisit);
        server.route("visitRecordDetail", this::visitRecordDetail);
        server.route("addVisit", this::addVisit);
    }

    // ---- questions ----

    /** The questions of one kind in order, with the talent they are asked about. */
    private Object questions(Request request, String kind) throws Refusal {
        synchronized (store) {
            JsonObject talent = talent(request.param("talentId"));
            String age = regulationAge(talent);
            List<JsonObject> rows = store.where("visitProblems", "kind", kind);
            rows.sort(Comparator.comparingDouble(row -> number(text(row, "sort"))));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject row : rows) {
                String field = text(row, "problemField");
                String choices = choices(row);
                if ("regulationAge".equals(field) && !age.isEmpty() && !Arrays.asList(choices.split(";")).contains(age)) {
                    choices = choices.isEmpty() ? age : choices + ";" + age;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", text(row, "id"));
                item.put("problemName", text(row, "problemName"));
                item.put("problemField", field);
                item.put("problemType", text(row, "problemType"));
                item.put("problemValue", choices);
                item.put("problemMoney", number(text(row, "problemMoney")));
                item.put("problemFlag", or(text(row, "problemFlag"), "N"));
                item.put("mustFlag", or(text(row, "problemFlag"), "N"));
                item.put("msg", text(row, "msg"));
                item.put("isShow", "Y".equals(text(row, "isShow")));
                item.put("delFlag", "0");
                item.put("parentId", "0");
                list.add(item);
            }
            Map<String, Object> talentInfo = new LinkedHashMap<>();
            talentInfo.put("talentName", text(talent, "name"));
            talentInfo.put("sex", text(talent, "sex"));
            talentInfo.put("ruZhiFlag", placed(talent) ? "Y" : "N");
            talentInfo.put("regulationAge", age);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("talentInfo", talentInfo);
            data.put("list", list);
            return data;
        }
    }

    /** The question's choices: the names of the labels of its labelType, else its own. */
    private String choices(JsonObject row) {
        String labelType = text(row, "labelType");
        if (!labelType.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (JsonObject label : store.where("visitLabels", "type", labelType)) {
                names.add(text(label, "name"));
            }
            if (!names.isEmpty()) {
                return String.join(";", names);
            }
        }
        return text(row, "problemValue");
    }

    // ---- saving ----

    /** Saves the answers as a visit record (a new one for interviewId "0") and answers its id. */
    private Object saveCheckVisit(Request request) throws Refusal {
        synchronized (store) {
            JsonObject talent = talent(request.param("talentId"));
            List<Map<String, String>> answers = answers(request);
            if (answers.isEmpty()) {
                throw new Refusal("请填写回访内容");
            }
            JsonObject visit = save(request, talent, answers, "check");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("interviewId", text(visit, "id"));
            return data;
        }
    }

    /**
     * With save "Y" keeps the answers in the visit record; always answers the talent and a page of
     * the brochures whose posts fit the answers.
     */
    private Object saveMatchingVisit(Request request) throws Refusal {
        synchronized (store) {
            JsonObject talent = talent(request.param("talentId"));
            List<Map<String, String>> answers = answers(request);
            if ("Y".equals(request.param("save"))) {
                if (answers.isEmpty()) {
                    throw new Refusal("请填写回访内容");
                }
                save(request, talent, answers, "matching");
            }
            Map<String, String> wanted = new LinkedHashMap<>();
            for (Map<String, String> answer : answers) {
                wanted.put(answer.get("answerField"), answer.get("answerValue"));
            }
            String userId = userId(request);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject regulation : newest(store.table("regulations"))) {
                JsonObject post = store.find("posts", "id", text(regulation, "postId"));
                if (post != null && fits(post, regulation, talent, wanted)) {
                    rows.add(brochure(regulation, post, userId));
                }
            }
            Map<String, Object> page = Paging.page(rows, request);
            Map<String, Object> talentInfo = new LinkedHashMap<>();
            talentInfo.put("name", text(talent, "name"));
            talentInfo.put("phone", text(talent, "phone"));
            talentInfo.put("ID_card", text(talent, "idCard"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("talentInfo", talentInfo);
            data.put("total", page.get("total"));
            data.put("list", page.get("list"));
            return data;
        }
    }

    /**
     * Adds the answers to the visit record interviewId, or to a new one for "0"; the talent's sex
     * and a corrected name are taken over unless the talent is working in a post.
     */
    private JsonObject save(Request request, JsonObject talent, List<Map<String, String>> answers, String kind) throws Refusal {
        String interviewId = request.param("interviewId", "0");
        JsonObject visit;
        if ("0".equals(interviewId)) {
            visit = new JsonObject();
            visit.addProperty("talentId", text(talent, "id"));
            visit.addProperty("userId", text(SignInArea.currentUser(store, request), "id"));
            visit.addProperty("createTime", LocalDateTime.now().format(TIME));
            visit.addProperty("kind", kind);
            visit.add("answers", new JsonArray());
            store.insert("visits", "id", visit);
        } else {
            visit = store.find("visits", "id", interviewId);
            if (visit == null || !text(talent, "id").equals(text(visit, "talentId"))) {
                throw new Refusal("回访记录不存在");
            }
        }
        JsonArray stored = visit.getAsJsonArray("answers");
        long nextId = nextAnswerId();
        double money = number(text(visit, "countMoney"));
        for (Map<String, String> answer : answers) {
            JsonObject row = new JsonObject();
            row.addProperty("answerId", String.valueOf(nextId++));
            for (String key : ANSWER_KEYS) {
                row.addProperty(key, answer.get(key));
            }
            stored.add(row);
            money += number(answer.get("problemMoney"));
        }
        visit.addProperty("countMoney", plain(money));
        if (!placed(talent)) {
            for (Map<String, String> answer : answers) {
                String value = answer.get("answerValue");
                if ("sex".equals(answer.get("answerField")) && ("男".equals(value) || "女".equals(value))) {
                    talent.addProperty("sex", value);
                } else if ("realName".equals(answer.get("answerField")) && !value.trim().isEmpty()) {
                    talent.addProperty("name", value.trim());
                }
            }
        }
        return visit;
    }

    /** The answers sent, one "answerList" value each; a value without answerField is left out. */
    private static List<Map<String, String>> answers(Request request) {
        List<Map<String, String>> answers = new ArrayList<>();
        for (String raw : request.params("answerList")) {
            Map<String, String> answer = answer(raw);
            if (!answer.get("answerField").isEmpty()) {
                answers.add(answer);
            }
        }
        return answers;
    }

    /** One answer, written out either as JSON or as {key=value, ...}. */
    static Map<String, String> answer(String raw) {
        Map<String, String> answer = new LinkedHashMap<>();
        for (String key : ANSWER_KEYS) {
            answer.put(key, "");
        }
        String text = raw == null ? "" : raw.trim();
        if (text.startsWith("{\"")) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            for (String key : ANSWER_KEYS) {
                answer.put(key, text(json, key));
            }
            return answer;
        }
        if (text.startsWith("{") && text.endsWith("}")) {
            text = text.substring(1, text.length() - 1);
        }
        // Where each key's "key=" starts; a value runs up to the ", " before the next key.
        TreeMap<Integer, String> starts = new TreeMap<>();
        for (String key : ANSWER_KEYS) {
            int at = text.startsWith(key + "=") ? 0 : text.indexOf(", " + key + "=");
            if (at > 0) {
                at += 2;
            }
            if (at >= 0) {
                starts.put(at, key);
            }
        }
        for (Map.Entry<Integer, String> entry : starts.entrySet()) {
            Integer next = starts.higherKey(entry.getKey());
            int from = entry.getKey() + entry.getValue().length() + 1;
            int to = next == null ? text.length() : next - 2;
            answer.put(entry.getValue(), text.substring(from, Math.max(from, to)));
        }
        return answer;
    }

    private long nextAnswerId() {
        long max = 0;
        for (JsonObject visit : store.table("visits")) {
            for (JsonObject answer : objects(visit.get("answers"))) {
                max = Math.max(max, (long) number(text(answer, "answerId")));
            }
        }
        return max + 1;
    }

    // ---- matching ----

    /** Whether the post (and its brochure) fits the talent and the matching answers. */
    private boolean fits(JsonObject post, JsonObject regulation, JsonObject talent, Map<String, String> wanted) {
        if ("停招".equals(text(post, "state"))) {
            return false;
        }
        String sex = text(talent, "sex");
        String postSex = text(post, "sex");
        if (!sex.isEmpty() && !postSex.isEmpty() && !"不限".equals(postSex) && !postSex.equals(sex)) {
            return false;
        }
        String places = wanted.getOrDefault("postCity", "");
        if (!places.isEmpty() && !inPlace(post, regulation, places.split(";"))) {
            return false;
        }
        String skills = wanted.getOrDefault("work_typeList", "");
        List<String> workTypes = strings(post.get("workTypeIds"));
        if (!skills.isEmpty() && !workTypes.isEmpty() && !anyOf(workTypes, Arrays.asList(skills.split(";")))) {
            return false;
        }
        String age = wanted.getOrDefault("regulationAge", "");
        if (!age.isEmpty() && !ANY_AGE.equals(age) && !agesMeet(post, sex, age)) {
            return false;
        }
        String salary = wanted.getOrDefault("salary", "");
        if (salary.endsWith("以上") && upper(text(post, "allMoney")) < number(salary.replace("以上", ""))) {
            return false;
        }
        String shift = wanted.getOrDefault("shift", "");
        return shift.isEmpty() || "不限".equals(shift) || shift.equals(text(post, "postClasses"));
    }

    /** Whether a work address of the post, or the brochure's city, is one of the places. */
    private static boolean inPlace(JsonObject post, JsonObject regulation, String[] places) {
        List<String> names = new ArrayList<>();
        names.add(text(regulation, "city"));
        names.add(text(post, "city"));
        for (JsonObject address : objects(post.get("addresses"))) {
            names.add(text(address, "province"));
            names.add(text(address, "city"));
            names.add(text(address, "district"));
        }
        for (String place : places) {
            for (String name : names) {
                if (!place.isEmpty() && !name.isEmpty() && (name.contains(place) || place.contains(name))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the post's ages for the talent's sex (both when unknown) meet the range "from-to". */
    private static boolean agesMeet(JsonObject post, String sex, String range) {
        String[] bounds = range.split("-");
        if (bounds.length != 2) {
            return true;
        }
        double from = number(bounds[0]);
        double to = number(bounds[1]);
        List<String> sexes = sex.isEmpty() ? Arrays.asList("man", "woman") : Arrays.asList("女".equals(sex) ? "woman" : "man");
        for (String prefix : sexes) {
            double postFrom = number(text(post, prefix + "AgeBegin"));
            double postTo = number(text(post, prefix + "AgeEnd"));
            if (postTo > 0 && postFrom <= to && postTo >= from) {
                return true;
            }
        }
        return false;
    }

    /** The brochure in the fields of the brochure list. */
    private Map<String, Object> brochure(JsonObject regulation, JsonObject post, String userId) {
        String id = text(regulation, "id");
        JsonObject user = store.find("users", "id", text(regulation, "createUserId"));
        JsonObject department = user == null ? null : store.find("departments", "id", text(user, "departmentId"));
        boolean collected = false;
        for (JsonObject row : store.where("collects", "regulationsId", id)) {
            collected |= text(row, "userId").equals(userId);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("regulationsId", id);
        item.put("createUserId", text(regulation, "createUserId"));
        item.put("img_path", user == null ? "" : or(text(user, "imgPath"), text(user, "picture")));
        item.put("name", user == null ? "" : text(user, "userName"));
        item.put("update_date", or(text(regulation, "updateTime"), text(regulation, "createTime")));
        item.put("departmentName", department == null ? "" : text(department, "name"));
        item.put("post_state", or(text(regulation, "postState"), "在招中"));
        item.put("label", text(regulation, "label"));
        item.put("content", text(regulation, "content"));
        item.put("flag", or(text(regulation, "flag"), "0"));
        item.put("commentCount", String.valueOf(store.where("regulationComments", "regulationsId", id).size()));
        item.put("img", text(regulation, "img"));
        item.put("job_category", or(text(regulation, "jobCategory"), or(text(post, "jobCategory"), "全职")));
        item.put("collect", collected ? "1" : "0");
        item.put("customerPost", or(text(regulation, "customerPost"), text(post, "name")));
        item.put("postId", text(post, "id"));
        return item;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject row) -> or(text(row, "updateTime"), text(row, "createTime"))).reversed());
        return sorted;
    }

    // ---- records ----

    /** The answers of one visit record. */
    private Object visitRecordDetail(Request request) throws Refusal {
        synchronized (store) {
            JsonObject visit = store.find("visits", "id", request.param("interviewId", ""));
            if (visit == null) {
                throw new Refusal("回访记录不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject answer : objects(visit.get("answers"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("answerId", text(answer, "answerId"));
                item.put("answerName", text(answer, "answerName"));
                item.put("answerValue", text(answer, "answerValue"));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        }
    }

    /** A follow-up record of the talent by the signed-in user: contact method and content. */
    private Object addVisit(Request request) throws Refusal {
        synchronized (store) {
            JsonObject talent = talent(request.param("talentId"));
            String type = request.param("interview_type", "").trim();
            if (type.isEmpty()) {
                throw new Refusal("约访方式没有值");
            }
            JsonObject record = new JsonObject();
            record.addProperty("talentId", text(talent, "id"));
            record.addProperty("userId", text(SignInArea.currentUser(store, request), "id"));
            record.addProperty("interviewTime", LocalDateTime.now().format(TIME));
            record.addProperty("interviewType", type);
            record.addProperty("content", request.param("interview_content", "").trim());
            store.insert("interviewRecords", "id", record);
            return null;
        }
    }

    // ---- the talent ----

    private JsonObject talent(String id) throws Refusal {
        JsonObject talent = id == null ? null : store.find("talents", "id", id.trim());
        if (talent == null) {
            throw new Refusal("该人才不存在");
        }
        return talent;
    }

    /** The talent's newest enrolment that was not cancelled (the post it is on or meant for), or null. */
    private JsonObject enrolment(JsonObject talent) {
        JsonObject newest = null;
        for (JsonObject row : store.where("enrolments", "talentId", text(talent, "id"))) {
            if (!"已取消".equals(text(row, "status"))
                    && (newest == null || text(row, "date").compareTo(text(newest, "date")) >= 0)) {
                newest = row;
            }
        }
        return newest;
    }

    /** Whether the talent is working in a post (入职). */
    private boolean placed(JsonObject talent) {
        JsonObject enrolment = enrolment(talent);
        return "在职中".equals(text(talent, "workStatus"))
                || (enrolment != null && "在职中".equals(text(enrolment, "status")));
    }

    /** The age range "from-to" of the talent's enrolled post for the talent's sex, "" without one. */
    private String regulationAge(JsonObject talent) {
        JsonObject enrolment = enrolment(talent);
        JsonObject post = enrolment == null ? null : store.find("posts", "id", text(enrolment, "postId"));
        if (post == null) {
            return "";
        }
        String prefix = "女".equals(text(talent, "sex")) ? "woman" : "man";
        String from = text(post, prefix + "AgeBegin");
        String to = text(post, prefix + "AgeEnd");
        return from.isEmpty() || to.isEmpty() || "0".equals(to) ? "" : from + "-" + to;
    }

    private String userId(Request request) {
        String userId = request.param("userId");
        if (userId == null || userId.isEmpty()) {
            JsonObject session = store.find("session", "id", "current");
            userId = session == null ? "" : text(session, "userId");
        }
        return userId;
    }

    // ---- values ----

    /** The upper end of a range such as "5500-6500" (or the one number). */
    private static double upper(String range) {
        String[] parts = range.split("-");
        return number(parts[parts.length - 1]);
    }

    private static boolean anyOf(List<String> have, List<String> wanted) {
        for (String item : wanted) {
            if (have.contains(item.trim())) {
                return true;
            }
        }
        return false;
    }

    private static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
