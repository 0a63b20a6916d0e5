package com.d.apps.studio.videodownloaderforfacebook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.EmptyStackException;

/**
 * Plays the "video_url" extra in a VideoView. A buffering dialog that cannot be cancelled stays up
 * until the player is prepared or reports an error, and goes with the activity.
 */
public class Streaming_Video_Activity extends Activity {
    public String videoUrl;
    public VideoView videoView;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_views_activity);
        videoUrl = getIntent().getStringExtra("video_url"); // Getting the video
        // URL
        videoView = findViewById(R.id.streaming_video);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Video Stream");
        progressDialog.setMessage("Buffering...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Only EmptyStackException is caught here. Any other exception from parsing or setting the
        // URI propagates out of onCreate.
        try {
            Uri video = Uri.parse(videoUrl);
            MediaController mc = new MediaController(this);

            videoView.setMediaController(mc);
            videoView.setVideoURI(video);
        } catch (EmptyStackException e) {
            Log.e("Error", e.getMessage());
        }

        videoView.requestFocus();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                progressDialog.dismiss();
                videoView.start();
            }
        });
        // Returning false lets the VideoView tell the user that the video cannot be played.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressDialog.dismiss();
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }
}
