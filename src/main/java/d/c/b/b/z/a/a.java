/*
 * Wraps a context in the Material theme overlay named by the view's attributes or style. It then
 * layers the view's own theme attribute on top, and returns the input context unchanged when there
 * is nothing to apply.
 */
package d.c.b.b.z.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a {
    public static final int[] THEME_ATTRS = new int[] { android.R.attr.theme, R.attr.theme };
    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = new int[] { R.attr.materialThemeOverlay };

    public static Context a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayAttributes = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // Id 0 means no overlay was set in the attributes or the default style.
        int themeOverlayResourceId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();

        // A context that already wraps this same overlay is not wrapped a second time.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResourceId;

        if (themeOverlayResourceId == 0 || alreadyWrapped) {
            return context;
        }

        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeOverlayResourceId );

        // The view's own theme attribute is applied on top of the overlay
        TypedArray attributes = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int resourceId = attributes.getResourceId(0, 0);
        int backupResourceId = attributes.getResourceId(1, 0);
        attributes.recycle();

        // android:theme takes precedence; the library theme attribute is used only when the
        // platform one is unset.
        int themeResourceId = resourceId == 0 ? backupResourceId : resourceId;

        if (themeResourceId != 0) {
            // With force set to true, the view's theme overrides values the overlay already
            // defined.
            wrapper.getTheme().applyStyle(themeResourceId, true);
        }

        return wrapper;
    }
}
