/*
 * Dialog button handler that only dismisses the dialog; the ViewActivity given to the constructor
 * is neither stored nor used.
 */
package app.cytero.handlers;

import android.content.DialogInterface;

import com.quarorio.cytero.activities.ViewActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissClickListener(ViewActivity viewActivity) {
    }
}
