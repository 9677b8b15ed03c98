/*
 * Drives EditActivity under Robolectric through its buttons, dialogs and activity results, then
 * checks the sticker view, the stickers' fields and the stored gallery. The helpers open the
 * screen, pick an entry of the add-choice dialog, and tap a row of a RecyclerView inside a dialog
 * once its view holder exists. Dialogs are reached through ShadowDialog.getLatestDialog, so each
 * step must run before the next dialog opens. The main looper is idled after the date and time
 * picker buttons so their callbacks land before the next step.
 */
package com.quarorio.cytero.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quarorio.cytero.R;
import com.quarorio.cytero.TestUtil;

import app.cytero.models.GalleryItem;
import app.cytero.utils.Utils;

import d.f.a.a.c_2;
import d.f.a.a.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

// EditActivity as the template browser or the view screen opens it
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * setup runs create, start and resume, so the returned activity has its views inflated; a null
     * intent leaves Robolectric to supply a plain one with no extras.
     */
    private static EditActivity open(Intent intent) {
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    // Picks an item of the editor's choice dialog: 0 the schedule dialog, 1 the template picker
    private static Dialog choose(EditActivity edit, int item) {
        // The add button opens the choice dialog, whose list item is then clicked by position;
        // whatever that item opens is the newest dialog.
        edit.findViewById(R.id.btn_add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A holder exists only after the list is laid out and bound, which may need main-looper
     * idling, so the helper waits for it before clicking its row.
     */
    private static void click(Dialog dialog, int listId, int position) throws Exception {
        RecyclerView list = dialog.findViewById(listId);
        TestUtil.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void scheduleAddsDateTimeAndVenue() {
        EditActivity edit = open(null);
        Dialog schedule = choose(edit, 0);
        schedule.findViewById(R.id.btn_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 0 is January and the expected text is
        // 15 Jan, 2030.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the date dialog's callback before the time dialog replaces it as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        schedule.findViewById(R.id.btn_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 18:30 in 24-hour form; the expected 06:30 PM shows the text is written on a 12-hour
        // clock.
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) schedule.findViewById(R.id.et_venue)).setText("Hall");
        schedule.findViewById(R.id.btn_submit).performClick();

        // One sticker each for date, time and venue; the venue one is expected to carry the prefix
        // Venue : before the typed text.
        assertEquals(3, edit.stickerView.getStickerCount());
        assertEquals("15 Jan, 2030", edit.dateSticker.q);
        assertEquals("06:30 PM", edit.timeSticker.q);
        assertEquals("Venue : Hall", edit.venueSticker.q);
        assertTrue(edit.saved);

        // Single mode puts only the selected field on the selected sticker
        EditActivity.showScheduleDialog(edit, true, 1);
        schedule = ShadowDialog.getLatestDialog();
        ((TextView) schedule.findViewById(R.id.tv_time)).setText("07:00 PM");
        ((TextView) schedule.findViewById(R.id.et_venue)).setText("Park");
        schedule.findViewById(R.id.btn_submit).performClick();
        // Still three stickers, so this mode changes an existing sticker rather than adding one.
        assertEquals(3, edit.stickerView.getStickerCount());
        assertEquals("07:00 PM", edit.timeSticker.q);
        assertEquals("Venue : Hall", edit.venueSticker.q);
    }

    @Test
    public void anEmptyScheduleAddsNothing() {
        EditActivity edit = open(null);
        // Submitting this dialog with every field blank must add no sticker and leave saved false.
        EditActivity.showScheduleDialog(edit, false, -1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertEquals(0, edit.stickerView.getStickerCount());
        assertFalse(edit.saved);
    }

    @Test
    public void theCheckedFieldIsHighlightedAndTakesColourFontAndTexture() throws Exception {
        EditActivity edit = open(null);
        EditActivity.showScheduleDialog(edit, false, -1);
        Dialog schedule = ShadowDialog.getLatestDialog();
        ((RadioGroup) schedule.findViewById(R.id.rg_field)).check(R.id.rbVenue);
        int grey = edit.getColor(R.color.grey_4);
        assertEquals(grey, ((CardView) schedule.findViewById(R.id.card_venue)).getCardBackgroundColor().getDefaultColor());
        assertEquals(edit.getColor(R.color.white), ((CardView) schedule.findViewById(R.id.card_date)).getCardBackgroundColor().getDefaultColor());

        TextView venue = schedule.findViewById(R.id.et_venue);
        // Row 1 of the colours is maroon: the text view gets the resolved colour while the sticker
        // keeps the resource id in colorRes.
        click(schedule, R.id.rv_colors, 1);
        assertEquals(edit.getColor(R.color.maroon), venue.getCurrentTextColor());
        assertEquals(R.color.maroon, edit.venueSticker.colorRes);
        click(schedule, R.id.rv_fonts, 0);
        assertEquals("fonts/DejaVuSansMono.ttf", edit.venueSticker.fontPath);
        click(schedule, R.id.rv_textures, 0);
        // The texture arrives off the main thread, so the test waits for it before checking that
        // the venue text paint now has a shader.
        TestUtil.await(() -> edit.venueSticker.texture != null);
        assertNotNull(venue.getPaint().getShader());
        // The date field was never checked, so its colorRes stays at the default 0.
        assertEquals(0, edit.dateSticker.colorRes);
    }

    @Test
    public void aPickedTemplateReplacesTheShownOne() throws Exception {
        // A single green 40 by 60 image, stored as gallery item 0, provides a real file path to
        // pass back as the template.
        String template = TestUtil.storeGallery(RuntimeEnvironment.getApplication(), Color.GREEN).get(0).imageSource;
        EditActivity edit = open(null);
        choose(edit, 1);
        // Item 1 of the choice dialog starts the template screen in pick mode; receiveResult feeds
        // the path back as if a template had been tapped.
        Intent picker = shadowOf(edit).getNextStartedActivity();
        assertTrue(picker.getBooleanExtra("pickIntent", false));
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("template", template));
        assertEquals(template, edit.template);
        // The image loads asynchronously; pixel (5, 5) turning green proves the picked template is
        // drawn, not just assigned.
        TestUtil.await(() -> edit.templateImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) edit.templateImage.getDrawable()).getBitmap().getPixel(5, 5) == Color.GREEN);
    }

    @Test
    public void aDeviceImageBecomesAnImageSticker() throws Exception {
        // The stored PNG comes back as a file Uri from ACTION_GET_CONTENT; it is decoded in the
        // background, so the test waits for the single sticker, which is also the selected one.
        String image = TestUtil.storeGallery(RuntimeEnvironment.getApplication(), Color.GREEN).get(0).imageSource;
        EditActivity edit = open(null);
        edit.findViewById(R.id.btn_image).performClick();
        Intent request = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image))));
        TestUtil.await(() -> edit.stickerView.getStickerCount() == 1);
        assertTrue(edit.stickerView.getCurrentSticker() instanceof c_2);
    }

    @Test
    public void savedStickersComeBackOnReopening() throws Exception {
        EditActivity edit = open(null);
        EditActivity.showScheduleDialog(edit, false, -1);
        Dialog schedule = ShadowDialog.getLatestDialog();
        ((TextView) schedule.findViewById(R.id.tv_time)).setText("06:30 PM");
        ((TextView) schedule.findViewById(R.id.et_venue)).setText("Hall");
        ((RadioGroup) schedule.findViewById(R.id.rg_field)).check(R.id.rbVenue);
        // Row 2 of the colours and row 1 of the fonts are expected back after reopening as gold
        // and DejaVuSerif.
        click(schedule, R.id.rv_colors, 2);
        click(schedule, R.id.rv_fonts, 1);
        schedule.findViewById(R.id.btn_submit).performClick();
        // Moving the venue sticker's matrix by 5 and 7 gives a placement other than the default to
        // compare after reloading.
        edit.venueSticker.g.postTranslate(5, 7);
        // Saving is expected to write the gallery item with a rendered image file and finish the
        // editor.
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(edit.isFinishing());

        List<GalleryItem> items = (List<GalleryItem>) Utils.readObject(edit, "galleryList");
        assertEquals(1, items.size());
        assertTrue(new File(items.get(0).imageSource).length() > 0);
        // Reopening with galleryIndex 0 loads the item just saved; the stickers come back
        // asynchronously, so the test waits for both.
        EditActivity reopened = open(new Intent(edit, EditActivity.class).putExtra("galleryIndex", 0));
        TestUtil.await(() -> reopened.stickerView.getStickerCount() == 2);
        // Position 0 must hold the venue sticker and position 1 the time sticker, so the saved
        // order is checked as well as the count.
        k venue = (k) reopened.stickerView.stickers.get(0);
        assertEquals("Venue : Hall", venue.q);
        assertEquals(R.color.gold, venue.colorRes);
        assertEquals("fonts/DejaVuSerif.ttf", venue.fontPath);
        // The moved matrix is copied and compared value by value within 0.001 to allow for float
        // rounding through saving and loading.
        Matrix moved = new Matrix(edit.venueSticker.g);
        float[] expected = new float[9];
        float[] actual = new float[9];
        moved.getValues(expected);
        venue.g.getValues(actual);
        assertArrayEquals(expected, actual, 0.001f);
        assertEquals("06:30 PM", ((k) reopened.stickerView.stickers.get(1)).q);
        // A reopened item counts as already saved.
        assertTrue(reopened.saved);
    }
}

