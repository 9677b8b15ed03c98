/*
 * Shares a gallery bitmap as a PNG. onPreExecute calls progressDialog.f(). doInBackground then
 * writes the bitmap to card.png under the cache's images folder, off the main thread.
 * onPostExecute calls progressDialog.a() and offers that file through a FileProvider content URI
 * in an ACTION_SEND chooser. The file path is the only state passed between the background and
 * main-thread steps, so both must build the same path. On an IOException the task is cancelled,
 * and onCancelled calls progressDialog.a() instead.
 */
package app.cytero.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.quarorio.cytero.R;
import com.quarorio.cytero.activities.GalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GalleryShareTask extends AsyncTask<Void, Void, Void> {
    public final GalleryActivity activity;
    public final Bitmap bitmap;

    @Override
    public void onPostExecute(Void aVoid) {
        activity.progressDialog.a();
        // Must resolve to the same cacheDir/images/card.png path that doInBackground writes, or
        // the shared URI points at a different file.
        File cachePath = new File(activity.context.getCacheDir(), "images");
        File newFile = new File(cachePath, "card.png");
        // The authority must match the FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(activity.context, "com.quarorio.cytero.fileprovider", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the app chosen in the chooser read the content URI without holding storage
            // permission itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, activity.context.getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.context.getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.context.getResources().getString(R.string.app_name) + "\n\n" + activity.context.getResources().getString(R.string.created_by) + "https://play.google.com/store/apps/details?id=com.example.cytero");
            activity.context.startActivity(Intent.createChooser(shareIntent, activity.context.getResources().getString(R.string.share_invitation)));
        }
        super.onPostExecute(aVoid);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.f();
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            if (bitmap != null) {
                String cachePath = activity.context.getCacheDir() + "/images";
                File file = new File(cachePath);
                // mkdirs creates the images folder on first use and simply returns false when it
                // already exists.
                file.mkdirs();
                FileOutputStream stream = new FileOutputStream(cachePath + "/" + "card" + ".png");
                // PNG is lossless, so the quality value 100 is ignored. A null bitmap skips the
                // write entirely.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Cancelled, so onCancelled runs in place of onPostExecute and no stale or missing
            // card.png is shared.
            cancel(false);
        }
        return null;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        activity.progressDialog.a();
    }

    public GalleryShareTask(GalleryActivity galleryActivity, Bitmap bitmap) {
        activity = galleryActivity;
        this.bitmap = bitmap;
    }
}
