package d.f.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Stand-in for the sticker library's text sticker: the text q, laid out by n() with the alignment
 * p, drawn in its colour or texture and its font.
 */
public class k extends h_2 {
    public final Context context;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String q;
    public Layout.Alignment p = Layout.Alignment.ALIGN_CENTER;
    public int colorRes;
    public String fontPath;
    public Bitmap texture;
    public StaticLayout layout;

    public k(Context context) {
        this.context = context;
    }

    // The text colour from a colour resource, in place of a texture; 0 is no colour chosen
    public k q(int colorRes) {
        if (colorRes != 0) {
            this.colorRes = colorRes;
            paint.setColor(context.getColor(colorRes));
            p((Bitmap) null);
        }
        return this;
    }

    // The font from an asset path; null is the default font
    public k r(String fontPath) {
        this.fontPath = fontPath;
        paint.setTypeface(fontPath == null ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), fontPath));
        return this;
    }

    // A texture tiled over the text in place of its colour
    public k p(Bitmap texture) {
        this.texture = texture;
        if (texture != null) {
            colorRes = 0;
        }
        paint.setShader(texture == null ? null : new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        return this;
    }

    public k o(float maxSize) {
        paint.setTextSize(maxSize);
        return this;
    }

    public k n() {
        String text = q == null ? "" : q;
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1)).setAlignment(p).build();
        return this;
    }

    @Override
    public int getWidth() {
        return layout == null ? 0 : layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout == null ? 0 : layout.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout != null) {
            layout.draw(canvas);
        }
    }
}
