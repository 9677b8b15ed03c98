/*
 * Each click creates a fresh DeleteTask bound to this activity, because an AsyncTask instance can
 * only be executed once.
 */
package app.cytero.handlers;

import android.content.DialogInterface;

import com.quarorio.cytero.activities.ViewActivity;

/**
 * Closes the dialog and starts ViewActivity's DeleteTask.
 */
public class ViewStartTaskClickListener implements DialogInterface.OnClickListener {
    public final ViewActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.new DeleteTask().execute();
    }

    public ViewStartTaskClickListener(ViewActivity viewActivity) {
        activity = viewActivity;
    }
}
