// Stand-in for the maker's pass code widget (com.minenex.common), which no registry serves: a small
// working replacement written from its callers (PassCodeFrag, PassCodeAct, app/diary/callbacks). It
// collects digits up to a 4-digit code, shows one dot per place (solid for each digit entered, faint
// for the rest, red in the error state) and hands the full code to its listener.
package com.minenex.common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class PassCodeView extends LinearLayout {
    public interface OnCompleteListener {
        void onComplete(String code);
    }

    private static final int CODE_LENGTH = 4;
    private static final int COLOR_DOT = 0xFF333333;
    private static final int COLOR_ERROR = 0xFFE53935;

    private final StringBuilder code = new StringBuilder();
    private boolean error;
    private OnCompleteListener onDoneListener;

    public PassCodeView(Context context) {
        super(context);
        init();
    }

    public PassCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PassCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(14 * density);
        int margin = Math.round(8 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
        }
        updateDots();
    }

    public void setOnDoneListener(OnCompleteListener listener) {
        this.onDoneListener = listener;
    }

    /** Adds a digit while the code is not full; the fourth one hands the code to the listener. */
    public void addDigit(int digit) {
        if (code.length() >= CODE_LENGTH) {
            return;
        }
        // A new entry ends the error state.
        error = false;
        code.append(digit);
        updateDots();
        if (code.length() == CODE_LENGTH && onDoneListener != null) {
            onDoneListener.onComplete(code.toString());
        }
    }

    /** Drops every digit entered. */
    public void clearCode() {
        code.setLength(0);
        updateDots();
    }

    public void clear() {
        clearCode();
    }

    /** Leaves the error state. */
    public void resetState() {
        error = false;
        updateDots();
    }

    /** Drops the digits and leaves the error state. */
    public void reset() {
        clearCode();
        resetState();
    }

    /** Shows the dots in the error colour until the next digit or reset. */
    public void showError() {
        error = true;
        updateDots();
    }

    private void updateDots() {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            ((GradientDrawable) dot.getBackground()).setColor(error ? COLOR_ERROR : COLOR_DOT);
            dot.setAlpha(error || i < code.length() ? 1f : 0.25f);
        }
    }
}
