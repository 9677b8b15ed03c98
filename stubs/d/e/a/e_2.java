package d.e.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for the progress HUD library: a small dialog with a spinner and a label. */
public class e_2 {

    public enum b_2 { SPIN_INDETERMINATE }

    public final Dialog dialog;
    public final TextView label;

    public e_2(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(32, 32, 32, 32);
        layout.addView(new ProgressBar(context));
        label = new TextView(context);
        layout.addView(label);
        dialog.setContentView(layout);
    }

    // Only the indeterminate spinner is drawn
    public e_2 e(b_2 style) {
        return this;
    }

    public e_2 d(String text) {
        label.setText(text);
        return this;
    }

    public e_2 c(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public e_2 b(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public e_2 f() {
        dialog.show();
        return this;
    }

    public void a() {
        dialog.dismiss();
    }
}
