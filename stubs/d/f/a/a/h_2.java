package d.f.a.a;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker library's sticker: a drawing that a StickerView places by its matrix g,
 * flipped horizontally when h is set and vertically when i is set.
 */
public abstract class h_2 {
    public final Matrix g = new Matrix();
    public boolean h;
    public boolean i;
    public Drawable drawable;

    public void k(Drawable drawable) {
        this.drawable = drawable;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    // Draws in the sticker's own coordinates, from (0, 0) to (getWidth(), getHeight())
    public abstract void draw(Canvas canvas);
}
