/*
 * Building the helper does not touch the file. The database is created, and onCreate runs, on the
 * first call to getWritableDatabase or getReadableDatabase.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the diary database. Callers read rows by column index, so the column order below is fixed:
 * 0 ID, 1 TITLE, 2 DESCRIPTION, 3 MOOD, 4 DATE, 5 TIME, 6 FILEPATH.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // A null factory means default cursors. Version 1 means onUpgrade runs only after this
        // number is raised.
        super(context, "diary.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing the ID of a deleted row. DATE holds the text
        // form "d, MMMM yyyy", which callers match as a key.
        db.execSQL("create table diary_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, DESCRIPTION TEXT, MOOD TEXT, DATE TEXT, TIME TEXT, FILEPATH TEXT)");
    }

    /**
     * Version 1 is the only schema, so there is nothing to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
