/*
 * Glide target that puts a loaded drawable onto the edit sticker view. It creates a new sticker or
 * replaces the drawable of the selected one, depending on what is currently selected.
 */
package app.cytero.handlers;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quarorio.cytero.activities.EditActivity;

public class StickerImageTarget extends SimpleTarget {
    public final EditActivity activity;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The load must be requested as a Drawable, or this cast throws ClassCastException.
        Drawable loadedDrawable = (Drawable) resource;
        // A new sticker is added when the view is empty, nothing is selected, or a d.f.a.a.k is
        // selected. A selected sticker of any other type is left unchanged.
        if (activity.stickerView.getStickerCount() == 0 || activity.stickerView.getCurrentSticker() == null || activity.stickerView.getCurrentSticker() instanceof d.f.a.a.k) {
            d.f.a.a.c_2 imageSticker = new d.f.a.a.c_2(loadedDrawable);
            activity.stickerView.a(imageSticker);
        } else if (activity.stickerView.getCurrentSticker() instanceof d.f.a.a.c_2) {
            activity.stickerView.getCurrentSticker().k(loadedDrawable);
            activity.stickerView.invalidate();
        }
    }

    public StickerImageTarget(EditActivity editActivity) {
        activity = editActivity;
    }

}
