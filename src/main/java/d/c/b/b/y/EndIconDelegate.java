package d.c.b.b.y;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** Base of an end icon of a TextInputLayout: the layout, its context and its end icon view. */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        // Taken from the layout, so resources resolve against its theme.
        context = textInputLayout.getContext();
        // Looked up once, at construction. It is null if the layout has no such view.
        endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    // Sets the end icon up on the layout
    public abstract void a();
}
