package com.d.apps.studio.videodownloaderforfacebook;

import android.util.Log;

import s1.g_2;

/**
 * Only c changes state: it clears interstitialAd on the owner's activity. a and b only log.
 */
public class FirstStartingAdCallback extends g_2 {
    public final Fist_Starting_Activity.AdLoadHandler owner;

    public FirstStartingAdCallback(Fist_Starting_Activity.AdLoadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 adError) {
        // Called when the ad failed to show full content.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

}
