/*
 * Requests one interstitial when created and wires three buttons to open Manager_Activity,
 * Tour_Activity and About_app_Activity, each click first showing the held ad if there is one. The
 * listeners read the shared interstitialAd field at click time, so an ad that arrives after
 * onCreate is still used. Once the attached callback clears the field, later clicks open their
 * screen with no ad.
 */
package com.d.apps.studio.videodownloaderforfacebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The launcher. Each button shows the held interstitial, if one is loaded, then opens its screen.
 */
public class Fist_Starting_Activity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fist_starting_activity);
        InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_ID", new AdLoadHandler(this));
        opensOnClick(R.id.downloaded_videos, Manager_Activity.class);
        opensOnClick(R.id.tour, Tour_Activity.class);
        opensOnClick(R.id.about, About_app_Activity.class);
    }

    /**
     * screen must be an activity declared in the manifest, or startActivity throws; each call
     * replaces any listener set before on that button.
     */
    public void opensOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd != null)
                    interstitialAd.show(Fist_Starting_Activity.this);
                // Runs straight after show returns, not when the ad is dismissed.
                startActivity(new Intent(Fist_Starting_Activity.this, screen));
            }
        });
    }

    /**
     * Keeps the loaded ad in the activity and hands it the callback that clears it once shown.
     */
    public static class AdLoadHandler extends InterstitialAdLoadCallback {
        public final Fist_Starting_Activity activity;

        public AdLoadHandler(Fist_Starting_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            ad.setFullScreenContentCallback(new FirstStartingAdCallback(this));
        }
    }
}
