// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Store.array;
import static stubs.server.Store.objects;
import static stubs.server.Store.strings;
import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Post management, the post form, the post inquiry, enrolment management and settings, and the
 * matching of talents and posts.
 * <p>
 * Tables: "posts" (canonical fields: name, companyId, content, jobCategory, workTypeIds, score,
 * ensureDays, commissionDays, continueDays, autoSwitch, takePhone, pose, workTime, salary,
 * salaryUnit, salaryTime, salaryMode, payDay, allMoney, sex, manAgeBegin, manAgeEnd, womanAgeBegin,
 * womanAgeEnd, education, heightBegin, heightEnd, otherRequirement, postClasses, restMode,
 * eatAndLive, healthExamine, healthExamineMoney, healthExamineClaim, advanceFlag, advanceRequire,
 * welfare, otherWelfare, environment, addresses, city, state, openTime, failReason, updateDate,
 * staffNumber, managerIds, applyState, applySettings), "companies" (name, type, customerType,
 * staffNumber, level) with CompanyArea's "contracts" (companyId, contractType), "talents" (name,
 * phone, sex, idCard, userId, pool, black, workStatus, workTypeIds), "enrolments" (talentId,
 * postId, postName, name, phone, sex, date or JobArea's createTime, interviewDate, status and the
 * pay terms), "postComments" (postId), "users" (userName, phone). Seed enrolments give their
 * dates as days before today ("daysAgo", "interviewInDays"), turned into dates when the server
 * starts.
 */
public final class PostManageArea implements Area {

    private static final Pattern ADDRESS_KEY = Pattern.compile("(?:^|, )(province|city|district|work_address|lat|lng)=");

    private Store store;
    private String baseUrl;

    @Override
    public void register(StubServer server) {
        store = server.store();
        baseUrl = server.baseUrl();
        store.datesFromSeed("enrolments", "daysAgo", true, "date", null);
        store.datesFromSeed("enrolments", "interviewInDays", false, "interviewDate", null);
        server.route("postManagerList", this::postManagerList);
        server.route("postRefresh", this::postRefresh);
        server.route("postState", this::postState);
        server.route("postTask", this::postTask);
        server.route("addPostChange", request -> savePost(request, null));
        server.route("updatePostChange", request -> savePost(request, request.param("postId")));
        server.route("postDetail", this::postDetail);
        server.route("postInquire", this::postInquire);
        server.route("postApplyList", this::postApplyList);
        server.route("postApplyState", this::postApplyState);
        server.route("postApplyDelete", this::postApplyDelete);
        server.route("postApplySetting", this::postApplySetting);
        server.route("noopsychePerson", this::noopsychePerson);
        server.route("noopsychePost", this::noopsychePost);
        server.route("personToPost", this::personToPost);
    }

    // ---- post management ----

    private Object postManagerList(Request request) {
        String keyValue = request.param("keyValue", "");
        String jobCategory = request.param("job_category", "");
        List<String> classes = request.params("post_classesList");
        List<String> companyTypes = request.params("educationList");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject post : byUpdateDate(store.table("posts"))) {
                JsonObject company = company(post);
                if (!keyValue.isEmpty() && !text(post, "name").contains(keyValue) && !text(company, "name").contains(keyValue)) {
                    continue;
                }
                if (!jobCategory.isEmpty() && !jobCategory.equals(text(post, "jobCategory"))) {
                    continue;
                }
                if (!classes.isEmpty() && !classes.contains(text(post, "postClasses"))) {
                    continue;
                }
                if (!companyTypes.isEmpty() && !companyTypes.contains(text(company, "customerType"))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("postId", text(post, "id"));
                item.put("customerId", text(post, "companyId"));
                item.put("customerName", text(company, "name"));
                item.put("customerPost", text(post, "name"));
                item.put("customerLevel", text(company, "level"));
                item.put("post_state", text(post, "state"));
                item.put("openTime", text(post, "openTime"));
                item.put("failReason", text(post, "failReason"));
                item.put("city", text(post, "city"));
                item.put("post_type", text(company, "customerType"));
                item.put("job_category", text(post, "jobCategory"));
                item.put("update_date", text(post, "updateDate"));
                List<JsonObject> enrolments = store.where("enrolments", "postId", text(post, "id"));
                item.put("sumCount", enrolments.size());
                item.put("hiredCount", count(enrolments, "status", "在职中"));
                item.put("feesDueCount", count(enrolments, "status", "费用到期"));
                item.put("staff_number", text(post, "staffNumber"));
                item.put("score", text(post, "score"));
                item.put("ensure_days", text(post, "ensureDays"));
                item.put("commission_days", text(post, "commissionDays"));
                item.put("continue_days", text(post, "continueDays"));
                item.put("autoSwitchFlag", text(post, "autoSwitch"));
                item.put("postTypeList", strings(post.get("workTypeIds")));
                rows.add(item);
            }
        }
        return Paging.page(rows, request);
    }

    private Object postRefresh(Request request) throws Refusal {
        synchronized (store) {
            JsonObject post = post(request.param("postId"));
            post.addProperty("updateDate", LocalDate.now().toString());
        }
        return null;
    }

    /** Stops a recruiting post until the reopening date, or opens a stopped one. */
    private Object postState(Request request) throws Refusal {
        String state = request.param("postState", "");
        synchronized (store) {
            JsonObject post = post(request.param("postId"));
            String now = text(post, "state");
            if (now.startsWith("财务审核")) {
                throw new Refusal(now + "的职位不能停招或开招");
            }
            if ("停招".equals(state)) {
                String openTime = request.param("openTime", "");
                if (openTime.isEmpty()) {
                    throw new Refusal("请选择开招日期");
                }
                LocalDate openDate;
                try {
                    openDate = LocalDate.parse(openTime);
                } catch (DateTimeParseException e) {
                    throw new Refusal("开招日期格式不正确");
                }
                if (!openDate.isAfter(LocalDate.now())) {
                    throw new Refusal("开招日期须晚于今天");
                }
                post.addProperty("state", "停招");
                post.addProperty("openTime", openTime);
                return null;
            } else if ("正常".equals(state)) {
                post.addProperty("state", "正常");
                post.addProperty("openTime", "");
                return null;
            }
            throw new Refusal("职位状态不正确");
        }
    }

    private Object postTask(Request request) throws Refusal {
        int number = request.intParam("staff_number", -1);
        if (number < 0) {
            throw new Refusal("招聘人数不正确");
        }
        synchronized (store) {
            post(request.param("postId")).addProperty("staffNumber", String.valueOf(number));
        }
        return null;
    }

    // ---- the post form ----

    /** Adds a post (postId null) or changes one, from the fields of the post form. */
    private Object savePost(Request request, String postId) throws Refusal {
        String name = request.param("post_name", "");
        if (name.isEmpty()) {
            throw new Refusal("职位名称不能为空");
        }
        synchronized (store) {
            JsonObject post;
            if (postId == null) {
                String companyId = request.param("customer_id", "");
                if (store.find("companies", "id", companyId) == null) {
                    throw new Refusal("所属企业不存在");
                }
                post = new JsonObject();
                post.addProperty("companyId", companyId);
                post.addProperty("state", "正常");
                post.addProperty("openTime", "");
                post.addProperty("staffNumber", "0");
                post.addProperty("applyState", "报名中");
                post.add("applySettings", new JsonArray());
                post.add("managerIds", new JsonArray());
            } else {
                post = post(postId);
            }
            post.addProperty("name", name);
            String[][] fields = {
                    {"work_content", "content"}, {"job_category", "jobCategory"}, {"score", "score"},
                    {"ensure_days", "ensureDays"}, {"commission_days", "commissionDays"},
                    {"continue_days", "continueDays"}, {"autoSwitchFlag", "autoSwitch"}, {"takePhone", "takePhone"},
                    {"pose", "pose"}, {"work_time", "workTime"}, {"day_work_money", "salary"},
                    {"day_work_money_unit", "salaryUnit"}, {"day_work_money_time", "salaryTime"},
                    {"salaryMode", "salaryMode"}, {"payDay", "payDay"}, {"all_money", "allMoney"}, {"sex", "sex"},
                    {"man_age_begin", "manAgeBegin"}, {"man_age_end", "manAgeEnd"},
                    {"woman_age_begin", "womanAgeBegin"}, {"woman_age_end", "womanAgeEnd"},
                    {"education", "education"}, {"height1", "heightBegin"}, {"height2", "heightEnd"},
                    {"other_requirement", "otherRequirement"}, {"post_classes", "postClasses"},
                    {"beOffMode", "restMode"}, {"eatAndLive", "eatAndLive"}, {"healthExamine", "healthExamine"},
                    {"healthExamineMoney", "healthExamineMoney"}, {"healthExamineClaim", "healthExamineClaim"},
                    {"advanceFlag", "advanceFlag"}, {"advanceRequire", "advanceRequire"},
                    {"otherWelfare", "otherWelfare"}};
            for (String[] field : fields) {
                String value = request.param(field[0]);
                if (value != null) {
                    post.addProperty(field[1], value);
                }
            }
            post.add("workTypeIds", array(request.params("postTypeList")));
            post.add("welfare", array(request.params("welfareList")));
            List<String> pictures = new ArrayList<>();
            for (String picture : request.param("environment", "").split(";")) {
                if (!picture.isEmpty()) {
                    pictures.add(picture.startsWith(baseUrl) ? picture.substring(baseUrl.length()) : picture);
                }
            }
            post.addProperty("environment", String.join(";", pictures));
            JsonArray addresses = new JsonArray();
            for (String address : request.params("addressList")) {
                addresses.add(address(address));
            }
            if (addresses.size() == 0) {
                throw new Refusal("工作地址不能为空");
            }
            post.add("addresses", addresses);
            post.addProperty("city", text(addresses.get(0).getAsJsonObject(), "city"));
            post.addProperty("updateDate", LocalDate.now().toString());
            if (postId == null) {
                store.insert("posts", "id", post);
                return text(post, "id");
            }
        }
        return postId;
    }

    /**
     * One address of the form, as the app sends it: a map written out as "{province=..,
     * city=.., district=.., work_address=.., lat=.., lng=..}" (or as JSON).
     */
    private static JsonObject address(String sent) {
        JsonObject address = new JsonObject();
        String text = sent.trim();
        if (text.startsWith("{\"")) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            text = "";
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                text += (text.isEmpty() ? "" : ", ") + entry.getKey() + "=" + entry.getValue().getAsString();
            }
        } else if (text.startsWith("{") && text.endsWith("}")) {
            text = text.substring(1, text.length() - 1);
        }
        Matcher matcher = ADDRESS_KEY.matcher(text);
        String key = null;
        int valueStart = 0;
        while (matcher.find()) {
            if (key != null) {
                putAddress(address, key, text.substring(valueStart, matcher.start()));
            }
            key = matcher.group(1);
            valueStart = matcher.end();
        }
        if (key != null) {
            putAddress(address, key, text.substring(valueStart));
        }
        return address;
    }

    private static void putAddress(JsonObject address, String key, String value) {
        address.addProperty("work_address".equals(key) ? "address" : key, "null".equals(value) ? "" : value);
    }

    private Object postDetail(Request request) throws Refusal {
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (store) {
            JsonObject post = post(request.param("postId"));
            JsonObject company = company(post);
            info.put("postId", text(post, "id"));
            info.put("post_name", text(post, "name"));
            info.put("customerPost", text(post, "name"));
            info.put("customerId", text(post, "companyId"));
            info.put("name", text(company, "name"));
            info.put("short_name", text(company, "name"));
            info.put("type", text(company, "type"));
            info.put("customerLevel", text(company, "level"));
            info.put("image_path", "pictures/company" + text(company, "id") + ".png");
            info.put("job_category", text(post, "jobCategory"));
            info.put("post_state", text(post, "state"));
            info.put("openTime", text(post, "openTime"));
            info.put("update_date", text(post, "updateDate"));
            // The detail shows it as the company's size.
            info.put("staff_number", text(company, "staffNumber"));
            info.put("score", text(post, "score"));
            info.put("manager_names", managerNames(post));
            // The contacts are the post's first two managers.
            List<String> managers = strings(post.get("managerIds"));
            for (int i = 0; i < 2; i++) {
                JsonObject user = i < managers.size() ? store.find("users", "id", managers.get(i)) : null;
                String prefix = i == 0 ? "contacts" : "contactsSec";
                info.put(prefix + "_id", text(user, "id"));
                info.put(prefix, text(user, "userName"));
                info.put(prefix + "_phone", text(user, "phone"));
            }
            info.put("commentCount", String.valueOf(store.where("postComments", "postId", text(post, "id")).size()));
            info.put("work_content", text(post, "content"));
            info.put("takePhone", text(post, "takePhone"));
            info.put("pose", text(post, "pose"));
            info.put("work_time", text(post, "workTime"));
            info.put("day_work_money", text(post, "salary"));
            info.put("day_work_money_unit", text(post, "salaryUnit"));
            info.put("day_work_money_time", text(post, "salaryTime"));
            info.put("salaryMode", text(post, "salaryMode"));
            info.put("payDay", text(post, "payDay"));
            info.put("all_money", text(post, "allMoney"));
            info.put("sex", text(post, "sex"));
            info.put("man_age_begin", text(post, "manAgeBegin"));
            info.put("man_age_end", text(post, "manAgeEnd"));
            info.put("woman_age_begin", text(post, "womanAgeBegin"));
            info.put("woman_age_end", text(post, "womanAgeEnd"));
            info.put("education", text(post, "education"));
            info.put("height1", text(post, "heightBegin"));
            info.put("height2", text(post, "heightEnd"));
            info.put("other_requirement", text(post, "otherRequirement"));
            info.put("post_classes", text(post, "postClasses"));
            info.put("beOffMode", text(post, "restMode"));
            info.put("eatAndLive", text(post, "eatAndLive"));
            info.put("healthExamine", text(post, "healthExamine"));
            info.put("healthExamineMoney", text(post, "healthExamineMoney"));
            info.put("healthExamineClaim", text(post, "healthExamineClaim"));
            info.put("advanceFlag", text(post, "advanceFlag"));
            info.put("advanceRequire", text(post, "advanceRequire"));
            info.put("welfareList", strings(post.get("welfare")));
            info.put("otherWelfare", text(post, "otherWelfare"));
            // Pictures go out as full addresses, so the app can load them and tell them from
            // pictures still on the phone.
            List<String> pictures = new ArrayList<>();
            for (String picture : text(post, "environment").split(";")) {
                if (!picture.isEmpty()) {
                    pictures.add(picture.startsWith("http") ? picture : baseUrl + picture);
                }
            }
            info.put("environment", String.join(";", pictures));
            List<Map<String, Object>> addressList = new ArrayList<>();
            for (JsonObject address : objects(post.get("addresses"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("province", text(address, "province"));
                item.put("city", text(address, "city"));
                item.put("district", text(address, "district"));
                item.put("work_address", text(address, "address"));
                item.put("lat", text(address, "lat"));
                item.put("lng", text(address, "lng"));
                addressList.add(item);
            }
            info.put("addressList", addressList);
            info.put("address", addressList.isEmpty() ? "" : addressList.get(0).get("work_address"));
            info.put("city", text(post, "city"));
            // The post's QR code for the share poster, a placeholder picture in Base64.
            info.put("qrCode", Base64.getEncoder().encodeToString(CommonArea.picture("qr/post" + text(post, "id")).bytes()));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("postInfo", info);
        return data;
    }

    // ---- the post inquiry ----

    /**
     * The recruiting posts found by the filters; with customer_id, all the posts of that company.
     */
    private Object postInquire(Request request) {
        String companyId = request.param("customer_id", "");
        String keyValue = request.param("keyValue", "");
        String city = request.param("city", "");
        List<String> postTypes = request.params("post_typeList");
        List<String> cooperation = request.params("job_categoryList");
        List<String> classes = request.params("post_classesList");
        List<String> companyTypes = request.params("educationList");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject post : byUpdateDate(store.table("posts"))) {
                JsonObject company = company(post);
                if (!companyId.isEmpty()) {
                    if (!companyId.equals(text(post, "companyId"))) {
                        continue;
                    }
                } else if (!"正常".equals(text(post, "state"))) {
                    continue;
                }
                if (!keyValue.isEmpty() && !text(post, "name").contains(keyValue) && !text(company, "name").contains(keyValue)) {
                    continue;
                }
                if (!city.isEmpty() && !text(post, "city").startsWith(city)) {
                    continue;
                }
                if (!postTypes.isEmpty() && !postTypes.contains(text(post, "jobCategory"))) {
                    continue;
                }
                if (!cooperation.isEmpty() && !anyContract(company, cooperation)) {
                    continue;
                }
                if (!classes.isEmpty() && !classes.contains(text(post, "postClasses"))) {
                    continue;
                }
                if (!companyTypes.isEmpty() && !companyTypes.contains(text(company, "customerType"))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("postId", text(post, "id"));
                item.put("customerPost", text(post, "name"));
                item.put("customerLevel", text(company, "level"));
                item.put("customerName", text(company, "name"));
                item.put("city", text(post, "city"));
                item.put("job_category", text(post, "jobCategory"));
                item.put("post_type", text(company, "customerType"));
                item.put("salary", salaryText(post));
                item.put("update_date", text(post, "updateDate"));
                rows.add(item);
            }
        }
        return Paging.page(rows, request);
    }

    /** Whether a contract of the company (CompanyArea's contracts) is of one of the types. */
    private boolean anyContract(JsonObject company, List<String> types) {
        for (JsonObject contract : store.where("contracts", "companyId", text(company, "id"))) {
            if (types.contains(text(contract, "contractType"))) {
                return true;
            }
        }
        return false;
    }

    /** The pay by the hour or day for 临时工 posts, the overall pay for the others. */
    private static String salaryText(JsonObject post) {
        if (!text(post, "salary").isEmpty()) {
            return text(post, "salary") + "元/" + text(post, "salaryUnit");
        }
        return text(post, "allMoney");
    }

    // ---- enrolment management ----

    private Object postApplyList(Request request) {
        String keyValue = request.param("keyValue", "");
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject post : byUpdateDate(store.table("posts"))) {
                String applyState = text(post, "applyState").isEmpty() ? "报名中" : text(post, "applyState");
                if ("已删除".equals(applyState)) {
                    continue;
                }
                JsonObject company = company(post);
                if (!keyValue.isEmpty() && !text(post, "name").contains(keyValue) && !text(company, "name").contains(keyValue)) {
                    continue;
                }
                List<JsonObject> enrolments = store.where("enrolments", "postId", text(post, "id"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("postId", text(post, "id"));
                item.put("postInfo", text(post, "name") + " - " + text(company, "name") + ("已停止".equals(applyState) ? "（已停止报名）" : ""));
                item.put("job_category", text(post, "jobCategory"));
                item.put("state", applyState);
                item.put("nowDayNum", countDay(enrolments, today));
                item.put("nowDayInterviewNum", String.valueOf(count(enrolments, "interviewDate", today)));
                item.put("yesterdayNum", countDay(enrolments, yesterday));
                item.put("totalNum", enrolments.size());
                item.put("settingList", post.has("applySettings") ? post.get("applySettings") : new JsonArray());
                rows.add(item);
            }
        }
        return Paging.page(rows, request);
    }

    private Object postApplyState(Request request) throws Refusal {
        String state = request.param("state", "");
        if (!"报名中".equals(state) && !"已停止".equals(state)) {
            throw new Refusal("报名状态不正确");
        }
        synchronized (store) {
            JsonObject post = post(request.param("postId"));
            if ("已删除".equals(text(post, "applyState"))) {
                throw new Refusal("该职位的报名已删除");
            }
            post.addProperty("applyState", state);
        }
        return state;
    }

    private Object postApplyDelete(Request request) throws Refusal {
        synchronized (store) {
            post(request.param("postId")).addProperty("applyState", "已删除");
        }
        return null;
    }

    /** Saves the fields of a post's enrolment form, sent as JSON. */
    private Object postApplySetting(Request request) throws Refusal {
        JsonArray settings;
        try {
            settings = JsonParser.parseString(request.param("settingList", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refusal("报名设置格式不正确");
        }
        for (JsonElement element : settings) {
            JsonObject setting = element.getAsJsonObject();
            if (text(setting, "project").isEmpty()) {
                throw new Refusal("报名项目名称不能为空");
            }
            String type = text(setting, "type");
            if (("3".equals(type) || "4".equals(type)) && strings(setting.get("typeList")).size() < 2) {
                throw new Refusal(text(setting, "project") + "至少需要两个选项");
            }
        }
        synchronized (store) {
            post(request.param("postId")).add("applySettings", settings);
        }
        return null;
    }

    // ---- matching ----

    /**
     * The talents of one pool ("my": the signed-in user's, "openSea": no owner and no pool,
     * "outOfContact") matching the post, best first, leaving out those already enrolled for it.
     */
    private Object noopsychePerson(Request request) throws Refusal {
        String pool = request.param("fromFlag", "my");
        String me = text(SignInArea.currentUser(store, request), "id");
        List<Map<String, Object>> talents = new ArrayList<>();
        synchronized (store) {
            JsonObject post = post(request.param("postId"));
            for (JsonObject talent : store.table("talents")) {
                String owner = text(talent, "userId").isEmpty() ? "0" : text(talent, "userId");
                String talentPool = !"0".equals(owner) ? (owner.equals(me) ? "my" : "")
                        : "Y".equals(text(talent, "black")) ? "" : text(talent, "pool").isEmpty() ? "openSea" : text(talent, "pool");
                if (!pool.equals(talentPool) || enrolled(text(talent, "id"), text(post, "id"))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", text(talent, "id"));
                item.put("talentId", text(talent, "id"));
                item.put("name", text(talent, "name"));
                item.put("sex", text(talent, "sex"));
                item.put("age", age(talent));
                item.put("phone", text(talent, "phone"));
                item.put("ID_card", text(talent, "idCard"));
                item.put("workStatus", text(talent, "workStatus").isEmpty() ? "求职中" : text(talent, "workStatus"));
                item.put("score", match(post, talent));
                talents.add(item);
            }
        }
        talents.sort(Comparator.comparing((Map<String, Object> item) -> (Integer) item.get("score")).reversed());
        for (Map<String, Object> item : talents) {
            item.put("matching", item.remove("score") + "%");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("talent", talents);
        return data;
    }

    /** The recruiting posts matching the talent, best first, leaving out those it is enrolled for. */
    private Object noopsychePost(Request request) throws Refusal {
        List<Map<String, Object>> posts = new ArrayList<>();
        synchronized (store) {
            JsonObject talent = store.find("talents", "id", request.param("talentId", ""));
            if (talent == null) {
                throw new Refusal("人才不存在");
            }
            for (JsonObject post : store.table("posts")) {
                if (!"正常".equals(text(post, "state")) || enrolled(text(talent, "id"), text(post, "id"))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("postId", text(post, "id"));
                item.put("customerPost", text(post, "name"));
                item.put("LEVEL", text(company(post), "level"));
                item.put("job_category", text(post, "jobCategory"));
                item.put("work_content", text(post, "content"));
                item.put("city", text(post, "city"));
                item.put("score", text(post, "score"));
                item.put("manager_names", managerNames(post));
                item.put("match", match(post, talent));
                posts.add(item);
            }
        }
        posts.sort(Comparator.comparing((Map<String, Object> item) -> (Integer) item.get("match")).reversed());
        for (Map<String, Object> item : posts) {
            item.put("postLevel", item.remove("match") + "%");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", posts);
        return data;
    }

    /**
     * How well a talent fits a post, out of 100: the sex asked for (40), the age range for that
     * sex (30, half when the talent's age is unknown) and a skill the post asks for (30, all when
     * it asks for none).
     */
    private static int match(JsonObject post, JsonObject talent) {
        int score = 0;
        String sex = text(post, "sex");
        String talentSex = text(talent, "sex");
        if (sex.isEmpty() || "不限".equals(sex) || sex.equals(talentSex)) {
            score += 40;
        }
        String age = age(talent);
        if (age.isEmpty()) {
            score += 15;
        } else {
            boolean woman = "女".equals(talentSex);
            int from = number(text(post, woman ? "womanAgeBegin" : "manAgeBegin"), 0);
            int to = number(text(post, woman ? "womanAgeEnd" : "manAgeEnd"), 100);
            int years = number(age, 0);
            if (years >= from && years <= to) {
                score += 30;
            }
        }
        List<String> wanted = strings(post.get("workTypeIds"));
        if (wanted.isEmpty()) {
            score += 30;
        } else {
            for (String skill : text(talent, "workTypeIds").split(";")) {
                if (wanted.contains(skill)) {
                    score += 30;
                    break;
                }
            }
        }
        return score;
    }

    /** Whether the talent has an enrolment for the post that is still going on. */
    private boolean enrolled(String talentId, String postId) {
        for (JsonObject enrolment : store.where("enrolments", "talentId", talentId)) {
            if (postId.equals(text(enrolment, "postId"))
                    && !Arrays.asList("面试未通过", "已离职", "已取消", "已召回").contains(text(enrolment, "status"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Enrols the talents (ids joined by ",") for the recruiting post with the pay terms chosen;
     * each waits for its interview.
     */
    private Object personToPost(Request request) throws Refusal {
        List<String> talentIds = ids(request, "talentIds");
        if (talentIds.isEmpty()) {
            throw new Refusal("请选择人才");
        }
        synchronized (store) {
            JsonObject post = post(request.param("postId"));
            if (!"正常".equals(text(post, "state"))) {
                throw new Refusal("该职位" + text(post, "state") + "，不能报名");
            }
            if ("已停止".equals(text(post, "applyState")) || "已删除".equals(text(post, "applyState"))) {
                throw new Refusal("该职位已停止报名");
            }
            List<JsonObject> talents = new ArrayList<>();
            for (String talentId : talentIds) {
                JsonObject talent = store.find("talents", "id", talentId);
                if (talent == null) {
                    throw new Refusal("人才不存在");
                }
                if (enrolled(talentId, text(post, "id"))) {
                    throw new Refusal(text(talent, "name") + "已报名该职位");
                }
                talents.add(talent);
            }
            for (JsonObject talent : talents) {
                JsonObject enrolment = new JsonObject();
                enrolment.addProperty("talentId", text(talent, "id"));
                enrolment.addProperty("userId", text(SignInArea.currentUser(store, request), "id"));
                enrolment.addProperty("postId", text(post, "id"));
                enrolment.addProperty("postName", text(post, "name"));
                enrolment.addProperty("name", text(talent, "name"));
                enrolment.addProperty("phone", text(talent, "phone"));
                enrolment.addProperty("sex", text(talent, "sex"));
                enrolment.addProperty("date", LocalDate.now().toString());
                enrolment.addProperty("interviewDate", "");
                enrolment.addProperty("status", "待面试");
                String[] terms = {"moneyFlag", "moneyPrice", "moneyPriceNum", "moneyType", "moneyTypeNum", "moneyNumber"};
                for (String term : terms) {
                    enrolment.addProperty(term, request.param(term, ""));
                }
                store.insert("enrolments", "id", enrolment);
                talent.addProperty("workStatus", "待面试");
            }
        }
        return null;
    }

    private JsonObject post(String postId) throws Refusal {
        JsonObject post = store.find("posts", "id", postId == null ? "" : postId);
        if (post == null) {
            throw new Refusal("职位不存在");
        }
        return post;
    }

    private JsonObject company(JsonObject post) {
        JsonObject company = store.find("companies", "id", text(post, "companyId"));
        return company == null ? new JsonObject() : company;
    }

    private String managerNames(JsonObject post) {
        List<String> names = new ArrayList<>();
        for (String userId : strings(post.get("managerIds"))) {
            JsonObject user = store.find("users", "id", userId);
            if (user != null) {
                names.add(text(user, "userName"));
            }
        }
        return String.join("、", names);
    }

    /** Newest update first. */
    private static List<JsonObject> byUpdateDate(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject row) -> text(row, "updateDate")).reversed());
        return sorted;
    }

    private static List<String> ids(Request request, String name) {
        List<String> ids = new ArrayList<>();
        for (String value : request.params(name)) {
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static int count(List<JsonObject> rows, String field, String value) {
        int count = 0;
        for (JsonObject row : rows) {
            if (value.equals(text(row, field))) {
                count++;
            }
        }
        return count;
    }

    /** The enrolments of the day: their date, or the day of their createTime (JobArea's). */
    private static int countDay(List<JsonObject> rows, String day) {
        int count = 0;
        for (JsonObject row : rows) {
            if (day.equals(text(row, "date")) || text(row, "createTime").startsWith(day)) {
                count++;
            }
        }
        return count;
    }

    private static int number(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The talent's age in years from its ID card's birth date, else its age field. */
    private static String age(JsonObject talent) {
        String card = text(talent, "idCard");
        try {
            return String.valueOf(Period.between(LocalDate.parse(card.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE),
                    LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return text(talent, "age");
        }
    }
}
