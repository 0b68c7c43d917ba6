// Stand-in for the maker's medium-weight text field widget (com.minenex.common), which no registry serves: a small
// working replacement written from its callers (layouts, bindings, adapters), which use it as
// an EditText. It sets its font family ("sans-serif-medium"); the maker's own font files are not here.
package com.minenex.common.edit_text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextMedium extends AppCompatEditText {
    public EditTextMedium(Context context) {
        super(context);
        init();
    }

    public EditTextMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Keeps the style (bold, italic) the layout gave.
        Typeface current = getTypeface();
        setTypeface(Typeface.create("sans-serif-medium", current == null ? Typeface.NORMAL : current.getStyle()));
    }
}
