/*
 * Opens a date picker on the main list screen, starting at the fragment's current calendar date,
 * with a DatePickerListener for that fragment handling the choice.
 */
package app.diary.callbacks;

import android.app.DatePickerDialog;
import android.content.Context;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.MainFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;

public final class DatePickerOpenCallback extends Lambda implements Function0 {
    public final MainFrag fragment;

    public DatePickerOpenCallback(MainFrag mainFrag) {
        super(0);
        this.fragment = mainFrag;
    }

    @Override
    public final Object invoke() {
        MainFrag mainFrag = this.fragment;
        int mode = MainFrag.DEFAULT_MODE;
        // A detached fragment has no context, so nothing is shown.
        Context context = mainFrag.getContext();
        if (context != null) {
            // MONTH is zero-based.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DialogDayTheme, new DatePickerListener(mainFrag), mainFrag.calendar.get(Calendar.YEAR), mainFrag.calendar.get(Calendar.MONTH), mainFrag.calendar.get(Calendar.DAY_OF_MONTH));
            // Caps the picker at the current moment so no future day can be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            if (!datePickerDialog.isShowing()) {
                datePickerDialog.show();
            }
        }
        // Function0 must return something; Unit stands for no result.
        return Unit.INSTANCE;
    }
}
