/*
 * Looks the launcher class up through the package manager instead of naming it, so the run follows
 * the manifest. The provider is registered before the activity is built, so a screen that queries
 * the "media" authority at startup finds it.
 */
package com.d.apps.studio.videodownloaderforfacebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mediastore.MediaStoreProvider;

/**
 * Starts the app on Robolectric, its host, as Android does: the launcher activity named by the
 * manifest, with the media store stand-in registered. Prints the text of each view on its screen.
 * Outside the default test run: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity; the next line then fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first over the view tree; isShown also checks every ancestor's visibility, and buttons
     * print too since they are TextViews.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown())
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
