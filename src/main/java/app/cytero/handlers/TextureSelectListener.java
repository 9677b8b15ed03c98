/*
 * Loads a texture image in the background and tiles it as a shader over the text of the date, time
 * or venue view, whichever is checked in the radio group. The bitmap is stored on the edit
 * activity and passed to the matching sticker.
 */
package app.cytero.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.cytero.R;
import com.quarorio.cytero.activities.EditActivity;

import app.cytero.adapters.TextureAdapter;
import app.cytero.helpers.RecyclerClickHelper;

public class TextureSelectListener implements RecyclerClickHelper.OnItemClickCallback {
    public final EditActivity activity;
    /**
     * Despite its name, this is the texture adapter; only its textures list is read, by tapped
     * position.
     */
    public final TextureAdapter assetPaths;
    public final RadioGroup radioGroup;
    public final TextView timeView;
    public final TextView dateView;
    public final TextInputEditText venueView;

    public TextureSelectListener(EditActivity activity, TextureAdapter assetPaths, RadioGroup radioGroup, TextView timeView, TextView dateView, TextInputEditText venueView) {
        this.activity = activity;
        this.assetPaths = assetPaths;
        this.radioGroup = radioGroup;
        this.timeView = timeView;
        this.dateView = dateView;
        this.venueView = venueView;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The texture arrives asynchronously as a Bitmap. The radio group is read inside onResourceReady, so the
        // field checked when loading finishes gets the texture, not the one checked at click time.
        RequestBuilder<Bitmap> request = Glide.with(activity.hostActivity).asBitmap();

        // The load source is whatever the textures list holds at that position; Glide decodes it
        // as a Bitmap.
        request.load(assetPaths.textures.get(position));
        request.into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // SimpleTarget is used raw here, so the resource arrives as Object and is cast
                // back to Bitmap.
                Bitmap bitmap = (Bitmap) resource;
                d.f.a.a.k stickerFactory = null;

                // The bitmap is kept on the activity, so it outlives this callback; each finished
                // load replaces the previous one.
                activity.textureBitmap = bitmap;
                // REPEAT on both axes tiles the image across the text bounds instead of stretching
                // it.
                BitmapShader shader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rbDate: {
                        dateView.getPaint().setShader(shader);
                        // Setting the same text again makes the view lay out and redraw, so the
                        // new shader shows at once.
                        dateView.setText(dateView.getText());
                        stickerFactory = activity.dateSticker;
                        break;
                    }
                    case R.id.rbTime: {
                        timeView.getPaint().setShader(shader);
                        timeView.setText(timeView.getText());
                        stickerFactory = activity.timeSticker;
                        break;
                    }
                    case R.id.rbVenue: {
                        venueView.getPaint().setShader(shader);
                        venueView.setText(venueView.getText());
                        stickerFactory = activity.venueSticker;
                        break;
                    }
                }

                // With no radio button checked when loading finishes, no view gets the shader and
                // the sticker is left alone, though the bitmap is still stored.
                if (stickerFactory == null) {
                    return;
                }

                // The sticker's p receives the shared bitmap held on the activity.
                stickerFactory.p(activity.textureBitmap);
            }
        });
    }
}
