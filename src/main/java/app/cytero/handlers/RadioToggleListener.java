/*
 * Highlights the card of the field whose radio button was just checked. The date, time and venue
 * cards share one highlight, so exactly one card is grey, or none.
 */
package app.cytero.handlers;

import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import com.quarorio.cytero.R;
import com.quarorio.cytero.activities.EditActivity;

public class RadioToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final EditActivity activity;
    public final CardView dateCard;
    public final CardView timeCard;
    public final CardView venueCard;

    public RadioToggleListener(EditActivity activity, CardView dateCard, CardView timeCard, CardView venueCard) {
        this.activity = activity;
        this.dateCard = dateCard;
        this.timeCard = timeCard;
        this.venueCard = venueCard;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // All three cards are reset to white first, so the previously highlighted card loses its
        // grey whichever button is checked next.
        dateCard.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
        timeCard.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
        venueCard.setCardBackgroundColor(activity.getResources().getColor(R.color.white));

        CardView viewToSelect = null;

        switch (i) {
            case R.id.rbDate: {
                viewToSelect = dateCard;
                break;
            }
            case R.id.rbTime: {
                viewToSelect = timeCard;
                break;
            }
            case R.id.rbVenue: {
                viewToSelect = venueCard;
                break;
            }
        }

        // The id is -1 when the group is cleared, or any other unlisted id. Then no case matches
        // and all cards stay white.
        if (viewToSelect == null) {
            return;
        }

        // Only the card matching the checked button gets grey_4.
        viewToSelect.setCardBackgroundColor(activity.getResources().getColor(R.color.grey_4));
    }
}
