/*
 * Exercises Manager_Activity over three rows put in MediaStoreProvider, two of them backed by real
 * files in the Download folder. Setup registers the provider, creates the files, inserts the rows
 * and starts the activity. The helpers then drive the grid and its long-press menu, idling the
 * main looper around each action so queued work finishes before assertions. Row ids follow
 * insertion order: old.mp4 is 1, elsewhere.mp4 2, new.mp4 3.
 */
package com.d.apps.studio.videodownloaderforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.List;

import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class ManagerActivityTest {
    private File download;
    private Manager_Activity manager;

    @Before
    public void startWithThreeVideos() throws Exception {
        // Registered before anything else, since the rows are inserted through the resolver and
        // the activity reads them back from it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        // Real files, because rename and delete act on the disk and the test checks them there;
        // elsewhere.mp4 gets a row only.
        new File(download, "old.mp4").createNewFile();
        new File(download, "new.mp4").createNewFile();
        addVideo(new File(download, "old.mp4"), 1);
        // Latest date taken of the three, yet outside Download, so it never appears in the grid.
        addVideo(new File("/storage/Movies/elsewhere.mp4"), 3);
        addVideo(new File(download, "new.mp4"), 2);
        manager = Robolectric.setupActivity(Manager_Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * DATA is the path that puts a row inside or outside Download; SIZE is a fixed 10 that no
     * assertion reads.
     */
    private static void addVideo(File file, long dateTaken) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.SIZE, 10);
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Content uri of a row, as the activity is expected to hand it to players and share targets.
     */
    private static Uri video(long id) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * getChildAt counts only laid-out cells, so cell equals grid position only while every cell is
     * on screen.
     */
    private String title(int cell) {
        return ((TextView) manager.gridView.getChildAt(cell).findViewById(R.id.txtTitle)).getText().toString();
    }

    /** Long-presses a grid cell and picks the menu entry with that title. */
    private void choose(int cell, String entry) {
        shadowOf(Looper.getMainLooper()).idle();
        manager.gridView.getChildAt(cell).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter entries = menu.getListView().getAdapter();
        // Clicks every entry with that label; if none matches, nothing is clicked and no error is
        // raised here.
        for (int i = 0; i < entries.getCount(); i++)
            if (entries.getItem(i).toString().equals(entry))
                shadowOf(menu).clickOnItem(i);
        // Lets the chosen action's queued work, such as a reload of the grid, finish before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsDownloadsNewestFirstAndPlaysTheTappedOne() {
        assertEquals("Downloaded Videos", manager.getSupportActionBar().getTitle());
        // Two cells: new.mp4 (date taken 2) before old.mp4 (date taken 1).
        assertEquals(2, manager.gridView.getChildCount());
        assertEquals("new.mp4", title(0));
        assertEquals("old.mp4", title(1));
        // Each cell's thumbnail lookup is closed at once: only the grid's own cursor stays managed.
        assertEquals(1, shadowOf(manager).getManagedCursors().size());

        // Position 1 is old.mp4, whose row id is 1, so the play intent must carry video(1).
        manager.gridView.performItemClick(manager.gridView.getChildAt(1), 1, 1);
        Intent play = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(video(1), play.getData());
        assertEquals("video/*", play.getType());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void homeButtonLeavesThroughBackAndShowsAnAd() {
        // Clears earlier logs so index 0 below is the first StartAppAd call made by the home
        // press.
        ShadowLog.clear();
        manager.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("StartAppAd");
        assertEquals("onBackPressed", calls.get(0).msg);
        assertEquals("showAd", calls.get(1).msg);
    }

    @Test
    public void longPressSharesRenamesDeletesAndCancels() {
        choose(0, "Share");
        Intent chooser = shadowOf(manager).getNextStartedActivity();
        // The share intent arrives wrapped in a chooser; EXTRA_INTENT holds the ACTION_SEND
        // itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Cell 0 is new.mp4, inserted third, so its stream is video(3).
        assertEquals(video(3), share.getParcelableExtra(Intent.EXTRA_STREAM));

        choose(0, "Rename");
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.edt_vname);
        // The dialog opens filled in with the current name.
        assertEquals("new.mp4", name.getText().toString());
        name.setText("renamed.mp4");
        rename.findViewById(R.id.button_ok).performClick();
        assertFalse(rename.isShowing());
        assertTrue(new File(download, "renamed.mp4").exists());
        assertFalse(new File(download, "new.mp4").exists());
        // Idles so the grid shows the row as updated by the rename.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("renamed.mp4", title(0));

        // The file is gone now: OK renames nothing, keeps the listing and still closes the dialog.
        new File(download, "renamed.mp4").delete();
        choose(0, "Rename");
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edt_vname)).setText("again.mp4");
        rename.findViewById(R.id.button_ok).performClick();
        assertFalse(rename.isShowing());
        assertFalse(new File(download, "again.mp4").exists());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("renamed.mp4", title(0));

        // Cell 1 is old.mp4; delete removes both the file and its row, leaving one cell.
        choose(1, "Delete");
        assertFalse(new File(download, "old.mp4").exists());
        assertEquals(1, manager.gridView.getChildCount());

        // Cleared so index 0 below is the first call caused by Cancel.
        ShadowLog.clear();
        choose(0, "Cancel");
        assertEquals("showAd", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
    }
}
