// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Raw.message;
import static stubs.server.Store.text;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The signed-in user's own notes (记事本), daily reports (工作日报) and reminder settings
 * (提醒设置). The day's figures of the report come from WorkArea's workReportData; the
 * reminders themselves from SignInArea's remindDialog, which leaves out the kinds switched off
 * here.
 *
 * <p>Tables: notepads (userId, title, content, createTime, updateTime), workReports (userId,
 * workDate "yyyy-MM-dd", content, updateTime), remindKinds (warnType, name, note, and the default
 * time "HH:mm" and days "1,2,3,4,5" with 1 = Monday), remindSettings (userId, warnType, open
 * "1"/"0", time, days: a user's changes to a kind).
 */
public final class NotepadArea implements Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("notepadList", this::notepadList);
        server.route("notepadSave", this::notepadSave);
        server.route("notepadDelete", this::notepadDelete);
        server.route("workReport", this::workReport);
        server.route("workReportSave", this::workReportSave);
        server.route("remindSetting", this::remindSetting);
        server.route("remindSettingSave", this::remindSettingSave);
    }

    // ---- notepad ----

    /** The user's notes, last changed first: {list: [{notepadId, title, content, createTime, updateTime}], total}. */
    private Object notepadList(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        List<JsonObject> rows = store.where("notepads", "userId", userId);
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "updateTime")).reversed());
        Map<String, Object> page = Paging.page(rows, request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object row : (List<?>) page.get("list")) {
            JsonObject note = (JsonObject) row;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("notepadId", text(note, "id"));
            item.put("title", text(note, "title"));
            item.put("content", text(note, "content"));
            item.put("createTime", text(note, "createTime"));
            item.put("updateTime", text(note, "updateTime"));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("total", page.get("total"));
        return data;
    }

    /** Writes a new note, or changes the user's note notepadId. */
    private Object notepadSave(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            throw new Refusal("请输入记事内容");
        }
        String title = request.param("title", "").trim();
        String now = LocalDateTime.now().format(TIME);
        String notepadId = request.param("notepadId", "");
        synchronized (store) {
            if (notepadId.isEmpty()) {
                JsonObject note = new JsonObject();
                note.addProperty("userId", userId);
                note.addProperty("title", title);
                note.addProperty("content", content);
                note.addProperty("createTime", now);
                note.addProperty("updateTime", now);
                store.insert("notepads", "id", note);
                return message("添加成功");
            }
            JsonObject note = ownNote(userId, notepadId);
            note.addProperty("title", title);
            note.addProperty("content", content);
            note.addProperty("updateTime", now);
            return message("保存成功");
        }
    }

    private Object notepadDelete(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        String notepadId = request.param("notepadId", "");
        synchronized (store) {
            ownNote(userId, notepadId);
            store.delete("notepads", "id", notepadId);
        }
        return message("删除成功");
    }

    private JsonObject ownNote(String userId, String notepadId) throws Refusal {
        JsonObject note = store.find("notepads", "id", notepadId);
        if (note == null || !userId.equals(text(note, "userId"))) {
            throw new Refusal("该记事不存在或已删除");
        }
        return note;
    }

    // ---- daily report ----

    /** The user's report of workDate: {workDate, content, updateTime}, empty texts when none was written. */
    private Object workReport(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        String workDate = date(request);
        JsonObject report = report(userId, workDate);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("workDate", workDate);
        data.put("content", report == null ? "" : text(report, "content"));
        data.put("updateTime", report == null ? "" : text(report, "updateTime"));
        return data;
    }

    /** Keeps the user's report of workDate, replacing the one submitted before. */
    private Object workReportSave(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        String workDate = date(request);
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            throw new Refusal("请填写工作总结");
        }
        String now = LocalDateTime.now().format(TIME);
        synchronized (store) {
            JsonObject report = report(userId, workDate);
            if (report == null) {
                report = new JsonObject();
                report.addProperty("userId", userId);
                report.addProperty("workDate", workDate);
                store.insert("workReports", "id", report);
            }
            report.addProperty("content", content);
            report.addProperty("updateTime", now);
        }
        return message("提交成功");
    }

    private JsonObject report(String userId, String workDate) {
        for (JsonObject row : store.where("workReports", "userId", userId)) {
            if (workDate.equals(text(row, "workDate"))) {
                return row;
            }
        }
        return null;
    }

    private static String date(Request request) throws Refusal {
        String workDate = request.param("workDate", "");
        try {
            return LocalDate.parse(workDate).toString();
        } catch (DateTimeParseException e) {
            throw new Refusal("请选择日期");
        }
    }

    // ---- reminder settings ----

    /** Every kind of reminder as the user has set it (only warnType's when sent): [{warnType, name, note, open, time, days}]. */
    private Object remindSetting(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        String warnType = request.param("warnType", "");
        List<Map<String, Object>> data = new ArrayList<>();
        List<JsonObject> kinds;
        synchronized (store) {
            kinds = new ArrayList<>(store.table("remindKinds"));
        }
        for (JsonObject kind : kinds) {
            if (!warnType.isEmpty() && !warnType.equals(text(kind, "warnType"))) {
                continue;
            }
            JsonObject setting = setting(store, userId, text(kind, "warnType"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("warnType", text(kind, "warnType"));
            item.put("name", text(kind, "name"));
            item.put("note", text(kind, "note"));
            item.put("open", setting == null || !setting.has("open") ? "1" : text(setting, "open"));
            item.put("time", setting == null || !setting.has("time") ? text(kind, "time") : text(setting, "time"));
            item.put("days", setting == null || !setting.has("days") ? text(kind, "days") : text(setting, "days"));
            data.add(item);
        }
        return data;
    }

    /** Changes what is sent of a kind's setting: open ("1"/"0"), time ("HH:mm"), days ("1,3,5"). */
    private Object remindSettingSave(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        String warnType = request.param("warnType", "");
        if (store.find("remindKinds", "warnType", warnType) == null) {
            throw new Refusal("没有这种提醒");
        }
        String open = request.param("open");
        if (open != null && !open.equals("1") && !open.equals("0")) {
            throw new Refusal("开关只能是开启或关闭");
        }
        String time = request.param("time");
        if (time != null && !time.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            throw new Refusal("请选择提醒时间");
        }
        String days = request.param("days");
        if (days != null) {
            TreeSet<Integer> chosen = new TreeSet<>();
            for (String day : days.split(",")) {
                if (day.trim().isEmpty()) {
                    continue;
                }
                if (!day.trim().matches("[1-7]")) {
                    throw new Refusal("重复日期不对");
                }
                chosen.add(Integer.parseInt(day.trim()));
            }
            StringBuilder builder = new StringBuilder();
            for (int day : chosen) {
                builder.append(builder.length() == 0 ? "" : ",").append(day);
            }
            days = builder.toString();
        }
        synchronized (store) {
            JsonObject setting = setting(store, userId, warnType);
            if (setting == null) {
                setting = new JsonObject();
                setting.addProperty("userId", userId);
                setting.addProperty("warnType", warnType);
                store.insert("remindSettings", "id", setting);
            }
            if (open != null) {
                setting.addProperty("open", open);
            }
            if (time != null) {
                setting.addProperty("time", time);
            }
            if (days != null) {
                setting.addProperty("days", days);
            }
        }
        return message("设置成功");
    }

    /** Whether the user has switched the kind of reminder off (remindDialog leaves those out). */
    static boolean switchedOff(Store store, String userId, String warnType) {
        JsonObject setting = setting(store, userId, warnType);
        return setting != null && "0".equals(text(setting, "open"));
    }

    private static JsonObject setting(Store store, String userId, String warnType) {
        for (JsonObject row : store.where("remindSettings", "userId", userId)) {
            if (warnType.equals(text(row, "warnType"))) {
                return row;
            }
        }
        return null;
    }
}
