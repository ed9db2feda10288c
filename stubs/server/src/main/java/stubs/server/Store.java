// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-memory tables, loaded from the seed files named in seed/index.txt on the class path. A
 * seed row whose "id" is already in its table adds its fields to that row, so an area's seed file
 * can extend the rows of another's.
 */
public final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    /** Loads every seed file listed in seed/index.txt. */
    public static Store load() throws IOException {
        Store store = new Store();
        List<String> names = new ArrayList<>();
        try (BufferedReader index = new BufferedReader(open("seed/index.txt"))) {
            String line;
            while ((line = index.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    names.add(line.trim());
                }
            }
        }
        for (String name : names) {
            try (Reader reader = open("seed/" + name)) {
                JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                    List<JsonObject> table = store.table(entry.getKey());
                    for (JsonElement element : entry.getValue().getAsJsonArray()) {
                        JsonObject row = element.getAsJsonObject();
                        JsonObject same = row.has("id") ? store.find(entry.getKey(), "id", value(row, "id")) : null;
                        if (same == null) {
                            table.add(row);
                        } else {
                            row.entrySet().forEach(field -> same.add(field.getKey(), field.getValue()));
                        }
                    }
                }
            }
        }
        return store;
    }

    private static Reader open(String resource) throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("missing seed resource: " + resource);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** The live list of rows of the table, created empty if missing. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field has that string value, or null. */
    public synchronized JsonObject find(String table, String idField, String id) {
        for (JsonObject row : table(table)) {
            if (matches(row, idField, id)) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row, giving it a new id (largest numeric id + 1, as a string) when it has none. */
    public synchronized JsonObject insert(String table, String idField, JsonObject row) {
        List<JsonObject> rows = table(table);
        String id = value(row, idField);
        if (id == null || id.isEmpty()) {
            long max = 0;
            for (JsonObject other : rows) {
                String otherId = value(other, idField);
                if (otherId == null) {
                    continue;
                }
                try {
                    max = Math.max(max, Long.parseLong(otherId.trim()));
                } catch (NumberFormatException ignored) {
                    // not a numeric id
                }
            }
            row.addProperty(idField, String.valueOf(max + 1));
        }
        rows.add(row);
        return row;
    }

    /** Removes the rows whose field has that string value; true when one was removed. */
    public synchronized boolean delete(String table, String idField, String id) {
        return table(table).removeIf(row -> matches(row, idField, id));
    }

    /** The rows whose field has that string value (a new list). */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (matches(row, field, value)) {
                result.add(row);
            }
        }
        return result;
    }

    private static boolean matches(JsonObject row, String field, String value) {
        String text = value(row, field);
        return text != null && text.equals(value);
    }

    /**
     * Seed rows give some dates as days from today, so that they stay recent: in each row of the
     * table with daysField, field becomes the date that many days before (ago) or after today,
     * followed by the time in clockField (09:00:00 when the row has none) when clockField is given;
     * the days and the clock go.
     */
    public synchronized void datesFromSeed(String table, String daysField, boolean ago, String field, String clockField) {
        for (JsonObject row : table(table)) {
            if (row.has(daysField)) {
                long days = row.get(daysField).getAsLong();
                String date = LocalDate.now().plusDays(ago ? -days : days).toString();
                if (clockField != null) {
                    date += " " + (row.has(clockField) ? text(row, clockField) : "09:00:00");
                    row.remove(clockField);
                }
                row.addProperty(field, date);
                row.remove(daysField);
            }
        }
    }

    // ---- reading rows and values, for every area ----

    /** The field of the row as text, or null when the row or the field is missing or no plain value. */
    public static String value(JsonObject row, String field) {
        JsonElement element = row == null ? null : row.get(field);
        return element instanceof JsonPrimitive ? element.getAsString() : null;
    }

    /** The field of the row as text, "" when the row or the field is missing or no plain value. */
    public static String text(JsonObject row, String field) {
        String value = value(row, field);
        return value == null ? "" : value;
    }

    /** The value, or the fallback when the value is null or empty. */
    public static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The items of a JSON array as texts (none for anything else). */
    public static List<String> strings(JsonElement element) {
        List<String> result = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                result.add(item.getAsString());
            }
        }
        return result;
    }

    /** The objects among the items of a JSON array (none for anything else). */
    public static List<JsonObject> objects(JsonElement element) {
        List<JsonObject> result = new ArrayList<>();
        if (element instanceof JsonArray) {
            for (JsonElement item : element.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    result.add(item.getAsJsonObject());
                }
            }
        }
        return result;
    }

    /** The non-empty parts of a text joined by ";" or ",", trimmed. */
    public static List<String> split(String value) {
        List<String> parts = new ArrayList<>();
        for (String part : value.split("[;,]")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    /** A JSON array of the texts. */
    public static JsonArray array(Collection<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /** True when the lists have an item in common. */
    public static boolean anyOf(List<String> values, List<String> wanted) {
        for (String value : values) {
            if (wanted.contains(value)) {
                return true;
            }
        }
        return false;
    }
}
