package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the LitePal library (org.litepal), which is not served: a small replacement over
 * SQLite. Each model class (a LitePalSupport) has a table named after the class, with an "id"
 * key and a column for each of its String and boolean fields; the table is made, and new fields
 * added as columns, on first use. Values always go to SQLite as parameters.
 */
public class LitePal {

    private static final String DATABASE_NAME = "litepal.db";
    private static final String ID = "id";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> TABLES_READY = new HashSet<>();

    private LitePal() {
    }

    /** Must run before any other call, once the application starts. */
    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        database = null;
        TABLES_READY.clear();
    }

    /** All rows of the model's table, in the order they were added. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<Field> fields = columnFields(modelClass);
        List<T> models = new ArrayList<>();
        Cursor cursor = table(modelClass).query(tableName(modelClass), null, null, null, null, null, ID);
        try {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                models.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * Deletes the rows that match the conditions: the first is a where clause with "?" for the
     * values, the rest are the values. No conditions delete every row.
     *
     * @return the number of rows deleted
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return table(modelClass).delete(tableName(modelClass), where, args);
    }

    /** Writes the model's fields to a new row. LitePalSupport.save() calls this. */
    public static void save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(modelClass)) {
                put(values, field.getName(), field.get(model));
            }
            table(modelClass).insertOrThrow(tableName(modelClass), null, values);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The database, with the model's table made and holding a column for each field. */
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (database == null) {
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        if (TABLES_READY.add(modelClass)) {
            String table = quote(tableName(modelClass));
            database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> columns = new HashSet<>();
            Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null);
            try {
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                }
            } finally {
                cursor.close();
            }
            for (Field field : columnFields(modelClass)) {
                if (!columns.contains(field.getName())) {
                    database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName())
                            + " " + sqlType(field.getType()));
                }
            }
        }
        return database;
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** The fields stored as columns: the model's own and inherited ones. */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic() || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else {
            values.put(column, (Boolean) value ? 1 : 0);
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        return cursor.getInt(index) != 0;
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass + " needs a constructor without arguments", e);
        }
    }
}
