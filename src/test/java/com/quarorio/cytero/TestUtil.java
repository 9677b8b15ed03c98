package com.quarorio.cytero;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import app.cytero.models.GalleryItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// What the screens' tests share: waiting for work on other threads, and a stored gallery
public class TestUtil {

    // Lets background work (AsyncTask, Glide, Volley) finish and delivers its results
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // Stores a gallery of invitations, each a plain image of one colour, through the app's store
    public static List<GalleryItem> storeGallery(Context context, int... colors) throws Exception {
        List<GalleryItem> items = new ArrayList<>();
        for (int color : colors) {
            Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            GalleryItem item = new GalleryItem();
            item.imageSource = new File(context.getFilesDir(), "card" + items.size() + ".png").getPath();
            try (FileOutputStream out = new FileOutputStream(item.imageSource)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            items.add(item);
        }
        d.c.b.b.a.B(context, "galleryList", items);
        return items;
    }
}
