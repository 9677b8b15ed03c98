/*
 * Auto-complete text field that sits inside a TextInputLayout. It takes its hint from the layout
 * and can widen itself to fit its dropdown items. A second ListPopupWindow mirrors this view's
 * adapter and is shown instead of the usual dropdown for non-editable input under touch
 * exploration. The constructor first wraps the context in the Material theme overlay through
 * d.c.b.b.z.a.a.a, so every style lookup after that uses the wrapped theme.
 */
package d.c.b.b.y;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.R;

import java.util.Locale;

public class p extends AppCompatAutoCompleteTextView {
    public final AccessibilityManager accessibilityManager;
    public final ListPopupWindow popup;
    /**
     * Scratch rect for background padding, reused on every measure pass.
     */
    public final Rect tempRect = new Rect();

    public p(Context context, AttributeSet attrs) {
        super(d.c.b.b.z.a.a.a(context, attrs, R.attr.autoCompleteTextViewStyle, 0),
                attrs, R.attr.autoCompleteTextViewStyle);

        // Re-read from the view, so the attributes below resolve against the overlay-wrapped
        // context rather than the caller's.
        context = getContext();
        TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // Only an inputType explicitly set to TYPE_NULL makes the field read-only; removing the
        // key listener stops typed input. An absent attribute leaves the field editable.
        if ( array.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType) && array.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL) == InputType.TYPE_NULL) {
            setKeyListener(null);
        }

        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The popup is modal and needs no keyboard; it anchors to this view and starts on the
        // adapter already set, if any. Clicks go to DropdownItemClickListener.
        popup = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle, 0 );
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new DropdownItemClickListener(this));

        array.recycle();
    }

    public static void setTextFromItem(p view, Object item) {
        // From API 17, setText with false skips filtering. Older releases detach the adapter while
        // setting the text so filtering can't run, then attach it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.setText(view.convertSelectionToString(item), false);
        } else {
            ListAdapter adapter = view.getAdapter();
            view.setAdapter(null);
            view.setText(view.convertSelectionToString(item));
            view.setAdapter((ListAdapter & Filterable) adapter);
        }
    }

    @Override
    public CharSequence getHint() {
        // When the enclosing layout's hint is enabled, the hint comes from the layout rather than
        // this view.
        TextInputLayout layout = findTextInputLayout();
        if (layout != null && layout.isHintEnabled()) {
            return layout.getHint();
        }

        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout layout = findTextInputLayout();

        // On Meizu devices the hint is cleared when the enclosing layout shows it
        if (layout != null && layout.isHintEnabled() && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only an AT_MOST width spec is widened; EXACTLY and UNSPECIFIED keep the width from
        // super.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {

            int finalWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            TextInputLayout layout = findTextInputLayout();
            int popupWidth = 0;

            // Without an adapter or an enclosing TextInputLayout, finalWidth stays the measured
            // width, so the width is unchanged.
            if (adapter != null && layout != null) {
                int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);

                // Measure at most 15 items around the current selection to find the widest one
                int position = Math.max(0, !popup.isShowing() ? -1 : popup.getSelectedItemPosition());
                // The window is up to 15 items ending at selection+15. With 40 items and the popup
                // closed, position is 0, so items 0 to 14 are measured. With item 30 selected,
                // items 25 to 39 are measured.
                int end = Math.min(adapter.getCount(), position + 15);
                int start = Math.max(0, end - 15);

                View view = null;
                int itemType = 0;

                for (int i = start; i < end; i++) {
                    int positionType = adapter.getItemViewType(i);
                    // A recycled view is reused only while the view type stays the same; a new
                    // type starts with a fresh view.
                    if (positionType != itemType) {
                        itemType = positionType;
                        view = null;
                    }

                    view = adapter.getView(i, view, layout);

                    // Items without layout params get wrap_content so they can be measured outside
                    // a parent.
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    }

                    view.measure(widthSpec, heightSpec);
                    popupWidth = Math.max(popupWidth, view.getMeasuredWidth());
                }

                // Background padding is added to the item width; tempRect is reused so no Rect is
                // allocated per measure.
                Drawable background = this.popup.getBackground();

                if (background != null) {
                    background.getPadding(this.tempRect);
                    Rect bounds = this.tempRect;
                    popupWidth += bounds.left + bounds.right;
                }
                
                // The end icon's width is added, so text and icon both fit.
                finalWidth = popupWidth + layout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }

            // The result never shrinks below super's width and never exceeds the spec size. With
            // measured 200, items plus padding 180, icon 48 and a limit of 250, the width is 228.
            int width = Math.max(getMeasuredWidth(), finalWidth);
            setMeasuredDimension(Math.min(width, MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    /**
     * Returns the nearest TextInputLayout ancestor, or null when the view isn't inside one.
     */
    public final TextInputLayout findTextInputLayout() {
        for (ViewParent parent = getParent();  parent != null ; parent = parent.getParent()) {
             if (parent instanceof TextInputLayout) {
                 return (TextInputLayout) parent;
             }
        }
        return null;
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Runs after super so popup receives the adapter now held by this view.
        this.popup.setAdapter(this.getAdapter());
    }

    @Override
    public void showDropDown() {
        // Non-editable input with touch exploration on shows the popup instead of the default
        // drop-down.
        if (getInputType() == InputType.TYPE_NULL) {
            if (this.accessibilityManager != null && this.accessibilityManager.isTouchExplorationEnabled()) {
                // Showing the popup here, and returning early, skips super.showDropDown.
                this.popup.show();
                return;
            }
        }

        super.showDropDown();
    }
}
