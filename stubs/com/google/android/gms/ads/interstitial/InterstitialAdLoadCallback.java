// Stand-in for the Google Mobile Ads SDK (an ad service, not served): told when an interstitial
// has loaded.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {

    /**
     * Unlike the SDK's callback, this stub has no failure method.
     */
    public abstract void onAdLoaded(InterstitialAd ad);
}
