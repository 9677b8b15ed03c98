package app.cytero.models;

import java.io.Serializable;

/** An image sticker of a saved invitation. */
public class StickerData implements Serializable {
    public byte[] imageBytes;                                           // PNG of its image
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    /**
     * Nine floats in the order Matrix.getValues fills them, row by row of the 3x3 matrix.
     */
    public float[] matrixValues;                                        // The nine values of its matrix
}
