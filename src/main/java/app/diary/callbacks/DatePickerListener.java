/*
 * Handles a date chosen in a picker dialog for one of two screens, chosen by kind. For the main
 * list it stores the date, shows the refresh button, shows a loading dialog and reloads diaries
 * for that day using a day-month-year key. For the writing screen it marks the entry as new,
 * stores the date on the fragment and shows it formatted in the date text. The owner is cast back
 * to the type kind names, so each constructor pairs its owner with the matching kind.
 */
package app.diary.callbacks;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import androidx.viewbinding.ViewBinding;

import app.diary.view.ContentBinding;
import app.diary.view.DiaryWriteBinding;
import app.ui.DialogHelper;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.MainFrag;
import com.minenex.cattidiary.view.WriteFrag;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    // 0: owner is a MainFrag, 1: owner is a WriteFrag
    public final int kind;
    public final Object owner;

    public DatePickerListener(MainFrag mainFrag) {
        this.kind = 0;
        this.owner = mainFrag;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                MainFrag mainFrag = (MainFrag) this.owner;
                int mode = MainFrag.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainFrag, "this$0");
                // The picker's month is zero-based, so monthText is the 1-based month padded to
                // two digits: index 2 gives 3 and then "03", index 10 gives "11".
                int monthNumber = month + 1;
                String monthText = monthNumber < 10 ? "0" + monthNumber : String.valueOf(monthNumber);
                // A fresh calendar keeps the current time of day; only year, month and day are
                // replaced.
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, year);
                instance.set(Calendar.MONTH, month);
                instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                ViewBinding viewBinding = mainFrag._binding;
                Intrinsics.checkNotNull(viewBinding);
                View view = ((ContentBinding) viewBinding).toolbarMain.btnRefresh;
                Intrinsics.checkNotNullExpressionValue(view, "binding.toolbarMain.btnRefresh");
                // Showing it lets the user return to today.
                view.setVisibility(View.VISIBLE);
                mainFrag.updateSelectedDate(instance);
                Context context = mainFrag.getContext();
                // A detached fragment has no context, so the date is stored and the button shown
                // but nothing is loaded.
                if (context != null) {
                    DialogHelper dialogHelper = DialogHelper.INSTANCE;
                    String s = mainFrag.getString(R.string.loading);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.loading)");
                    DialogHelper.showLoading(dialogHelper, context, s, null, 4);
                    // The key has an unpadded day: day 5 with month index 2 gives "5-03-" followed
                    // by the year. The first argument is empty here, whereas the refresh action
                    // passes the search box text and no key.
                    mainFrag.loadDiaries("", dayOfMonth + "-" + monthText + "-" + year);
                    return;
                }
                return;
            default:
                WriteFrag writeFrag = (WriteFrag) this.owner;
                Intrinsics.checkNotNullParameter(writeFrag, "this$0");
                if (month >= 10) {
                    String.valueOf(month + 1);
                }
                Calendar instance2 = Calendar.getInstance();
                instance2.set(Calendar.YEAR, year);
                instance2.set(Calendar.MONTH, month);
                instance2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                int writeMode = WriteFrag.DEFAULT_MODE;
                ViewBinding viewBinding2 = writeFrag._binding;
                Intrinsics.checkNotNull(viewBinding2);
                DiaryWriteBinding diaryWriteBinding = (DiaryWriteBinding) viewBinding2;
                writeFrag.isNewEntry = true;
                writeFrag.calendar = instance2;
                // The month name follows the device locale, so the shown wording changes with
                // language.
                diaryWriteBinding.dateText.setText(new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(writeFrag.calendar.getTime()));
                return;
        }
    }

    public DatePickerListener(WriteFrag writeFrag) {
        this.kind = 1;
        this.owner = writeFrag;
    }
}
