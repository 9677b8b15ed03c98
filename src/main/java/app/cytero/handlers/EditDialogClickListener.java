/*
 * Handles a two-item choice dialog for EditActivity. Index 0 opens the schedule dialog. Index 1
 * starts TemplateActivity for a result, and any other index only dismisses.
 */
package app.cytero.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.quarorio.cytero.activities.EditActivity;
import com.quarorio.cytero.activities.TemplateActivity;

public class EditDialogClickListener implements DialogInterface.OnClickListener {

    public final EditActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (which) {
            case 0:
                EditActivity.showScheduleDialog(activity, false, -1);
                break;
            case 1:
                Intent templateIntent = new Intent(activity.hostActivity, TemplateActivity.class);
                // The pickIntent extra is set to true, and the result returns to EditActivity
                // under REQUEST_TEMPLATE.
                templateIntent.putExtra("pickIntent", true);
                activity.startActivityForResult(templateIntent, EditActivity.REQUEST_TEMPLATE);
                break;
        }
    }

    public EditDialogClickListener(EditActivity editActivity) {
        activity = editActivity;
    }

}
