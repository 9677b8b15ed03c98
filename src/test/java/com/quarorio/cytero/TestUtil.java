package com.quarorio.cytero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.cytero.models.GalleryItem;
import app.cytero.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

// What the screens' tests share: waiting for work on other threads, and a stored gallery
public class TestUtil {

    // Lets background work (AsyncTask, Glide, Volley) finish and delivers its results
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms, so about 5 s before the final assertion fails. Idling the
        // main looper after each sleep delivers results that other threads posted back to it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // Stores a gallery of invitations, each a plain image of one colour, through the app's store
    public static List<GalleryItem> storeGallery(Context context, int... colors) throws Exception {
        // FileProvider keeps the roots it found in a static cache, which outlives a test's data folder
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private field, so a library that renames it makes getDeclaredField throw
        // NoSuchFieldException here.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        List<GalleryItem> items = new ArrayList<>();
        for (int color : colors) {
            Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            GalleryItem item = new GalleryItem();
            // Files are named by position: card0.png, card1.png and so on. A later call overwrites
            // the files of the same positions.
            item.imageSource = new File(context.getFilesDir(), "card" + items.size() + ".png").getPath();
            try (FileOutputStream out = new FileOutputStream(item.imageSource)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            items.add(item);
        }
        // Each call stores a whole new list under "galleryList". GalleryActivityTest relies on
        // this replacing the earlier list.
        Utils.writeObject(context, "galleryList", items);
        return items;
    }

    // The chooser offers cache/images/card.png through the FileProvider
    public static void assertShared(Activity activity) throws Exception {
        // The chooser may start only after background work, so poll for it rather than check at
        // once.
        TestUtil.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared URI sits on the wrapped target intent (EXTRA_INTENT), not on the chooser
        // itself.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority and the "images" path must match the app's FileProvider configuration.
        assertEquals("content://com.quarorio.cytero.fileprovider/images/card.png", uri.toString());
        assertTrue(new File(activity.getCacheDir(), "images/card.png").length() > 0);
    }
}
