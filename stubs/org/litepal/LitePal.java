// Stand-in for the LitePal library (not served here): a small ORM backed by the device's SQLite
// through SQLiteOpenHelper. A model's table is its lower-case simple class name, its columns are
// the model's declared non-static int/long/boolean/String fields; `id` is the INTEGER PRIMARY KEY.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        // The name and version 1 are fixed here and litepal.xml is never read, unlike LitePal,
        // which takes the database name, version and mapped classes from it.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The stored fields of a model class, made accessible.
     */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            Class<?> t = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
                    && (t == int.class || t == long.class || t == boolean.class || t == String.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /**
     * The writable database, with the model's table created when it is missing.
     */
    public static SQLiteDatabase database(Class<?> type) {
        // Tables appear on first use here and never change for an altered model, unlike LitePal,
        // which builds and upgrades them from its mapping list by version.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table(type) + "\" (");
        List<Field> fields = columns(type);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            sql.append(i == 0 ? "" : ", ").append('"').append(field.getName()).append('"');
            if (field.getName().equals("id")) {
                sql.append(" INTEGER PRIMARY KEY");
            } else {
                sql.append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.append(')').toString());
        return db;
    }

    public static <T> List<T> findAll(Class<T> type) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database(type).query("\"" + table(type) + "\"", null, null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (Field field : columns(type)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> t = field.getType();
                    if (t == int.class) {
                        field.setInt(row, cursor.getInt(index));
                    } else if (t == long.class) {
                        field.setLong(row, cursor.getLong(index));
                    } else if (t == boolean.class) {
                        field.setBoolean(row, cursor.getInt(index) != 0);
                    } else {
                        field.set(row, cursor.getString(index));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static int update(Class<?> type, ContentValues values, long id) {
        return database(type).update("\"" + table(type) + "\"", values, "id = ?", new String[]{String.valueOf(id)});
    }
}
