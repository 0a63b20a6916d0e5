// Stand-in for the StartApp SDK (an ad service, not served): each call is logged under the tag
// "StartAppAd" and nothing is shown.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    /**
     * This stub ignores the context and loads no ad.
     */
    public StartAppAd(Context context) {
    }

    public void showAd() {
        Log.d(TAG, "showAd");
    }

    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }
}
