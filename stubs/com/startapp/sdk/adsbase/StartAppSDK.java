// Stand-in for the StartApp SDK (an ad service, not served): init only logs its call.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    /**
     * Ignores developerId and returnAds; only appId is logged.
     */
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        Log.d("StartAppSDK", "init " + appId);
    }
}
