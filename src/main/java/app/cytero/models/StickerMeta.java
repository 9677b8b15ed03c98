package app.cytero.models;

import java.io.Serializable;

/** A text sticker of a saved invitation. */
public class StickerMeta implements Serializable {
    public String text;
    public String font;                                                 // Asset path of its font, or null
    public byte[] imageBytes;                                           // PNG of its texture, or null
    /**
     * 0 means no colour, since a resource id is never 0.
     */
    public int textColor;                                               // Colour resource id, or 0
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    /**
     * Same layout as StickerData.matrixValues.
     */
    public float[] matrixValues;                                        // The nine values of its matrix
}
