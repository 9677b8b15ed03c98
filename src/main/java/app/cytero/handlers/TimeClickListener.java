/*
 * Opens a time picker and writes the chosen time into the time text view. It then reveals the time
 * card and the time radio button, so the time field becomes selectable for styling only after a
 * first pick.
 */
package app.cytero.handlers;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;

import com.quarorio.cytero.R;
import com.quarorio.cytero.activities.EditActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final TextView timeView;
    public final CardView timeCard;
    public final View root;

    public TimeClickListener(EditActivity activity, TextView timeView, CardView timeCard, View root) {
        this.activity = activity;
        this.timeView = timeView;
        this.timeCard = timeCard;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        // The dialog opens on the current hour and minute; the false argument shows a 12-hour
        // clock.
        new TimePickerDialog(this.activity.hostActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                Calendar newTime = Calendar.getInstance();
                newTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                newTime.set(Calendar.MINUTE, minute);

                // The pattern gives 12-hour English output: hourOfDay 21 and minute 5 format as
                // "09:05 PM". Locale.ENGLISH keeps the AM/PM marker in English.
                String myFormat = "hh:mm a";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);

                timeView.setText(sdf.format(newTime.getTime()));

                // Later picks only replace the text; the card and button stay visible.
                timeCard.setVisibility(View.VISIBLE);
                root.findViewById(R.id.rbTime).setVisibility(View.VISIBLE);
            }
        }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), false).show();
    }
}
