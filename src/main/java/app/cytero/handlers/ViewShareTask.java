/*
 * Shares the image shown in ViewActivity in three steps. The bitmap is written to a cached PNG off
 * the main thread, then the file is handed to an ACTION_SEND chooser. The progress dialog brackets
 * the work: f() in onPreExecute, and a() in onPostExecute or onCancelled. doInBackground and
 * onPostExecute each build the cacheDir/images/card.png path independently, so the two must stay
 * identical.
 */
package app.cytero.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.quarorio.cytero.R;
import com.quarorio.cytero.activities.ViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewShareTask extends AsyncTask<Void, Void, Void> {
    public final ViewActivity activity;
    public final Bitmap bitmap;

    @Override
    public void onPostExecute(Void aVoid) {
        activity.progressDialog.a();
        File ff = new File(activity.context.getCacheDir(), "images");
        File newFile = new File(ff, "card.png");
        // getUriForFile throws IllegalArgumentException unless this authority names the app's
        // declared FileProvider and the file sits under one of its configured paths.
        Uri contentUri = FileProvider.getUriForFile(activity.context, "com.quarorio.cytero.fileprovider", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Grants the receiving app temporary read access to this one content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider, which derives it from the .png extension.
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
                File f = new File(cachePath);
                // Creates the images folder if needed; when it already exists this returns false
                // and the write still proceeds.
                f.mkdirs();
                FileOutputStream out = new FileOutputStream(cachePath + "/" + "card" + ".png");
                // PNG compression is lossless, so 100 has no effect. A null bitmap means nothing
                // is written.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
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

    public ViewShareTask(ViewActivity viewActivity, Bitmap bitmap) {
        activity = viewActivity;
        this.bitmap = bitmap;
    }
}
