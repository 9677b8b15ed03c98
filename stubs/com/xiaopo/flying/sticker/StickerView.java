package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import d.f.a.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sticker library's view: draws its stickers over what lies under it, each by
 * its matrix and flips; a tap selects the topmost sticker under it and a drag moves that one.
 */
public class StickerView extends View {

    /** Listener of sticker operations; the app's listener overrides none. */
    public interface a {
    }

    public final List<h_2> stickers = new ArrayList<>();
    public h_2 current;
    public a listener;
    public float lastX;
    public float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void m(a listener) {
        this.listener = listener;
    }

    // Adds a sticker, fitted and centred in the view, and selects it; one already here only gets selected
    public StickerView a(h_2 sticker) {
        if (!stickers.contains(sticker)) {
            stickers.add(sticker);
            float scale = getWidth() > 0 && sticker.getWidth() > 0 && sticker.getHeight() > 0
                    ? Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight())) : 1f;
            sticker.g.setScale(scale, scale);
            sticker.g.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        }
        current = sticker;
        invalidate();
        return this;
    }

    // Puts a sticker in the selected one's place, with its matrix; false when none is selected
    public boolean l(h_2 sticker) {
        if (current == null) {
            return false;
        }
        if (current != sticker) {
            sticker.g.set(current.g);
            stickers.remove(sticker);
            stickers.set(stickers.indexOf(current), sticker);
            current = sticker;
        }
        invalidate();
        return true;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public h_2 getCurrentSticker() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (h_2 sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.g);
            canvas.scale(sticker.h ? -1 : 1, sticker.i ? -1 : 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Only selects and drags, and a second finger is ignored in this stub. The library's view also
     * zooms and rotates the selected sticker with two fingers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            current = null;
            Matrix inverse = new Matrix();
            for (int index = stickers.size() - 1; index >= 0 && current == null; index--) {
                h_2 sticker = stickers.get(index);
                float[] point = {event.getX(), event.getY()};
                sticker.g.invert(inverse);
                inverse.mapPoints(point);
                if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
                    current = sticker;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && current != null) {
            current.g.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
