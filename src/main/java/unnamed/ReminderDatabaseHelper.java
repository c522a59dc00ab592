/*
 * An SQLite helper for the reminder database. It creates the single table on first open, rebuilds
 * it whenever the version number changes, and switches one reminder's active flag by ID.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds reminder_table. The column order is the one SetUpReminder.loadReminders reads by index.
 */
public class ReminderDatabaseHelper extends SQLiteOpenHelper {

    public ReminderDatabaseHelper(Context context) {
        // Database version 1. Raising it runs onUpgrade, which drops every stored reminder.
        super(context, "reminder.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // REQCODE is text because it holds several alarm request codes joined by commas, which
        // ReminderDeleteListener splits. WEEKDAY is text as well.
        db.execSQL("create table reminder_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, REQCODE TEXT, HOUR INTEGER, MIN INTEGER, TITLE TEXT, SETACTIVE INTEGER, WEEKDAY TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration: the table is dropped and recreated empty, so every existing row is lost.
        db.execSQL("drop table if exists reminder_table");
        onCreate(db);
    }

    /**
     * Writes SETACTIVE (1 on, 0 off) for the row with this ID.
     */
    public void updateStatus(int active, int id) {
        ContentValues values = new ContentValues();
        values.put("SETACTIVE", active);
        // Matches on the primary key. An ID that does not exist updates zero rows and raises no
        // error.
        getWritableDatabase().update("reminder_table", values, "ID=?", new String[]{String.valueOf(id)});
    }
}
