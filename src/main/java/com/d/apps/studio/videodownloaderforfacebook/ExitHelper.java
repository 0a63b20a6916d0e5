/*
 * Ends the whole app by killing its own process, not just the calling screen.
 */
package com.d.apps.studio.videodownloaderforfacebook;

import android.os.Process;

/**
 * Leaves the app from a screen's Back handling.
 */
public class ExitHelper {

    public static void handleBackPress() {
        Process.killProcess(Process.myPid());
    }
}
