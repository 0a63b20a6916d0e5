/*
 * Requests one interstitial when the screen is created; the load handler stores it in the
 * activity's field and attaches a full-screen callback, and Back reads that field. Until a load
 * completes the field stays null, so Back then leaves without an ad.
 */
package com.d.apps.studio.videodownloaderforfacebook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows the app's name. Back shows the held interstitial, if one is loaded, then leaves.
 */
public class About_app_Activity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_app_activity);
        InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_ID", new AdLoadHandler(this));
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null)
            interstitialAd.show(this);
        // Reached whether or not an ad was shown, so Back always leaves the screen.
        super.onBackPressed();
    }

    /**
     * Keeps the loaded ad in the activity and hands it the callback that clears it once shown.
     */
    public static class AdLoadHandler extends InterstitialAdLoadCallback {
        public final About_app_Activity activity;

        public AdLoadHandler(About_app_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            ad.setFullScreenContentCallback(new AboutAdCallback(this));
        }
    }
}
