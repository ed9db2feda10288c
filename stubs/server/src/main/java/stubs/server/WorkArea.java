// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Raw.escape;
import static stubs.server.Store.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The work tab's endpoints: notices (list, scrolling titles, detail page), the pending to-do
 * count, a user's daily interview and entry figures, and the performance rankings notices point
 * to.
 *
 * Tables: "notices" (type 公告/抽查通报/更新, title, content, informType, forwardId, creatorId,
 * createTime), "waitThings" (status "wait" while pending), "dailyWork" (userId, workDate, kind
 * "interview"/"entry", postId), "performanceRanks" (rankId, userId, score); users carry
 * "permList", the permissions the sign-in answer hands to the app.
 */
public final class WorkArea implements Area {

    /** How many of the newest 公告 scroll on the work tab. */
    private static final int SCROLLED_NOTICES = 5;

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("noticeList", this::noticeList);
        server.route("noticeDetail", this::noticeDetail);
        server.route("workNotice", this::workNotice);
        server.route("waitCount", this::waitCount);
        server.route("workReportData", this::workReportData);
        server.route("performanceRank", this::performanceRank);
    }

    /** Notices of one type, newest first, whose title or text holds the keyword ("content"). */
    private Object noticeList(Request request) {
        String type = request.param("type", "");
        String keyword = request.param("content", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : newestNotices()) {
            if (!type.isEmpty() && !type.equals(text(notice, "type"))) {
                continue;
            }
            if (!keyword.isEmpty() && !text(notice, "title").contains(keyword)
                    && !text(notice, "content").contains(keyword)) {
                continue;
            }
            rows.add(notice);
        }
        Map<String, Object> page = Paging.page(rows, request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object row : (List<?>) page.get("list")) {
            JsonObject notice = (JsonObject) row;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("notificationId", Integer.parseInt(text(notice, "id")));
            item.put("titles", text(notice, "title"));
            item.put("informType", text(notice, "informType"));
            item.put("forwardId", text(notice, "forwardId"));
            item.put("createName", userName(text(notice, "creatorId")));
            item.put("createTime", text(notice, "createTime"));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("notificationList", list);
        data.put("total", page.get("total"));
        return data;
    }

    /** The notice page: title, publisher, time and text as plain HTML. */
    private Object noticeDetail(Request request) {
        JsonObject notice = store.find("notices", "id", request.param("id", ""));
        if (notice == null) {
            return Raw.html(page("公告", "<p class=\"meta\">该公告不存在或已删除</p>"));
        }
        StringBuilder body = new StringBuilder();
        body.append("<h1>").append(escape(text(notice, "title"))).append("</h1>");
        body.append("<p class=\"meta\">").append(escape(userName(text(notice, "creatorId"))))
                .append("　").append(escape(text(notice, "createTime"))).append("</p>");
        for (String paragraph : text(notice, "content").split("\n")) {
            if (!paragraph.trim().isEmpty()) {
                body.append("<p>").append(escape(paragraph)).append("</p>");
            }
        }
        return Raw.html(page(text(notice, "title"), body.toString()));
    }

    /** The newest 公告 scrolled on the work tab. */
    private Object workNotice(Request request) {
        List<Map<String, Object>> lunboList = new ArrayList<>();
        for (JsonObject notice : newestNotices()) {
            if (lunboList.size() == SCROLLED_NOTICES) {
                break;
            }
            if ("公告".equals(text(notice, "type"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("notificationId", text(notice, "id"));
                item.put("titles", text(notice, "title"));
                lunboList.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lunboList", lunboList);
        return data;
    }

    /** The number of to-do items still pending, as the user's to-do list (ApproveArea) holds them. */
    private Object waitCount(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        int count = 0;
        for (JsonObject row : store.where("waitThings", "status", "wait")) {
            String forwarded = text(row, "forwardUserId");
            count += forwarded.isEmpty() || forwarded.equals(userId) ? 1 : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("daiBanNum", String.valueOf(count));
        return data;
    }

    /** A user's interviews and entries of one day, counted by company and post. */
    private Object workReportData(Request request) {
        String userId = request.param("dataUserId", "");
        String workDate = request.param("workDate", "");
        Map<String, Integer> interviews = new LinkedHashMap<>();
        Map<String, Integer> entries = new LinkedHashMap<>();
        for (JsonObject row : store.where("dailyWork", "userId", userId)) {
            if (!workDate.equals(text(row, "workDate"))) {
                continue;
            }
            String name = postName(text(row, "postId"));
            Map<String, Integer> counts = "entry".equals(text(row, "kind")) ? entries : interviews;
            counts.merge(name, 1, Integer::sum);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("mianshiData", counted(interviews));
        info.put("ruzhiData", counted(entries));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        return data;
    }

    /** The people of a ranking (forwardId), highest score first. */
    private Object performanceRank(Request request) throws Refusal {
        String rankId = request.param("forwardId", "");
        if (rankId.isEmpty()) {
            throw new Refusal("缺少排行编号");
        }
        List<JsonObject> rows = store.where("performanceRanks", "rankId", rankId);
        rows.sort(Comparator.comparingDouble((JsonObject row) -> number(row, "score")).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject row : rows) {
            String userId = text(row, "userId");
            JsonObject user = store.find("users", "id", userId);
            Map<String, Object> item = new LinkedHashMap<>();
            String imgPath = user == null ? "" : text(user, "imgPath");
            item.put("img_path", imgPath.isEmpty() ? "pictures/user" + userId + ".png" : imgPath);
            item.put("name", userName(userId));
            item.put("departmentName", user == null ? "" : departmentName(text(user, "departmentId")));
            item.put("ranking", text(row, "score"));
            list.add(item);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("list", list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        return data;
    }

    private List<JsonObject> newestNotices() {
        List<JsonObject> notices;
        synchronized (store) {
            notices = new ArrayList<>(store.table("notices"));
        }
        notices.sort(Comparator.comparing((JsonObject notice) -> text(notice, "createTime")).reversed());
        return notices;
    }

    private static List<Map<String, Object>> counted(Map<String, Integer> counts) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", entry.getKey());
            row.put("num", String.valueOf(entry.getValue()));
            rows.add(row);
        }
        return rows;
    }

    private String userName(String userId) {
        JsonObject user = store.find("users", "id", userId);
        return user == null ? "" : text(user, "userName");
    }

    private String departmentName(String departmentId) {
        JsonObject department = store.find("departments", "id", departmentId);
        return department == null ? "" : text(department, "name");
    }

    /** "company-post" of a post. */
    private String postName(String postId) {
        JsonObject post = store.find("posts", "id", postId);
        if (post == null) {
            return "";
        }
        JsonObject company = store.find("companies", "id", text(post, "companyId"));
        return company == null ? text(post, "name") : text(company, "name") + "-" + text(post, "name");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;color:#333;padding:12px;line-height:1.6}"
                + "h1{font-size:20px}.meta{color:#999;font-size:13px}</style>"
                + "</head><body>" + body + "</body></html>";
    }

    private static double number(JsonObject row, String field) {
        try {
            return Double.parseDouble(text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
