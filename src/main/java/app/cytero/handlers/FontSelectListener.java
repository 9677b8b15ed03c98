/*
 * Applies a font asset to the date, time or venue text view, whichever is checked in the radio
 * group, when an entry in the font list is tapped. It then passes the same asset path to the
 * matching sticker that the edit activity holds.
 */
package app.cytero.handlers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.cytero.R;
import com.quarorio.cytero.activities.EditActivity;

import app.cytero.adapters.FontAdapter;
import app.cytero.helpers.RecyclerClickHelper;

public class FontSelectListener implements RecyclerClickHelper.OnItemClickCallback {
    public final EditActivity activity;
    public final FontAdapter fontList;
    public final RadioGroup radioGroup;
    public final TextView timeView;
    public final TextView dateView;
    public final TextInputEditText venueView;

    public FontSelectListener(EditActivity activity, FontAdapter fontList, RadioGroup radioGroup, TextView timeView, TextView dateView, TextInputEditText venueView) {
        this.activity = activity;
        this.fontList = fontList;
        this.radioGroup = radioGroup;
        this.timeView = timeView;
        this.dateView = dateView;
        this.venueView = venueView;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The path is an asset-relative file path at the tapped position. The same string goes
        // both to createFromAsset and to the sticker's r.
        String path = this.fontList.fontPaths.get(position);
        d.f.a.a.k stickerFactory = null;

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbDate: {
                // A new Typeface is loaded from assets on every tap, with no cache; an asset path
                // that can't be loaded throws here.
                dateView.setTypeface(Typeface.createFromAsset(activity.hostActivity.getAssets(), path));
                stickerFactory = activity.dateSticker;
                break;
            }
            case R.id.rbTime: {
                timeView.setTypeface(Typeface.createFromAsset(activity.hostActivity.getAssets(), path));
                stickerFactory = activity.timeSticker;
                break;
            }
            case R.id.rbVenue: {
                venueView.setTypeface(Typeface.createFromAsset(activity.hostActivity.getAssets(), path));
                stickerFactory = activity.venueSticker;
                break;
            }
        }

        // With no radio button checked, no view changes and the sticker is left as it is.
        if (stickerFactory == null) {
            return;
        }

        stickerFactory.r(path);
    }
}
