/*
 * Holds the edit activity for the StickerView.a listener it implements; it declares no methods
 * beyond its constructor.
 */
package app.cytero.handlers;

import com.quarorio.cytero.activities.EditActivity;
import com.xiaopo.flying.sticker.StickerView;

public class StickerActionListener implements StickerView.a {
    public final EditActivity activity;

    public StickerActionListener(EditActivity activity) {
        this.activity = activity;
    }
}
