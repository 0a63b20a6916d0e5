// Stand-in for the device's media store (the host's provider, which Robolectric lacks): answers
// the "media" authority from an in-memory SQLite table of videos (query, insert, update, delete).
// Tests and Launch register it with Robolectric.setupContentProvider; the manifest does not.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE videos (_id INTEGER PRIMARY KEY, _data TEXT,"
                + " _display_name TEXT, _size INTEGER, datetaken INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Ignores the uri, even one ending in an id: only the selection narrows rows, unlike the
        // device store.
        return database.query("videos", projection, selection, selectionArgs, null, null,
                sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, database.insert("videos", null, values));
    }

    @Override
    public String getType(Uri uri) {
        // Null for every uri; the device store reports a MIME type.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database.delete("videos", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database.update("videos", values, selection, selectionArgs);
    }
}
