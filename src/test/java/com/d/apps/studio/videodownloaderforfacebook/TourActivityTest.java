/*
 * Walks Tour_Activity's four pages with its next, skip, done and Back controls. After each step it
 * checks the shown page, which of the four indicator dots carries the highlight tint, and which
 * buttons are visible, since the last page swaps skip and next for done.
 */
package com.d.apps.studio.videodownloaderforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class TourActivityTest {
    private Tour_Activity tour;

    @Before
    public void startTour() {
        tour = Robolectric.setupActivity(Tour_Activity.class);
    }

    /**
     * Idles after the click so page-change work queued on the main looper has run before any
     * check.
     */
    private void next() {
        tour.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dot at page must carry R.color.circle and every other one R.color.m_tab_clr;
     * assertEquals on a new filter relies on PorterDuffColorFilter comparing by colour and mode.
     */
    private void assertShownDot(int page) {
        assertEquals(4, tour.indicatorLayout.getChildCount());
        for (int dot = 0; dot < 4; dot++) {
            int colour = tour.getResources().getColor(dot == page ? R.color.circle : R.color.m_tab_clr);
            assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) tour.indicatorLayout.getChildAt(dot)).getColorFilter());
        }
    }

    @Test
    public void nextWalksTheFourPagesToDoneWhichClosesTheTour() {
        assertEquals(4, tour.viewPager.getAdapter().getCount());
        // Pages are plain TextViews, so the first laid-out child is one.
        assertTrue(tour.viewPager.getChildAt(0) instanceof TextView);
        assertShownDot(0);
        next();
        assertEquals(1, tour.viewPager.getCurrentItem());
        assertShownDot(1);
        next();
        // Two more clicks reach page 3, the last, where done replaces skip and next.
        next();
        assertShownDot(3);
        assertEquals(View.GONE, tour.skipButton.getVisibility());
        assertEquals(View.GONE, tour.nextButton.getVisibility());
        assertEquals(View.VISIBLE, tour.doneButton.getVisibility());

        // Back from the last page returns to page 2 and restores skip and next.
        tour.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tour.skipButton.getVisibility());
        assertEquals(View.VISIBLE, tour.nextButton.getVisibility());
        assertEquals(View.GONE, tour.doneButton.getVisibility());

        // Forward to the last page again so done can be clicked.
        next();
        tour.doneButton.performClick();
        assertTrue(tour.isFinishing());
        // Done finishes with the fade-in enter transition.
        assertEquals(R.anim.abc_fade_in, shadowOf(tour).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void skipClosesTheTour() {
        tour.skipButton.performClick();
        assertTrue(tour.isFinishing());
    }

    @Test
    public void backStepsBackAPageAndLeavesTheAppOnTheFirst() {
        next();
        tour.onBackPressed();
        assertEquals(0, tour.viewPager.getCurrentItem());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // On page 0 Back kills the whole process instead of paging.
        tour.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
