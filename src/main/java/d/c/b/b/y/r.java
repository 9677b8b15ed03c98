package d.c.b.b.y;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.R;

public class r extends m {

    public final TextWatcher d_4 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            c_4.setChecked(!e(r.this));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public final TextInputLayout.OnEditTextAttachedListener e = new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(TextInputLayout layout) {
            EditText editText = layout.getEditText();
            layout.setEndIconVisible(true);
            layout.setEndIconCheckable(true);
            c_4.setChecked(!e(r.this));
            editText.removeTextChangedListener(d_4);
            editText.addTextChangedListener(d_4);
        }
    };

    public final TextInputLayout.OnEndIconChangedListener f = new TextInputLayout.OnEndIconChangedListener() {
        @Override
        public void onEndIconChanged(TextInputLayout layout, int previousIconMode) {
            EditText editText = layout.getEditText();

            if (editText != null && previousIconMode == 1) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.removeTextChangedListener(d_4);
            }
        }
    };

    public r(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void a() {
        a_4.setEndIconDrawable(AppCompatResources.getDrawable(b, R.drawable.design_password_eye));
        a_4.setEndIconContentDescription(a_4.getResources().getText(R.string.password_toggle_content_description));
        a_4.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = a_4.getEditText();

                if (editText == null) {
                    return;
                }

                int selection = editText.getSelectionEnd();
                editText.setTransformationMethod(e(r.this) ? null : PasswordTransformationMethod.getInstance());

                if (selection >= 0) {
                    editText.setSelection(selection);
                }
            }
        });

        a_4.addOnEditTextAttachedListener(e);
        a_4.addOnEndIconChangedListener(f);

        EditText editText = a_4.getEditText();

        // Compares the input type's class and variation with the password types
        int type = editText == null ? 0 : editText.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        boolean isPasswordEditText = editText != null && (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD));

        if (isPasswordEditText) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public static boolean e(r toggle) {
        EditText editText = toggle.a_4.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
