/*
 * Places the app's text-field widgets in a TextInputLayout that is the content of a MainActivity,
 * so they take the app's theme, and checks them through the public view API. The tests cover class
 * p holding an adapter of two strings, class r built over a layout, and the static a of
 * d.c.b.b.z.a.a applied to contexts.
 */
package d.c.b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quarorio.cytero.R;
import com.quarorio.cytero.activities.MainActivity;

import d.c.b.b.y.p;
import d.c.b.b.y.r;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The text-field widgets in a TextInputLayout on a screen of the app's theme
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Making the layout the screen's content attaches the field, so it can be measured and
     * clicked; each call replaces the previous content.
     */
    private TextInputLayout show(EditText field) {
        TextInputLayout layout = new TextInputLayout(activity);
        layout.addView(field);
        activity.setContentView(layout);
        return layout;
    }

    private p dropdown() {
        p field = new p(activity, null);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"Hall", "Garden by the lake"}));
        show(field);
        return field;
    }

    @Test
    public void dropdownShowsItsItemsAndAClickFillsTheField() {
        p field = dropdown();
        // The popup lists both strings; clicking the second must put its text in the field and
        // close the popup.
        field.popup.show();
        assertEquals(2, field.popup.getListView().getAdapter().getCount());
        field.popup.performItemClick(1);
        assertEquals("Garden by the lake", field.getText().toString());
        assertFalse(field.popup.isShowing());
    }

    @Test
    public void dropdownWithInputTypeNoneTakesNoTyping() {
        // A missing key listener means the field takes no typed keys; the null attribute set is
        // the control case that keeps one.
        AttributeSet none = Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "none").build();
        assertNull(new p(activity, none).getKeyListener());
        assertNotNull(new p(activity, null).getKeyListener());
    }

    @Test
    public void dropdownMeasuresToItsWidestItemWithinTheSpec() {
        p field = dropdown();
        // The second item is the longer string, so its measured width is the least the field
        // should take when space allows.
        View widest = field.getAdapter().getView(1, null, field.findTextInputLayout());
        widest.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Under AT_MOST 5000 the field must be at least the widest item and below the cap; under a
        // cap of half that item's width, for example 150 when the item measures 300, it must be
        // exactly the cap.
        field.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertTrue(field.getMeasuredWidth() >= widest.getMeasuredWidth());
        assertTrue(field.getMeasuredWidth() < 5000);
        int narrow = widest.getMeasuredWidth() / 2;
        field.measure(View.MeasureSpec.makeMeasureSpec(narrow, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertEquals(narrow, field.getMeasuredWidth());
    }

    @Test
    public void passwordToggleStartsHiddenAndEachClickSwitches() {
        EditText password = new TextInputEditText(activity);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Clearing the transformation first means the check after a() shows that call set it, not
        // the password input type.
        password.setTransformationMethod(null);
        TextInputLayout layout = show(password);
        // After a() on r built over the layout, each click of the end icon must switch between no
        // transformation and PasswordTransformationMethod.
        new r(layout).a();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        View endIcon = layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        endIcon.performClick();
        assertNull(password.getTransformationMethod());
        endIcon.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void themeOverlayWrapsOnlyWhenSetAndNeverTwice() {
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        // The overlay attribute makes a return a new context; passing that context back returns it
        // unchanged, and an empty attribute set returns the activity itself.
        Context wrapped = d.c.b.b.z.a.a.a(activity, overlay, 0, 0);
        assertNotSame(activity, wrapped);
        assertSame(wrapped, d.c.b.b.z.a.a.a(wrapped, overlay, 0, 0));
        assertSame(activity, d.c.b.b.z.a.a.a(activity, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
