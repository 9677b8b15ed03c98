package app.cytero.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.cytero.utils.Presets;

import com.quarorio.cytero.activities.ViewActivity;

/**
 * After the interstitial closes, resets the back-press count, loads the next ad and runs any
 * share that waited for it.
 */
public class ViewAdListener extends d.c.b.a.a.c_2 {
    public final ViewActivity activity;

    @Override
    public void c() {
        Presets.backPressCount = 0;
        d.c.b.a.a.e_2 interstitialAdRequest = new d.c.b.a.a.e_2.a().a();
        activity.interstitialAd.b(interstitialAdRequest);
        if (activity.shareAfterAd) {
            // The flag is cleared first so one closed ad starts at most one share.
            activity.shareAfterAd = false;
            // Assumes the invitation image holds a BitmapDrawable; any other drawable type throws
            // here.
            Bitmap bitmap = ((BitmapDrawable) activity.invitationImage.getDrawable()).getBitmap();
            new ViewShareTask(activity, bitmap).execute();
        }
    }

    public ViewAdListener(ViewActivity viewActivity) {
        activity = viewActivity;
    }

}
