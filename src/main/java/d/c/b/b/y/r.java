package d.c.b.b.y;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.quarorio.cytero.R;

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

    public final TextInputLayout.f_2 e = new TextInputLayout.f_2() {
        @Override
        public void a(TextInputLayout layout) {
            EditText editText = layout.getEditText();
            layout.setEndIconVisible(true);
            layout.setEndIconCheckable(true);
            c_4.setChecked(!e(r.this));
            editText.removeTextChangedListener(d_4);
            editText.addTextChangedListener(d_4);
        }
    };

    public final TextInputLayout.g_2 f = new TextInputLayout.g_2() {
        @Override
        public void a(TextInputLayout layout, int previousIconMode) {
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
        a_4.setEndIconDrawable(c.b.d.a.a.b(b, R.drawable.design_password_eye));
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

        a_4.a(e);
        a_4.g0.add(f);

        EditText editText = a_4.getEditText();

        // Compares the whole input type against the password variations only
        boolean isPasswordEditText = editText != null && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);

        if (isPasswordEditText) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public static boolean e(r toggle) {
        EditText editText = toggle.a_4.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
