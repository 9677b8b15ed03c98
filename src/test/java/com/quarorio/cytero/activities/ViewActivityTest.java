/*
 * Exercises ViewActivity on two stored single-colour images, red at index 0 and blue at 1, written
 * fresh before each test. The open helper waits for the loaded bitmap, and the tests read colours
 * from its centre pixel. Share and back tests go through the static Presets.backPressCount,
 * setting it before each step because it outlives a single activity.
 */
package com.quarorio.cytero.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quarorio.cytero.R;
import com.quarorio.cytero.TestUtil;

import app.cytero.utils.Presets;
import app.cytero.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

// ViewActivity as the gallery opens it, on a gallery of a red and a blue invitation
@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {

    /**
     * Runs before every test, so each one starts with exactly these two items in galleryList.
     */
    @Before
    public void storeGallery() throws Exception {
        TestUtil.storeGallery(RuntimeEnvironment.getApplication(), Color.RED, Color.BLUE);
    }

    private ViewActivity open(int index) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class).putExtra("galleryIndex", index);
        ViewActivity activity = Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
        // Waits for a BitmapDrawable whose bitmap width is not 60, within the helper's limit of
        // 200 polls of 25 ms.
        TestUtil.await(() -> shown(activity) != null && shown(activity).getWidth() != 60);
        return activity;
    }

    /**
     * Null until the image view holds a BitmapDrawable, which lets the wait in open poll before
     * anything has loaded.
     */
    private static Bitmap shown(ViewActivity activity) {
        return activity.invitationImage.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) activity.invitationImage.getDrawable()).getBitmap() : null;
    }

    /**
     * Each stored image is a single colour, so its centre pixel stands for the whole image.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static List<?> stored() {
        return (List<?>) Utils.readObject(RuntimeEnvironment.getApplication(), "galleryList");
    }

    @Test
    public void showsTheItemAtItsIndex() throws Exception {
        assertEquals(Color.BLUE, centre(shown(open(1))));
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        ViewActivity activity = open(1);
        // The first confirmation is refused with the negative button: both items stay stored and
        // the screen stays open.
        activity.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, stored().size());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed delete finishes the screen once it completes, leaving one item stored.
        TestUtil.await(activity::isFinishing);
        assertEquals(1, stored().size());
    }

    @Test
    public void shareSharesAfterTheAdOrAtOnce() throws Exception {
        ViewActivity activity = open(1);
        // With the count at 3 and the ad loaded, sharing is expected to show the ad and reset the
        // count to 0, and the share still goes out.
        Presets.backPressCount = 3;
        activity.findViewById(R.id.iv_share).performClick();
        assertEquals(0, Presets.backPressCount);
        TestUtil.assertShared(activity);

        Presets.backPressCount = 3;
        // With the ad marked as not loaded, sharing goes straight through and the count stays at
        // 3.
        activity.interstitialAd.loaded = false;
        activity.findViewById(R.id.iv_share).performClick();
        assertEquals(3, Presets.backPressCount);
        TestUtil.assertShared(activity);
    }

    @Test
    public void effectsApplyToTheImageAndHideOnATap() throws Exception {
        ViewActivity activity = open(1);
        activity.findViewById(R.id.iv_effect).performClick();
        // Row 3 of the effects list is expected to turn the blue image yellow at its centre.
        TestUtil.await(() -> activity.effectsRecycler.findViewHolderForAdapterPosition(3) != null);
        activity.effectsRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Color.YELLOW, centre(shown(activity)));

        activity.invitationImage.performClick();
        assertEquals(View.GONE, activity.effectsRecycler.getVisibility());
    }

    @Test
    public void editOpensTheEditorOnTheItem() throws Exception {
        ViewActivity activity = open(1);
        // Edit must pass the same galleryIndex on to EditActivity and finish this screen.
        activity.findViewById(R.id.iv_edit).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("galleryIndex", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheAdFromTheFourthExitThenExits() throws Exception {
        // Starting at 2, the first back press exits; on the next screen, the fourth exit, the
        // first press shows the ad instead of finishing, and a second press after idling finishes.
        Presets.backPressCount = 2;
        ViewActivity third = open(0);
        third.onBackPressed();
        assertTrue(third.isFinishing());
        ViewActivity fourth = open(0);
        fourth.onBackPressed();
        assertFalse(fourth.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        fourth.onBackPressed();
        assertTrue(fourth.isFinishing());
    }

    @Test
    public void aMissingOrPastIndexClosesWithoutACrash() throws Exception {
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class);
        // Covers a missing extra and index 5, past the two stored items; each case must finish
        // without throwing.
        for (Intent intent : new Intent[]{missing, new Intent(missing).putExtra("galleryIndex", 5)}) {
            ViewActivity activity = Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
            TestUtil.await(activity::isFinishing);
            // The failed load's result arrives after the finish
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
