/*
 * Rebuilds an edit session's stickers from the activity's galleryItem. Image stickers and text
 * stickers are each recreated and passed to stickerView.a. Their flip flags are then restored, and
 * their saved transformation matrices are copied in. After both lists are processed,
 * progressDialog.a() is called. All state is read from and written to the EditActivity this
 * runnable was built with.
 */
package app.cytero.handlers;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;

import app.cytero.models.StickerData;
import app.cytero.models.StickerMeta;
import app.cytero.utils.Utils;

import com.quarorio.cytero.App;
import com.quarorio.cytero.activities.EditActivity;

public class EditDataLoader implements Runnable {
    public final EditActivity activity;

    @Override
    public void run() {
        // Plain reference assignment, so activity.imageStickers and galleryItem.imageStickerList
        // are the same list object afterwards; a null list skips the loop.
        activity.imageStickers = activity.galleryItem.imageStickerList;
        if (activity.imageStickers != null && activity.imageStickers.size() > 0) {
            for (int i = 0; i < activity.imageStickers.size(); i++) {
                StickerData stickerData = activity.imageStickers.get(i);
                // When imageBytes is null, the sticker gets a null drawable. Bytes that
                // BitmapFactory cannot decode give a null bitmap inside the BitmapDrawable.
                d.f.a.a.h_2 imageSticker = new d.f.a.a.c_2(stickerData.imageBytes == null ? null
                        : new BitmapDrawable(App.getInstance().getResources(),
                        BitmapFactory.decodeByteArray(stickerData.imageBytes, 0, stickerData.imageBytes.length)));
                activity.stickerView.a(imageSticker);
                if (stickerData.flippedVertically)
                    imageSticker.i = true;
                if (stickerData.flippedHorizontally)
                    imageSticker.h = true;

                Matrix currentMatrix = imageSticker.g;
                Matrix matrix = new Matrix();
                // Matrix.setValues reads nine floats from matrixValues. currentMatrix.set then
                // copies them into the sticker's existing matrix object in place, so field g keeps
                // the same reference.
                matrix.setValues(stickerData.matrixValues);
                currentMatrix.set(matrix);
            }
        }

        activity.textStickers = activity.galleryItem.textStickerList;
        if (activity.textStickers != null && activity.textStickers.size() > 0) {
            for (int i = 0; i < activity.textStickers.size(); i++) {
                StickerMeta textData = activity.textStickers.get(i);
                d.f.a.a.k textSticker = new d.f.a.a.k(activity.hostActivity);
                // saved is overwritten for every text sticker, so after the loop it reflects only
                // the last one, and it stays untouched when there are no text stickers. Text that
                // Utils.isDate accepts for either pattern (for example "07:30 PM" against "hh:mm
                // a") sets it true. So does any text containing "Venue : " with exactly those
                // spaces.
                if (Utils.isDate("hh:mm a", textData.text) || Utils.isDate("dd MMM, yyyy", textData.text)) {
                    activity.saved = true;
                } else if (textData.text.contains("Venue : ")) {
                    activity.saved = true;
                } else {
                    activity.saved = false;
                }
                textSticker.q = textData.text;
                textSticker.r(textData.font);
                byte[] imageBytes = textData.imageBytes;
                // The bytes are decoded once just to test that they form a bitmap, then decoded
                // again for the call. Null or undecodable bytes mean p(...) is never called.
                if ((imageBytes == null ? null : BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length)) != null) {
                    byte[] backgroundBytes = textData.imageBytes;
                    textSticker.p(backgroundBytes == null ? null
                            : BitmapFactory.decodeByteArray(backgroundBytes, 0, backgroundBytes.length));
                }
                textSticker.o(72.0F);
                textSticker.q(textData.textColor);
                textSticker.p = Layout.Alignment.ALIGN_CENTER;
                textSticker.n();

                activity.stickerView.a(textSticker);

                if (textData.flippedHorizontally)
                    textSticker.h = true;
                if (textData.flippedVertically)
                    textSticker.i = true;
                Matrix currentMatrix = textSticker.g;
                Matrix matrix = new Matrix();
                matrix.setValues(textData.matrixValues);
                currentMatrix.set(matrix);
            }
        }

        // Reached even when both lists are null or empty.
        activity.progressDialog.a();
    }

    public EditDataLoader(EditActivity editActivity) {
        activity = editActivity;
    }

}
