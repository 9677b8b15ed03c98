package d.f.a.a;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Stand-in for the sticker library's image sticker: draws its drawable at its own size. */
public class c_2 extends h_2 {

    public c_2(Drawable drawable) {
        k(drawable);
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }
}
