/*
 * Runs the launcher and About screens against the InterstitialAd on the test classpath, whose load
 * answers at once, so each screen holds an ad as soon as it is set up. Shown ads are counted from
 * log lines, so the checks depend on the full-screen callbacks logging "The ad was shown." under
 * the tag TAG.
 */
package com.d.apps.studio.videodownloaderforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /**
     * Counts only entries whose message equals that text exactly; gives 0 when nothing has been
     * logged under the tag.
     */
    private static int adsShown() {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG"))
            if (item.msg.equals("The ad was shown."))
                shown++;
        return shown;
    }

    @Test
    public void launcherShowsItsInterstitialOnceThenOpensScreensWithoutIt() {
        Fist_Starting_Activity launcher = Robolectric.setupActivity(Fist_Starting_Activity.class);
        assertNotNull(launcher.interstitialAd);

        launcher.findViewById(R.id.downloaded_videos).performClick();
        assertEquals(1, adsShown());
        assertNull(launcher.interstitialAd);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Manager_Activity.class.getName(), started.getComponent().getClassName());

        launcher.findViewById(R.id.tour).performClick();
        // Still 1: the first click left the field null, so this click opens Tour_Activity without
        // showing an ad.
        assertEquals(1, adsShown());
        started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Tour_Activity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aboutShowsItsInterstitialOnBackThenLeaves() {
        About_app_Activity about = Robolectric.setupActivity(About_app_Activity.class);
        assertNotNull(about.interstitialAd);

        about.onBackPressed();
        assertEquals(1, adsShown());
        assertNull(about.interstitialAd);
        assertTrue(about.isFinishing());
    }
}
