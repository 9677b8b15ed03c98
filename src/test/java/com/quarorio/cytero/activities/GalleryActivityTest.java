/*
 * Runs GalleryActivity over a gallery stored before setup, so the first resume finds two items.
 * The one test taps invitations through the choose helper, checks that opening starts ViewActivity
 * with the tapped index and that sharing ends in the chooser. It then rewrites the store with one
 * item and checks that a pause and resume reloads the list.
 */
package com.quarorio.cytero.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quarorio.cytero.R;
import com.quarorio.cytero.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// GalleryActivity on a gallery of two invitations
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    // Taps an invitation, then an option: 0 open, 1 share
    private static void choose(GalleryActivity activity, int position, int option) throws Exception {
        // Waits for a bound holder at the position before clicking it; the tap shows an options
        // dialog whose list item is then clicked by index.
        RecyclerView list = activity.findViewById(R.id.rv_gallery);
        TestUtil.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
    }

    @Test
    public void listsOpensSharesAndFollowsDeletions() throws Exception {
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class);
        // controller.get() yields the activity before onCreate, usable as a Context, so the store
        // is written before the screen first reads it.
        TestUtil.storeGallery(controller.get(), Color.RED, Color.BLUE);
        GalleryActivity activity = controller.setup().get();
        assertEquals(2, activity.adapter.getItemCount());

        choose(activity, 1, 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(1, view.getIntExtra("galleryIndex", -1));

        choose(activity, 0, 1);
        TestUtil.assertShared(activity);

        TestUtil.storeGallery(activity, Color.BLUE);
        controller.pause().resume();
        assertEquals(1, activity.adapter.getItemCount());
    }
}
