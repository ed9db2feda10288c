// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Store.split;
import static stubs.server.Store.text;
import static stubs.server.Store.value;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Contacts, organisation, chat, rankings and score tables: the contacts list, the
 * organisation by department, the income ranking, the leave-rate ranking of the companies, the
 * data report by post and the score tables of the signed-in user and of the agencies.
 *
 * <p>Tables: the core "users" (userName, phone, departmentId, imgPath, chatId: the chat account;
 * without one it is "user" + id, as the sign-in answer gives it), "departments" (name),
 * "companies" (name) and "posts" (name, companyId), "talents" (name, idCard); and
 * "incomes" (userId, date, money, note) and "recruitRecords": one person placed through a post
 * (talentId, postId, userId: the recruiter, agencyName, enrollDate: reported to the project,
 * interview "pass"/"fail", entryDate: started work, leaveDate: left, empty while on the job,
 * moneyFlag, backMoneyPrice, backMoneyInfo, moneyNumber: the rebate terms, score); agencyName is
 * the "name" of an "agencies" row, as the agency picker hands it back. Seed rows give
 * their dates as days before today (dateDaysAgo, enrollDaysAgo, entryDaysAgo, leaveDaysAgo),
 * turned into dates when the server starts.
 */
public final class ContactsArea implements Area {

    /** The chat service's app key, the one the post detail hands out. */
    /** The app key of every chat account the stand-in gives. */
    static final String CHAT_APP_KEY = "stand-in-chat";
    /** The days on the job that make a full month (满月). */
    private static final int FULL_MONTH_DAYS = 30;

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        store.datesFromSeed("incomes", "dateDaysAgo", true, "date", null);
        store.datesFromSeed("recruitRecords", "enrollDaysAgo", true, "enrollDate", null);
        store.datesFromSeed("recruitRecords", "entryDaysAgo", true, "entryDate", null);
        store.datesFromSeed("recruitRecords", "leaveDaysAgo", true, "leaveDate", null);
        server.route("addressList", this::addressList);
        server.route("groupPerson", this::groupPerson);
        server.route("incomeRank", this::incomeRank);
        server.route("leaveRank", this::leaveRank);
        server.route("inviteDetailData", this::inviteDetailData);
        server.route("personInfo", this::personInfo);
        server.route("intermediaryIntegral", this::intermediaryIntegral);
    }

    // ---- contacts and organisation ----

    /** Every staff member whose name or phone holds "userName", in the order of the table. */
    private Object addressList(Request request) {
        String keyword = request.param("userName", "").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject user : store.table("users")) {
            if (matches(user, keyword)) {
                list.add(person(user));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appKey", CHAT_APP_KEY);
        data.put("list", list);
        return data;
    }

    /**
     * One level of the organisation: with "userName" the people whose name or phone holds it;
     * else with "parentId" the people of that department; else the departments with their head
     * counts.
     */
    private Object groupPerson(Request request) throws Refusal {
        String keyword = request.param("userName", "").trim();
        String parentId = request.param("parentId", "");
        List<Map<String, Object>> commonList = new ArrayList<>();
        if (!keyword.isEmpty() || !parentId.isEmpty()) {
            if (keyword.isEmpty() && store.find("departments", "id", parentId) == null) {
                throw new Refusal("该部门不存在");
            }
            for (JsonObject user : store.table("users")) {
                if (keyword.isEmpty() ? parentId.equals(value(user, "departmentId")) : matches(user, keyword)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("selfId", value(user, "id"));
                    item.put("name", text(user, "userName"));
                    item.put("dataType", "user");
                    item.put("phone", text(user, "phone"));
                    item.put("imgPath", text(user, "imgPath"));
                    item.put("departmentName", departmentName(value(user, "departmentId")));
                    commonList.add(item);
                }
            }
        } else {
            for (JsonObject department : store.table("departments")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("selfId", value(department, "id"));
                item.put("name", text(department, "name"));
                item.put("dataType", "department");
                item.put("peopleNum", String.valueOf(store.where("users", "departmentId", value(department, "id")).size()));
                commonList.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commonList", commonList);
        return data;
    }

    private static boolean matches(JsonObject user, String keyword) {
        return keyword.isEmpty() || text(user, "userName").contains(keyword)
                || text(user, "phone").contains(keyword);
    }

    /** A staff member as the contacts list shows one. */
    private Map<String, Object> person(JsonObject user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("userId", value(user, "id"));
        item.put("userName", text(user, "userName"));
        item.put("phone", text(user, "phone"));
        item.put("imgPath", text(user, "imgPath"));
        item.put("departmentId", text(user, "departmentId"));
        item.put("departmentName", departmentName(value(user, "departmentId")));
        item.put("jMessageId", chatId(user));
        return item;
    }

    /** A user's chat account: the seeded chatId, else "user" and the id (as sign-in gives it). */
    static String chatId(JsonObject user) {
        String chatId = value(user, "chatId");
        return chatId == null || chatId.isEmpty() ? "user" + value(user, "id") : chatId;
    }

    // ---- rankings ----

    /**
     * The income of each staff member from startDate to endDate, highest first. With
     * "departmentIds" and/or "searchUserIds" (";"-joined) only the people of those departments and
     * those people; with neither, everybody.
     */
    private Object incomeRank(Request request) throws Refusal {
        LocalDate from = date(request.param("startDate", ""));
        LocalDate to = date(request.param("endDate", ""));
        List<String> departmentIds = split(request.param("departmentIds", ""));
        List<String> userIds = split(request.param("searchUserIds", ""));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject user : store.table("users")) {
            boolean chosen = departmentIds.isEmpty() && userIds.isEmpty()
                    || departmentIds.contains(value(user, "departmentId")) || userIds.contains(value(user, "id"));
            if (!chosen) {
                continue;
            }
            double income = 0;
            for (JsonObject row : store.where("incomes", "userId", value(user, "id"))) {
                if (within(date(text(row, "date")), from, to)) {
                    income += number(value(row, "money"));
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("userId", value(user, "id"));
            item.put("userName", text(user, "userName"));
            item.put("departmentName", departmentName(value(user, "departmentId")));
            item.put("imgPath", text(user, "imgPath"));
            item.put("income", String.format(Locale.ROOT, "%.2f", income));
            item.put("sum", income);
            list.add(item);
        }
        list.sort(Comparator.comparingDouble(item -> -(double) item.get("sum")));
        list.forEach(item -> item.remove("sum"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /**
     * The companies by leave rate in the period (dateFlag, else startDate to endDate), highest
     * first, one page: staff on the job at the period's end, staff who left in it and the share of
     * those who left. "customerId" keeps one company; "startNum"/"endNum" keep the companies with
     * that many staff on the job.
     */
    private Object leaveRank(Request request) throws Refusal {
        LocalDate[] period = period(request);
        String customerId = request.param("customerId", "");
        String startNum = request.param("startNum", "");
        String endNum = request.param("endNum", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject company : store.table("companies")) {
            String companyId = value(company, "id");
            if (!customerId.isEmpty() && !customerId.equals(companyId)) {
                continue;
            }
            int online = 0;
            int left = 0;
            for (JsonObject record : store.table("recruitRecords")) {
                JsonObject post = store.find("posts", "id", text(record, "postId"));
                LocalDate entry = date(text(record, "entryDate"));
                if (post == null || !companyId.equals(value(post, "companyId")) || entry == null) {
                    continue;
                }
                LocalDate leave = date(text(record, "leaveDate"));
                if (leave != null && within(leave, period[0], period[1])) {
                    left++;
                } else if ((period[1] == null || !entry.isAfter(period[1]))
                        && (leave == null || period[1] != null && leave.isAfter(period[1]))) {
                    online++;
                }
            }
            if (online + left == 0) {
                continue;
            }
            if (!startNum.isEmpty() && online < number(startNum) || !endNum.isEmpty() && online > number(endNum)) {
                continue;
            }
            double rate = 100.0 * left / (online + left);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("customerId", companyId);
            item.put("customerName", text(company, "name"));
            item.put("onlineNum", String.valueOf(online));
            item.put("leaveNum", String.valueOf(left));
            item.put("leaveRate", String.format(Locale.ROOT, "%.2f", rate));
            item.put("rate", rate);
            rows.add(item);
        }
        rows.sort(Comparator.comparingDouble(item -> -(double) item.get("rate")));
        rows.forEach(item -> item.remove("rate"));
        return Paging.page(rows, request);
    }

    // ---- data report and score tables ----

    /**
     * For each post with people who reported to it in the period (dateFlag, else startDate to
     * endDate): how many reported, passed the interview, started work and reached a full month.
     */
    private Object inviteDetailData(Request request) throws Refusal {
        LocalDate[] period = period(request);
        Map<String, int[]> byPost = new LinkedHashMap<>();
        for (JsonObject record : store.table("recruitRecords")) {
            if (!within(date(text(record, "enrollDate")), period[0], period[1])) {
                continue;
            }
            int[] counts = byPost.computeIfAbsent(text(record, "postId"), k -> new int[4]);
            counts[0]++;
            if ("pass".equals(text(record, "interview"))) {
                counts[1]++;
            }
            if (date(text(record, "entryDate")) != null) {
                counts[2]++;
                if (daysOnJob(record) >= FULL_MONTH_DAYS) {
                    counts[3]++;
                }
            }
        }
        List<Map<String, Object>> totalList = new ArrayList<>();
        for (Map.Entry<String, int[]> entry : byPost.entrySet()) {
            JsonObject post = store.find("posts", "id", entry.getKey());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cpName", companyName(post) + "-" + (post == null ? "" : text(post, "name")));
            item.put("enrrollNum", String.valueOf(entry.getValue()[0]));
            item.put("enrrollYNum", String.valueOf(entry.getValue()[1]));
            item.put("inNum", String.valueOf(entry.getValue()[2]));
            item.put("mYNum", String.valueOf(entry.getValue()[3]));
            totalList.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalList", totalList);
        return data;
    }

    /**
     * The signed-in user's score rows: the people they placed who started work from begin_date to
     * end_date (score_kind "baodao": reported for work), with "searchDays" those at least that many
     * days on the job.
     */
    private Object personInfo(Request request) throws Refusal {
        String userId = value(SignInArea.currentUser(store, request), "id");
        String kind = request.param("score_kind", "baodao");
        if (!"baodao".equals(kind)) {
            throw new Refusal("不支持的积分类型");
        }
        LocalDate from = date(request.param("begin_date", ""));
        LocalDate to = date(request.param("end_date", ""));
        int days = (int) number(request.param("searchDays", "0"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject record : store.where("recruitRecords", "userId", userId)) {
            LocalDate entry = date(text(record, "entryDate"));
            if (entry != null && within(entry, from, to) && daysOnJob(record) >= days) {
                list.add(scoreRow(record));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /**
     * The score rows of the people placed through agencies who started work from beginDate to
     * endDate; with "agencyName" (";"-joined) only those agencies.
     */
    private Object intermediaryIntegral(Request request) throws Refusal {
        List<String> agencies = split(request.param("agencyName", ""));
        LocalDate from = date(request.param("beginDate", ""));
        LocalDate to = date(request.param("endDate", ""));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject record : store.table("recruitRecords")) {
            String agency = text(record, "agencyName");
            LocalDate entry = date(text(record, "entryDate"));
            if (agency.isEmpty() || !agencies.isEmpty() && !agencies.contains(agency)
                    || entry == null || !within(entry, from, to)) {
                continue;
            }
            list.add(scoreRow(record));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /** A placed person as the score tables show one. */
    private Map<String, Object> scoreRow(JsonObject record) {
        JsonObject talent = store.find("talents", "id", text(record, "talentId"));
        JsonObject post = store.find("posts", "id", text(record, "postId"));
        LocalDate enroll = date(text(record, "enrollDate"));
        LocalDate entry = date(text(record, "entryDate"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("resume_name", talent == null ? "" : text(talent, "name"));
        item.put("ID_card", talent == null ? "" : text(talent, "idCard"));
        item.put("resume_agency", text(record, "agencyName"));
        item.put("enter_project_time", text(record, "enrollDate"));
        item.put("begin_time", text(record, "entryDate"));
        item.put("day_sub", enroll == null || entry == null ? "" : String.valueOf(ChronoUnit.DAYS.between(enroll, entry)));
        item.put("end_time", text(record, "leaveDate"));
        item.put("customer_name", companyName(post));
        item.put("post_name", post == null ? "" : text(post, "name"));
        item.put("inPostDay", String.valueOf(daysOnJob(record)));
        item.put("moneyFlag", text(record, "moneyFlag"));
        item.put("backMoneyPrice", text(record, "backMoneyPrice"));
        item.put("backMoneyInfo", text(record, "backMoneyInfo"));
        item.put("moneyNumber", text(record, "moneyNumber"));
        item.put("score", text(record, "score"));
        return item;
    }

    /** Days from starting work to leaving (or today); 0 for one who hasn't started. */
    private static long daysOnJob(JsonObject record) {
        LocalDate entry = date(text(record, "entryDate"));
        if (entry == null) {
            return 0;
        }
        LocalDate leave = date(text(record, "leaveDate"));
        return ChronoUnit.DAYS.between(entry, leave == null ? LocalDate.now() : leave);
    }

    // ---- periods, dates, lookups ----

    /**
     * The period a "dateFlag" names (today, yesterday, nowWeek, lastWeek, nowMonth, lastMonth,
     * nowYear, lastYear; weeks start on Monday), or without one startDate to endDate, either end
     * open when missing.
     */
    private static LocalDate[] period(Request request) throws Refusal {
        LocalDate today = LocalDate.now();
        String flag = request.param("dateFlag", "");
        switch (flag) {
            case "":
                return new LocalDate[]{date(request.param("startDate", "")), date(request.param("endDate", ""))};
            case "today":
                return new LocalDate[]{today, today};
            case "yesterday":
                return new LocalDate[]{today.minusDays(1), today.minusDays(1)};
            case "nowWeek": {
                LocalDate monday = today.with(DayOfWeek.MONDAY);
                return new LocalDate[]{monday, monday.plusDays(6)};
            }
            case "lastWeek": {
                LocalDate monday = today.with(DayOfWeek.MONDAY).minusWeeks(1);
                return new LocalDate[]{monday, monday.plusDays(6)};
            }
            case "nowMonth":
                return new LocalDate[]{today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())};
            case "lastMonth": {
                LocalDate first = today.withDayOfMonth(1).minusMonths(1);
                return new LocalDate[]{first, first.withDayOfMonth(first.lengthOfMonth())};
            }
            case "nowYear":
                return new LocalDate[]{today.withDayOfYear(1), today.withDayOfYear(today.lengthOfYear())};
            case "lastYear": {
                LocalDate first = today.withDayOfYear(1).minusYears(1);
                return new LocalDate[]{first, first.withDayOfYear(first.lengthOfYear())};
            }
            default:
                throw new Refusal("未知的时间范围：" + flag);
        }
    }

    /** A yyyy-MM-dd date (a longer text is cut to its date), or null when empty. */
    private static LocalDate date(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String text = value.trim();
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean within(LocalDate date, LocalDate from, LocalDate to) {
        return date != null && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to));
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private String departmentName(String departmentId) {
        JsonObject department = departmentId == null ? null : store.find("departments", "id", departmentId);
        return department == null ? "" : text(department, "name");
    }

    private String companyName(JsonObject post) {
        String companyId = post == null ? null : value(post, "companyId");
        JsonObject company = companyId == null ? null : store.find("companies", "id", companyId);
        return company == null ? "" : text(company, "name");
    }
}
