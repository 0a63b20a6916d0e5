/*
 * Starts Streaming_Video_Activity with a video_url extra through Robolectric's VideoView shadow,
 * which never buffers. It then fires the player's prepared or error listener by hand to act as a
 * finished load or a failure, checking the buffering dialog each time.
 */
package com.d.apps.studio.videodownloaderforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StreamingVideoActivityTest {

    @Test
    public void buffersTheGivenUrlThenPlaysOncePrepared() {
        String url = "https://videos.example/clip.mp4";
        Intent intent = new Intent().putExtra("video_url", url);
        Streaming_Video_Activity stream = Robolectric
                .buildActivity(Streaming_Video_Activity.class, intent).setup().get();

        assertTrue(stream.progressDialog.isShowing());
        assertEquals("Video Stream", shadowOf(stream.progressDialog).getTitle());
        assertEquals("Buffering...", shadowOf(stream.progressDialog).getMessage());
        ShadowVideoView video = shadowOf(stream.videoView);
        assertEquals(url, video.getVideoURIString());
        // Read by reflection because VideoView has no public getter for it; non-null means a
        // MediaController was attached.
        assertNotNull(ReflectionHelpers.getField(stream.videoView, "mMediaController"));

        // A null player works only while the activity's listener does not use it; afterwards the
        // dialog must be closed and the shadow must record a start.
        video.getOnPreparedListener().onPrepared(null);
        assertFalse(stream.progressDialog.isShowing());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void aPlayerErrorTakesTheBufferingDialogAway() {
        Intent intent = new Intent().putExtra("video_url", "https://videos.example/missing.mp4");
        Streaming_Video_Activity stream = Robolectric
                .buildActivity(Streaming_Video_Activity.class, intent).setup().get();

        // Also called with a null player; the test expects the dialog closed for these error
        // codes.
        shadowOf(stream.videoView).getOnErrorListener().onError(null, 1, -1004);
        assertFalse(stream.progressDialog.isShowing());
    }
}
