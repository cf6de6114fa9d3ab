/*
 * Serves a read-only content provider over the icons table. A suggestion query matches names by
 * substring and builds a per-row data URI in SQL, and that URI, queried back, returns the icon's
 * single row. The database is opened through IconDatabase.getInstance on the first query, not in
 * onCreate.
 */
package com.valvito.chromelinetheme.lite.core.icon;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Search suggestions over IconDatabase: content://AUTHORITY/search_suggest_query/<text> gives the
 * icons whose name contains the text, each with the data URI content://AUTHORITY/icon/<_id>,
 * and that URI gives the icon's row.
 */
public final class IconProvider extends ContentProvider {

    static final String AUTHORITY = "com.valvito.chromelinetheme.lite.icons";
    private static final int SUGGEST = 1;
    private static final int ICON = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The trailing * matches one path segment, read later as the search text.
        MATCHER.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SUGGEST);
        // The # matches digits only, so a non-numeric id falls through to the default and gives
        // null.
        MATCHER.addURI(AUTHORITY, "icon/#", ICON);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteDatabase db = IconDatabase.getInstance(getContext()).getReadableDatabase();
        switch (MATCHER.match(uri)) {
            case SUGGEST:
                // The table's columns are named as SearchManager's SUGGEST_COLUMN_TEXT_1 and _ICON_1.
                return db.rawQuery("SELECT _id, suggest_text_1, suggest_icon_1, 'content://" + AUTHORITY
                        + "/icon/' || _id AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA + " FROM "
                        + IconDatabase.TABLE + " WHERE suggest_text_1 LIKE ?",
                        new String[] {"%" + uri.getLastPathSegment() + "%"});
            case ICON:
                // Uses the caller's projection; a null one returns every column.
                return db.query(IconDatabase.TABLE, projection, "_id = ?",
                        new String[] {uri.getLastPathSegment()}, null, null, null);
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
