// Stand-in for LitePal's model base class (library not served here): save() writes the model's
// fields as one row through org.litepal.LitePal (the device's SQLite), values as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Only save() is here, unlike LitePalSupport, which also offers saveThrows, update, delete and
 * isSaved, and whose save() updates an already saved model.
 */
public class LitePalSupport {

    /**
     * Inserts the row, or replaces the row with the same id. An id of 0 lets SQLite choose one,
     * which is then set on the model.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (field.getName().equals("id")) {
                    idField = field;
                    if (((Number) value).longValue() == 0) {
                        continue;
                    }
                }
                if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
            long rowId = LitePal.database(getClass()).insertWithOnConflict("\"" + LitePal.table(getClass()) + "\"",
                    null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (rowId == -1) {
                return false;
            }
            if (idField != null) {
                idField.setLong(this, rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
