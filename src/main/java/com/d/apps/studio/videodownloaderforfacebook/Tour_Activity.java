/*
 * Shows a four-page intro in a ViewPager, with a fade between pages, a row of dot indicators, and
 * Skip, Next and Done buttons. Selecting a page updates the dots and switches between Skip/Next on
 * the first three pages and Done on the last one. Skip, Done and selecting page 4 all end the tour
 * through finishTour, which finishes with a fade. Back steps back one page, and on the first page
 * it is passed to ExitHelper.
 */
package com.d.apps.studio.videodownloaderforfacebook;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class Tour_Activity extends AppCompatActivity {
    public ViewPager viewPager;
    public ImageButton nextButton;
    public Button skipButton, doneButton;
    public LinearLayout indicatorLayout;
    /**
     * Records whether the pager background is currently tinted, so each colour change is applied
     * once instead of on every scroll callback.
     */
    public boolean backgroundTinted = true;

    @Override
    public void onBackPressed() {


        // On the first page, back is handed to ExitHelper; on any later page it moves one page
        // back.
        if (viewPager.getCurrentItem() == INITIAL_PAGE)
            ExitHelper.handleBackPress();
        else
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A translucent status bar lets the tour layout draw underneath it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.slide_tutorials);

        // Our current version code.
        int currentVersionCode = 1;
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentVersionCode = packageInfo.versionCode;

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        skipButton = findViewById(R.id.skip);
        skipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishTour(Tour_Activity.this);

            }
        });

        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Advances one page with a smooth scroll; on the last page this button is hidden.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);

            }
        });
        doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishTour(Tour_Activity.this);
            }
        });
        viewPager = findViewById(R.id.pager);
        TourPagerAdapter pagerAdapter = new TourPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new TourPageTransformer());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("PrivateResource")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Index 3 is the last page; while the scroll sits there with a nonzero offset the
                // background turns transparent, and any other scroll state restores the tint.
                if (position == 3 && positionOffset > 0) {
                    if (backgroundTinted) {
                        viewPager.setBackgroundColor(Color.TRANSPARENT);
                        backgroundTinted = false;
                    }
                } else {
                    if (!backgroundTinted) {
                        viewPager.setBackgroundColor(getResources().getColor(R.color.primary_material_light));
                        backgroundTinted = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
                // With four pages, index 3 shows only Done, and indices 0 to 2 show Skip and Next.
                if (position == 3) {
                    skipButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    doneButton.setVisibility(View.VISIBLE);
                } else if (position < 3) {
                    skipButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    doneButton.setVisibility(View.GONE);
                } else if (position == 4) {
                    finishTour(Tour_Activity.this);
                }
            }
        });

        indicatorLayout = findViewById(R.id.circles);

        // Must match the adapter's count of 4 and the fixed loop in updateIndicators, which
        // expects this many child views.
        int slides = 4;
        float ratio = getResources().getDisplayMetrics().density;
        // Converts 5dp to pixels with rounding: at density 2.0 this is 10.5, which truncates to
        // 10, and at 1.5 it is 8.0, giving 8.
        int margin = (int) (5.0f * ratio + 0.5f);
        for (int index = 0; index < slides; index++) {
            ImageView indicator = new ImageView(this);
            indicator.setImageResource(R.drawable.ic_swipe_indicator_white_18dp);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            indicator.setLayoutParams(lp);
            indicator.setAdjustViewBounds(true);
            indicator.setPadding(margin, 0, margin, 0);
            indicatorLayout.addView(indicator);
        }
        // onPageSelected is not called for the starting page, so the first dot is highlighted
        // here.
        updateIndicators(INITIAL_PAGE);

    }

    public final static int INITIAL_PAGE = 0;

    public class TourPageTransformer implements ViewPager.PageTransformer {

        // Fades each page by its distance from the centre.
        @Override
        public void transformPage(View page, float position) {
            // A centred page (position 0) stays opaque, a page half off screen (±0.5) gets alpha
            // 0.5, and a page a full width away (±1) is fully transparent.
            page.setAlpha(1 - Math.abs(position));
        }
    }

    public static void finishTour(Tour_Activity activity) {
        activity.finish();
        // Called right after finish so the closing animation is a fade instead of the default
        // transition.
        activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    public final void updateIndicators(int position) {
        if (position < 5)
        {
            // Highlights the dot whose index equals the page with the circle colour and dims the
            // other three with m_tab_clr.
            for (int index = 0; index < 4; index++) {
                ImageView jDotCurrent = (ImageView) indicatorLayout.getChildAt(index);
                if (index == position) {
                    jDotCurrent.setColorFilter(getResources().getColor(R.color.circle));
                } else {
                    jDotCurrent.setColorFilter(getResources().getColor(R.color.m_tab_clr));
                }
            }
        }
    }

    public class TourPagerAdapter extends FragmentPagerAdapter {

        public TourPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            int[] pageLayouts = {R.layout.tour_page_0, R.layout.tour_page_1, R.layout.tour_page_2,
                    R.layout.tour_page_3};
            // Each page is a plain Fragment built with its layout resource, taken from this array
            // by position 0 to 3.
            return new Fragment(pageLayouts[position]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
