/*
 * Recolors the date, time or venue text view, whichever is checked in the radio group, when a
 * color swatch is tapped in a recycler list. It then passes the same color to the matching sticker
 * that the edit activity holds.
 */
package app.cytero.handlers;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.cytero.R;
import com.quarorio.cytero.activities.EditActivity;

import app.cytero.utils.Presets;
import app.cytero.helpers.RecyclerClickHelper;

public class ColorSelectListener implements RecyclerClickHelper.OnItemClickCallback {
    public final EditActivity activity;
    public final RadioGroup radioGroup;
    public final TextView timeView;
    public final TextView dateView;
    public final TextInputEditText venueView;

    public ColorSelectListener(EditActivity activity, RadioGroup radioGroup, TextView timeView, TextView dateView, TextInputEditText venueView) {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.timeView = timeView;
        this.dateView = dateView;
        this.venueView = venueView;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Presets.colors holds color resource ids, not ARGB values. The id is resolved through
        // getColor for the view, but is passed to the sticker's q as the raw id.
        int color = Presets.colors[position];
        d.f.a.a.k stickerFactory = null;

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbDate: {
                // A shader left on the paint by a texture would override the text color when
                // drawing, so it is cleared first.
                dateView.getPaint().setShader(null);
                dateView.setTextColor(activity.getResources().getColor(color));
                stickerFactory = activity.dateSticker;
                break;
            }
            case R.id.rbTime: {
                timeView.getPaint().setShader(null);
                timeView.setTextColor(activity.getResources().getColor(color));
                stickerFactory = activity.timeSticker;
                break;
            }
            case R.id.rbVenue: {
                venueView.getPaint().setShader(null);
                venueView.setTextColor(activity.getResources().getColor(color));
                stickerFactory = activity.venueSticker;
                break;
            }
        }

        // With no radio button checked the id is -1, so no case matches, no view changes and the
        // sticker step is skipped.
        if (stickerFactory == null) {
            return;
        }

        stickerFactory.q(color);
    }
}
