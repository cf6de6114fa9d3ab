package com.valvito.chromelinetheme.lite.core.icon;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Each icon's readable name (suggest_text_1) and drawable id (suggest_icon_1), filled on create
 * from the icon pack's section arrays. The first instance made is the one query() reads.
 */
public final class IconDatabase extends SQLiteOpenHelper {

    static final String TABLE = "icons";

    private static IconDatabase instance;
    private final Context context;

    /**
     * Both the helper and the field use the application context, so the shared instance never
     * holds an activity. Only the first instance becomes the one query() reads.
     */
    public IconDatabase(Context context) {
        super(context.getApplicationContext(), "icons.db", null, 1);
        this.context = context.getApplicationContext();
        if (instance == null)
            instance = this;
    }

    public static IconDatabase getInstance(Context context) {
        return instance != null ? instance : new IconDatabase(context);
    }

    /** The icon's row, cursor already on it; on a miss the cursor has no row and reading it throws. */
    public static Cursor query(int iconId) {
        // instance must already exist through getInstance or the constructor; otherwise this
        // throws NullPointerException.
        Cursor c = instance.getReadableDatabase().query(TABLE, null, "suggest_icon_1 = ?",
                new String[] {String.valueOf(iconId)}, null, null, null);
        c.moveToFirst();
        return c;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE
                + " (_id INTEGER PRIMARY KEY, suggest_text_1 TEXT, suggest_icon_1 INTEGER)");
        Resources res = context.getResources();
        // Rows follow the order of the section arrays. A name with no drawable in this package
        // gets no row.
        for (int section : IconRequestCallback.SECTIONS) {
            for (String name : res.getStringArray(section)) {
                int id = res.getIdentifier("drawable/" + name, null, context.getPackageName());
                if (id != 0)
                    db.execSQL("INSERT INTO " + TABLE + " (suggest_text_1, suggest_icon_1) VALUES (?, ?)",
                            new Object[] {readableName(name), id});
            }
        }
    }

    /**
     * The version passed is 1, so this does not run. A changed icon list reaches the table only
     * when the database is created anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** "icon_chrome" gives "Chrome": the prefix goes, underscores become spaces. */
    private static String readableName(String name) {
        // "icon_google_play" gives "Google play". A name without '_' is kept whole. A name ending
        // in '_' leaves an empty string, and charAt(0) throws.
        String s = name.substring(name.indexOf('_') + 1).replace('_', ' ');
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
