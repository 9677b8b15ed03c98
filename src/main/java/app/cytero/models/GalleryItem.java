package app.cytero.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;
import java.util.List;

/** A saved invitation: its rendered image, its template and its stickers, to reopen in the editor. */
public class GalleryItem implements Serializable {
    /**
     * GalleryItem and its sticker classes declare no serialVersionUID, so changing their fields
     * makes stored lists unreadable.
     */
    public String imageSource;                                          // Path of the rendered invitation
    public String template;                                             // The template it was made on
    public List<StickerData> imageStickerList;
    public List<StickerMeta> textStickerList;

    /**
     * Decodes the file again on each call. Returns null when the file is gone or can't be decoded.
     */
    public Bitmap getBitmap() {
        return BitmapFactory.decodeFile(imageSource);
    }
}
