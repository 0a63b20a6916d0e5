/*
 * Lists videos from the media store whose file path contains "Download", newest first, in a grid
 * showing each video's display name and thumbnail. Tapping a cell opens the video in an external
 * player, and a long press opens a context menu to share, rename or delete it. The cursor queried
 * in onCreate and the cached videoCount are shared by the click listener, the context menu handler
 * and VideoGridAdapter, and a grid position is the same as a cursor row. After a rename or delete,
 * the cursor is re-queried, the count is refreshed and a new adapter is set, in that order.
 */
package com.d.apps.studio.videodownloaderforfacebook;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.File;

public class Manager_Activity extends AppCompatActivity {
    /**
     * Bound to this activity; onPause, onResume and onBackPressed forward to it so the ad SDK
     * follows the activity lifecycle.
     */
    public final StartAppAd startAppAd = new StartAppAd(this);
    public GridView gridView;
    /**
     * Set once in onCreate and re-queried after rename or delete; every reader moves it to a
     * position first, because the listener, menu and adapter all share its current row.
     */
    public Cursor cursor;
    /**
     * Scratch column index shared by several methods, each of which reassigns it before reading
     * because they need different columns (DATA, DISPLAY_NAME, SIZE).
     */
    public int columnIndex;
    /**
     * Row count cached for VideoGridAdapter.getCount; it must be re-read after every requery, or
     * the grid would ask for rows that no longer exist or skip new ones.
     */
    public int videoCount;
    public AdapterView.OnItemClickListener itemClickListener;
    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        startAppAd.onBackPressed();
        ExitHelper.handleBackPress();

    }

    public Manager_Activity() {
        // Built in the constructor while cursor is still null; it reads the cursor only at click
        // time, which is always after onCreate has assigned it.
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                System.gc();
                // The clicked grid position is used directly as the cursor row, which holds
                // because the adapter's count and order come from this same cursor.
                columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                cursor.moveToPosition(position);
                String name = cursor.getString(columnIndex);
                Log.e("name", "" + name);
                // The viewer gets a content URI built from the row's _ID, not the file path; the
                // read-grant flag lets the receiving app open that URI.
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);

            }
        };
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);

        setContentView(R.layout.manager_activity);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Downloaded Videos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        System.gc();
        final String[] projection = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE};
        // LIKE with "%Download%" matches the text anywhere in the path, so both
        // "/storage/emulated/0/Download/a.mp4" and "/sdcard/Movies/Downloads/b.mp4" are listed.
        String selection = MediaStore.Video.Media.DATA + " like?";
        String[] selectionArgs = new String[]{"%Download%"};
        String sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";
        // managedQuery lets the activity manage this cursor across its own lifecycle.
        cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, sortOrder);
        // Read once here; later changes reach the grid only through the requery paths in
        // onContextItemSelected.
        videoCount = cursor.getCount();
        gridView = findViewById(R.id.latest_grid);
        gridView.setAdapter(new VideoGridAdapter(getApplicationContext()));
        gridView.setOnItemClickListener(itemClickListener);
        // A long press on a cell then calls onCreateContextMenu, and the chosen item arrives in
        // onContextItemSelected with that cell's position.
        registerForContextMenu(gridView);
        File downloadDirectory = new File(Environment.getExternalStorageDirectory() + "/Download/");
        String[] paths = {downloadDirectory.getAbsolutePath()};

        // Scan for new files
        MediaScannerConnection.scanFile(Manager_Activity.this, paths,
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow is handled as a back press and then shows an ad; returning true
        // marks the item as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                startAppAd.showAd();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The menu info carries the long-pressed cell's position, which is also its cursor row.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();

        switch (item.getItemId()) {
            case R.id.menu_share:
                System.gc();
                columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                cursor.moveToPosition(info.position);
                String name_f = cursor.getString(columnIndex);
                Log.e("name", "" + name_f);
                Intent share = new Intent(Intent.ACTION_SEND);
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));


                // The video is shared as a content URI in EXTRA_STREAM, and a chooser lets the
                // user pick the target app.
                share.setType("*/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                this.startActivity(Intent.createChooser(share, "Share Video Via"));
                return true;
            // Rename uses DISPLAY_NAME and resolves both names inside the fixed Download folder.
            // It only affects a file sitting directly there. A renamed file's media store row takes
            // the new path and name, and the cursor is re-queried before the grid is rebuilt.
            case R.id.menu_rename:
                columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                cursor.moveToPosition(info.position);
                final String oldName = cursor.getString(columnIndex);
                final Dialog dialog = new Dialog(Manager_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.renames_alert);
                dialog.show();

                final EditText editText = dialog
                        .findViewById(R.id.edt_vname);

                Button ok = dialog.findViewById(R.id.button_ok);
                // The current display name is prefilled so the user edits it rather than retyping
                // it.
                editText.setText(oldName);
                ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String newName = editText.getText().toString();

                        File sd = new File(Environment
                                .getExternalStorageDirectory() + "/Download/");
                        // Nothing is renamed unless the folder and the old file both exist and
                        // renameTo succeeds; in every case the cursor is re-queried, the grid
                        // rebuilt and the dialog closed.
                        if (sd.exists()) {
                            File from = new File(sd, oldName);

                            File to = new File(sd, newName);
                            if (from.exists() && from.renameTo(to)) {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.DATA, to.getPath());
                                values.put(MediaStore.Video.Media.DISPLAY_NAME, newName);
                                // The row is matched by its old full path, so only the media store
                                // entry for that exact file is updated.
                                getContentResolver().update(
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values,
                                        MediaStore.Video.Media.DATA + "=?",
                                        new String[]{from.getPath()});
                            }
                            Log.e("yes", "yes");
                        }
                        // Requery must come before the count is read, and the count before the new
                        // adapter is set, because getCount returns videoCount.
                        cursor.requery();
                        videoCount = cursor.getCount();
                        gridView.setAdapter(new VideoGridAdapter(getApplicationContext()));
                        Log.e("newnamechange", "" + newName);
                        dialog.dismiss();
                    }
                });

                return true;
            case R.id.menu_cancel:

                // Cancel only shows an ad; the menu closes on its own.
                startAppAd.showAd();
                return true;
            // Delete builds the path from the storage root, "/Download/" and the display name. The
            // result is only logged, and true is returned either way. The media store row for that
            // path is removed, and the grid is rebuilt from the re-queried cursor.
            case R.id.menu_delete:

                int position = info.position;
                columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                cursor.moveToPosition(position);
                String filename = cursor.getString(columnIndex);
                String path = Environment.getExternalStorageDirectory()
                        + "/Download/" + filename;

                Log.e("path", "" + path);
                final File fileToDelete = new File(path);

                boolean deleted = fileToDelete.delete();

                Log.e("delete", "" + deleted);
                // The media store row is deleted whether or not the file delete succeeded.
                getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Video.Media.DATA + "=?", new String[]{path});
                cursor.requery();
                videoCount = cursor.getCount();
                gridView.setAdapter(new VideoGridAdapter(getApplicationContext()));

                return true;
            default:
                return super.onContextItemSelected(item);
        }

    }

    /**
     * Binds the shared cursor to the grid: the count is videoCount, and both the item and its id
     * are simply the position.
     */
    public class VideoGridAdapter extends BaseAdapter {
        public Context context;

        public VideoGridAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return videoCount;
        }

        public long getItemId(int position) {
            return position;
        }

        public Object getItem(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            System.gc();
            // A new row view is inflated for every call; convertView is not reused.
            View view = LayoutInflater.from(context).inflate(
                    R.layout.lists_items, parent, false);

            TextView txtTitle = view.findViewById(R.id.txtTitle);
            TextView txtSize = view.findViewById(R.id.txtSize);
            ImageView icon = view.findViewById(R.id.imgIcon);
            columnIndex = cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            // Moves the shared cursor; this is harmless to other users because they each move it
            // to their own position before reading.
            cursor.moveToPosition(position);
            String name = cursor.getString(columnIndex);
            columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            cursor.moveToPosition(position);
            String size = cursor.getString(columnIndex);
            txtTitle.setText(name);

            // A second query looks up the _ID by display name alone and uses the first match, so
            // two videos with the same name in different folders show the same thumbnail.
            final String[] projection = {MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATA};
            String selection = MediaStore.Video.Media.DISPLAY_NAME + "=?";
            String[] selectionArgs = new String[]{name};
            Cursor videoCursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    selection, selectionArgs, null);
            videoCursor.moveToFirst();
            long id = videoCursor.getLong(videoCursor
                    .getColumnIndex(MediaStore.Video.Media._ID));
            videoCursor.close();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // inSampleSize 1 decodes without downscaling, and MICRO_KIND requests the smallest
            // thumbnail the media store keeps.
            Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(
                    getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND,
                    options);
            icon.setImageBitmap(bitmap);
            return view;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The items inflated from context_menu are the ids handled in onContextItemSelected.
        menu.setHeaderTitle("Choose Options");
        menu.setHeaderIcon(R.drawable.dwnld);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.context_menu, menu);

    }
}
