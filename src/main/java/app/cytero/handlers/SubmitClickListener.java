/*
 * Handles the submit button of the text-entry dialog. It copies the venue, name and detail inputs
 * into the venue, time and date stickers of the edit activity, adds those stickers to its sticker
 * view and marks the activity as saved. In single mode only one sticker, chosen by index, is
 * updated; otherwise every non-empty input is applied.
 */
package app.cytero.handlers;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.cytero.activities.EditActivity;

public class SubmitClickListener implements View.OnClickListener {
    public final EditActivity activity;
    /**
     * selectedIndex is read only when singleMode is true.
     */
    public final boolean singleMode;
    public final int selectedIndex;
    public final TextInputEditText venueInput;
    public final TextView nameInput;
    public final TextView detailInput;
    public final AlertDialog dialog;

    public SubmitClickListener(EditActivity activity, boolean singleMode, int selectedIndex, TextInputEditText venueInput, TextView nameInput, TextView detailInput, AlertDialog dialog) {
        this.activity = activity;
        this.singleMode = singleMode;
        this.selectedIndex = selectedIndex;
        this.venueInput = venueInput;
        this.nameInput = nameInput;
        this.detailInput = detailInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Run if 'singleMode' active
        if (singleMode) {
            // Index 0 maps to venue, 1 to the time sticker fed from nameInput, and 2 to the date
            // sticker fed from detailInput. Any other index updates nothing, but the dialog is
            // still dismissed.
            switch (selectedIndex) {
                case 0: {
                    // TextUtils.isEmpty is true only for null or zero length, so whitespace-only
                    // input still passes and replaces the sticker text.
                    if (!TextUtils.isEmpty(venueInput.getText())) {
                        // Venue text always gets the "Venue : " prefix, so an input of "Hall"
                        // becomes "Venue : Hall".
                        activity.venueSticker.q = "Venue : " + venueInput.getText().toString();
                        activity.venueSticker.o(72.0F);
                        // In single mode the venue sticker gets ALIGN_NORMAL, while every other
                        // path here assigns ALIGN_CENTER to p.
                        activity.venueSticker.p = Layout.Alignment.ALIGN_NORMAL;
                        activity.venueSticker.n();
                        // Single mode hands the sticker to stickerView.l; the multi-field path
                        // below uses stickerView.a instead.
                        activity.stickerView.l(activity.venueSticker);
                        this.activity.saved = true;
                    }
                    break;
                }
                case 1: {
                    if (!TextUtils.isEmpty(nameInput.getText())) {
                        activity.timeSticker.q = nameInput.getText().toString();
                        activity.timeSticker.o(72.0F);
                        activity.timeSticker.p = Layout.Alignment.ALIGN_CENTER;
                        activity.timeSticker.n();
                        activity.stickerView.l(activity.timeSticker);
                        this.activity.saved = true;
                    }
                    break;
                }
                case 2: {
                    if (!TextUtils.isEmpty(detailInput.getText())) {
                        activity.dateSticker.q = detailInput.getText().toString();
                        activity.dateSticker.o(72.0F);
                        activity.dateSticker.p = Layout.Alignment.ALIGN_CENTER;
                        activity.dateSticker.n();
                        activity.stickerView.l(activity.dateSticker);
                        this.activity.saved = true;
                    }
                    break;
                }
            }
            // Run if 'singleMode' not active
        } else {
            // The three inputs are checked on their own, so any mix of filled fields is applied,
            // in the order venue, date, then time.
            if (!TextUtils.isEmpty(venueInput.getText())) {
                activity.venueSticker.q = "Venue : " + venueInput.getText().toString();
                activity.venueSticker.o(72.0F);
                activity.venueSticker.p = Layout.Alignment.ALIGN_CENTER;
                activity.venueSticker.n();
                activity.stickerView.a(activity.venueSticker);
                // saved becomes true if at least one input is non-empty; all inputs empty leaves
                // it unchanged.
                this.activity.saved = true;
            }

            if (!TextUtils.isEmpty(detailInput.getText())) {
                activity.dateSticker.q = detailInput.getText().toString();
                activity.dateSticker.o(72.0F);
                activity.dateSticker.p = Layout.Alignment.ALIGN_CENTER;
                activity.dateSticker.n();
                activity.stickerView.a(activity.dateSticker);
                this.activity.saved = true;
            }

            if (!TextUtils.isEmpty(nameInput.getText())) {
                activity.timeSticker.q = nameInput.getText().toString();
                activity.timeSticker.o(72.0F);
                activity.timeSticker.p = Layout.Alignment.ALIGN_CENTER;
                activity.timeSticker.n();
                activity.stickerView.a(activity.timeSticker);
                this.activity.saved = true;
            }
        }

        // Reached on every path, so the dialog closes even when nothing was entered.
        dialog.dismiss();
    }
}
