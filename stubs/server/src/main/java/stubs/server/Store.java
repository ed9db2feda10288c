// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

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
import java.util.ArrayList;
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
                        JsonObject same = row.has("id") ? store.find(entry.getKey(), "id", text(row.get("id"))) : null;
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
        String id = text(row.get(idField));
        if (id == null || id.isEmpty()) {
            long max = 0;
            for (JsonObject other : rows) {
                String otherId = text(other.get(idField));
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
        String text = text(row.get(field));
        return text != null && text.equals(value);
    }

    private static String text(JsonElement element) {
        if (element instanceof JsonPrimitive) {
            return element.getAsString();
        }
        return null;
    }
}
