/*
 * Zero-argument callback that opens a themed date picker on WriteFrag, starting at the date held
 * in frag.calendar. The chosen date is handed to a DatePickerListener bound to the same fragment.
 */
package app.diary.callbacks;

import android.app.DatePickerDialog;
import android.content.Context;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.WriteFrag;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDatePicker extends Lambda implements Function0 {
    public ShowDatePicker(WriteFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final WriteFrag fragment;

    @Override
    public final Object invoke() {
        Context it = this.fragment.getContext();
        if (it != null) {
            WriteFrag frag = this.fragment;
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is
            // passed unchanged.
            DatePickerDialog datePickerDialog = new DatePickerDialog(it, R.style.DialogDayTheme,
                    new DatePickerListener(frag), frag.calendar.get(Calendar.YEAR), frag.calendar.get(Calendar.MONTH), frag.calendar.get(Calendar.DAY_OF_MONTH));
            // The latest selectable date is the current moment, so a diary cannot be given a
            // future date.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            if (datePickerDialog.isShowing()) {
                return Unit.INSTANCE;
            }
            datePickerDialog.show();

            return Unit.INSTANCE;

        }

        return Unit.INSTANCE;
    }
}
