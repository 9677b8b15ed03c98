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

public class r extends EndIconDelegate {

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            endIconView.setChecked(!hasPasswordTransformation(r.this));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public final TextInputLayout.OnEditTextAttachedListener onEditTextAttachedListener = new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(TextInputLayout layout) {
            EditText editText = layout.getEditText();
            layout.setEndIconVisible(true);
            layout.setEndIconCheckable(true);
            endIconView.setChecked(!hasPasswordTransformation(r.this));
            editText.removeTextChangedListener(textWatcher);
            editText.addTextChangedListener(textWatcher);
        }
    };

    public final TextInputLayout.OnEndIconChangedListener onEndIconChangedListener = new TextInputLayout.OnEndIconChangedListener() {
        @Override
        public void onEndIconChanged(TextInputLayout layout, int previousIconMode) {
            EditText editText = layout.getEditText();

            if (editText != null && previousIconMode == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.removeTextChangedListener(textWatcher);
            }
        }
    };

    public r(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void a() {
        textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = textInputLayout.getEditText();

                if (editText == null) {
                    return;
                }

                int selection = editText.getSelectionEnd();
                editText.setTransformationMethod(hasPasswordTransformation(r.this) ? null : PasswordTransformationMethod.getInstance());

                if (selection >= 0) {
                    editText.setSelection(selection);
                }
            }
        });

        textInputLayout.addOnEditTextAttachedListener(onEditTextAttachedListener);
        textInputLayout.addOnEndIconChangedListener(onEndIconChangedListener);

        EditText editText = textInputLayout.getEditText();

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

    public static boolean hasPasswordTransformation(r toggle) {
        EditText editText = toggle.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
