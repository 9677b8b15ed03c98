package app.cytero.utils;

import com.quarorio.cytero.R;

/** Counters shared by the screens while the process runs, and the text colours. */
public class Presets {
    public static int backPressCount = 0;                               // Counted exits from the view screen, reset when an interstitial closes
    /**
     * The order of this array is the order of the colour list, and positions in that list index
     * it.
     */
    public static int[] colors = {R.color.black, R.color.maroon, R.color.gold, R.color.navy, R.color.green};
}
