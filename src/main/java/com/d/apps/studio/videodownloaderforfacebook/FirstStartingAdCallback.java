package com.d.apps.studio.videodownloaderforfacebook;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only onAdShowedFullScreenContent changes state: it clears interstitialAd on the owner's
 * activity. The other two only log.
 */
public class FirstStartingAdCallback extends FullScreenContentCallback {
    public final Fist_Starting_Activity.AdLoadHandler owner;

    public FirstStartingAdCallback(Fist_Starting_Activity.AdLoadHandler owner) {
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
