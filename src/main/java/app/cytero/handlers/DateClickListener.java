/*
 * Opens a date picker and writes the chosen date into the date text view. Once a date is set, it
 * reveals the date card and the date radio button. Until then the date field can't be selected for
 * styling.
 */
package app.cytero.handlers;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quarorio.cytero.R;
import com.quarorio.cytero.activities.EditActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final TextView dateView;
    public final CardView dateCard;
    public final View root;

    public DateClickListener(EditActivity activity, TextView dateView, CardView dateCard, View root) {
        this.activity = activity;
        this.dateView = dateView;
        this.dateCard = dateCard;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        // The dialog opens on today's date, taken from three separate Calendar.getInstance calls.
        DatePickerDialog dialog = new DatePickerDialog(activity.hostActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(Calendar.YEAR, year);
                // DatePicker months are zero-based, as are Calendar.MONTH values, so the month
                // passes through unchanged.
                newDate.set(Calendar.MONTH, month);
                newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd MMM, yyyy";
                // The format gives a two-digit day, an English short month name and a four-digit
                // year. Locale.ENGLISH keeps the month name English whatever the device language.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);

                dateView.setText(sdf.format(newDate.getTime()));

                // Both the card and the radio button stay visible after the first pick; later
                // picks only replace the text.
                dateCard.setVisibility(View.VISIBLE);
                root.findViewById(R.id.rbDate).setVisibility(View.VISIBLE);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        // Past days can't be chosen. The minimum sits one second before the current moment, so
        // today stays at or after it.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }
}
