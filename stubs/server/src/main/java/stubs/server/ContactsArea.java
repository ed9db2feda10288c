// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Contacts, organisation, chat, rankings and score tables (F2): the contacts list.
 *
 * <p>Tables: the core "users" (userName, phone, departmentId, imgPath, chatId: the chat account;
 * without one it is "user" + id, as the sign-in answer gives it) and "departments" (name).
 */
public final class ContactsArea implements Area {

    /** The chat service's app key, the one the post detail hands out. */
    private static final String CHAT_APP_KEY = "stand-in-chat";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("addressList", this::addressList);
    }

    /** Every staff member whose name or phone holds "userName", in the order of the table. */
    private Object addressList(Request request) {
        String keyword = request.param("userName", "").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject user : store.table("users")) {
            if (!keyword.isEmpty() && !orEmpty(text(user, "userName")).contains(keyword)
                    && !orEmpty(text(user, "phone")).contains(keyword)) {
                continue;
            }
            list.add(person(user));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appKey", CHAT_APP_KEY);
        data.put("list", list);
        return data;
    }

    /** A staff member as the contacts list shows one. */
    private Map<String, Object> person(JsonObject user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("userId", text(user, "id"));
        item.put("userName", orEmpty(text(user, "userName")));
        item.put("phone", orEmpty(text(user, "phone")));
        item.put("imgPath", orEmpty(text(user, "imgPath")));
        item.put("departmentId", orEmpty(text(user, "departmentId")));
        item.put("departmentName", departmentName(text(user, "departmentId")));
        item.put("jMessageId", chatId(user));
        return item;
    }

    private static String chatId(JsonObject user) {
        String chatId = text(user, "chatId");
        return chatId == null || chatId.isEmpty() ? "user" + text(user, "id") : chatId;
    }

    private String departmentName(String departmentId) {
        JsonObject department = departmentId == null ? null : store.find("departments", "id", departmentId);
        return department == null ? "" : orEmpty(text(department, "name"));
    }

    private static String text(JsonObject row, String field) {
        JsonElement element = row.get(field);
        return element instanceof JsonPrimitive ? element.getAsString() : null;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
