/*
 * Keeps one SQLiteOpenHelper for the app's local database. init creates it once with the table
 * layout, and getDatabase opens it on demand; getDatabase needs init first.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local database (comics with their reading position, search history, read notice
 * ids, chapters, downloads). Application start calls init; later calls keep the first helper.
 */
public class DaoSessionManager {
    /**
     * Null until init and shared by every caller after it.
     */
    private static SQLiteOpenHelper helper;

    public static synchronized void init(Context context) {
        if (helper != null) return;
        // Holds the application context, not the caller's. Version 1; onCreate runs only when the
        // file does not yet exist.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "comic.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE comic (id INTEGER PRIMARY KEY, title TEXT, author TEXT, cover TEXT, p_id INTEGER, top_offset INTEGER)");
                db.execSQL("CREATE TABLE search_history (title TEXT PRIMARY KEY, search_time INTEGER)");
                db.execSQL("CREATE TABLE read_msg (id INTEGER PRIMARY KEY, title TEXT, search_time INTEGER)");
                db.execSQL("CREATE TABLE chapters (comic_id INTEGER, chapters_id INTEGER, title TEXT, chapters INTEGER, chapters_x_id INTEGER, chapters_s_id INTEGER)");
                db.execSQL("CREATE TABLE down_info (comic_id INTEGER, chapters_id INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The first call creates the file and runs onCreate.
     */
    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
