/*
 * Runnable that moves from the splash screen to the main screen with a fade, then closes the
 * splash activity.
 */
package app.cytero.handlers;

import android.content.Intent;

import com.quarorio.cytero.activities.MainActivity;
import com.quarorio.cytero.activities.SplashActivity;

public final class OpenMainActivityTask implements Runnable {
    public final SplashActivity activity;

    public OpenMainActivityTask(SplashActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing the splash activity removes it from the back stack, so Back from the main
        // screen doesn't return to it.
        activity.finish();
    }
}
