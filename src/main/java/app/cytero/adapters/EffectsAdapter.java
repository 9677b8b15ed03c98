/*
 * Shows each colour effect as an image: the preview bitmap drawn through one 4x5 colour matrix
 * from EFFECTS. A click redraws the view screen's invitation with the same matrix. The adapter
 * position is also the index into EFFECTS, so getItemCount and apply stay in step only while both
 * read that one array.
 */
package app.cytero.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;

import com.quarorio.cytero.activities.ViewActivity;

/** The effects of the view screen, each previewed on the bitmap; a click applies it to the shown invitation. */
public class EffectsAdapter extends ImageAdapter {
    // Colour matrices: original, grey, sepia, inverted
    public static final float[][] EFFECTS = {
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {.33f, .59f, .11f, 0, 0, .33f, .59f, .11f, 0, 0, .33f, .59f, .11f, 0, 0, 0, 0, 0, 1, 0},
            {.39f, .77f, .19f, 0, 0, .35f, .69f, .17f, 0, 0, .27f, .53f, .13f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}};

    public final Context context;
    public final Bitmap preview;

    public EffectsAdapter(Context context, Bitmap preview) {
        this.context = context;
        this.preview = preview;
    }

    /**
     * Draws source through the chosen matrix onto a new ARGB_8888 bitmap of the same size, leaving
     * source untouched. effect must be 0 to EFFECTS.length - 1, or the array access throws. With
     * effect 3, a red value of 200 becomes -200 + 255 = 55.
     */
    public static Bitmap apply(Bitmap source, int effect) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(EFFECTS[effect]));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    public void bind(ImageView view, int position) {
        view.setImageBitmap(apply(preview, position));
        view.setOnClickListener(v -> {
            // The cast needs the adapter to have been built with a ViewActivity as its context.
            // The effect is applied to a fresh decode of the saved bitmap, not to what is already
            // shown, so picking effects one after another never stacks them.
            ViewActivity activity = (ViewActivity) context;
            activity.invitationImage.setImageBitmap(apply(activity.galleryItem.getBitmap(), position));
        });
    }

    @Override
    public int getItemCount() {
        return EFFECTS.length;
    }
}
