/*
 * Drives the activities under Robolectric, without a device. One test runs the splash screen's
 * delayed task by idling the main looper. It then checks that the splash is finishing and that the
 * next started activity is MainActivity. The other test clicks both home buttons and checks which
 * screen each one starts.
 */
package com.quarorio.cytero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quarorio.cytero.activities.GalleryActivity;
import com.quarorio.cytero.activities.MainActivity;
import com.quarorio.cytero.activities.SplashActivity;
import com.quarorio.cytero.activities.TemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

// The start as the host runs it: the launcher, its delay, then the home screen
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHome() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling for exactly DELAY runs the task posted with that delay. A shorter idle would
        // leave it unrun and no activity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertTrue(splash.get().isFinishing());
        // Building MainActivity from the captured Intent also runs its onCreate, including the ad
        // setup, as a real launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Showing: " + main.getClass().getSimpleName());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_create).performClick();
        // getNextStartedActivity removes the Intent it returns, so each check sees only the click
        // just made.
        assertEquals(TemplateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_gallery).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
