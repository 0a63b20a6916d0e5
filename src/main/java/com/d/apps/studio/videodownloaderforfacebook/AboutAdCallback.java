package com.d.apps.studio.videodownloaderforfacebook;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only onAdShowedFullScreenContent changes state: it clears the owning activity's interstitialAd.
 * The other two just log.
 */
public class AboutAdCallback extends FullScreenContentCallback {
    public final About_app_Activity.AdLoadHandler owner;

    public AboutAdCallback(About_app_Activity.AdLoadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when the ad failed to show full content.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

}
