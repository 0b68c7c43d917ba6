/*
 * Returns the main list to today. It hides the refresh button, resets the fragment's selected date
 * to now, and, while the fragment has a context, shows a loading dialog and reloads diaries using
 * the current search box text. It passes null where DatePickerListener passes a day-month-year
 * key.
 */
package app.diary.callbacks;

import android.content.Context;
import android.view.View;

import app.diary.view.ContentBinding;
import app.diary.view.ToolbarMainBinding;
import app.ui.DialogHelper;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.MainFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;

public final class MainFragRefreshCallback extends Lambda implements Function0 {
    public final ToolbarMainBinding binding;
    public final MainFrag fragment;
    public final ContentBinding mainBinding;

    public MainFragRefreshCallback(ToolbarMainBinding dialogPasscodeBinding, MainFrag mainFrag, ContentBinding contentBinding) {
        super(0);
        this.binding = dialogPasscodeBinding;
        this.fragment = mainFrag;
        this.mainBinding = contentBinding;
    }

    @Override
    public final Object invoke() {
        // The button is only needed away from today.
        this.binding.btnRefresh.setVisibility(View.GONE);
        MainFrag mainFrag = this.fragment;
        // Calendar.getInstance() gives the current date and time, so selecting it undoes any date
        // picked earlier.
        Calendar instance = Calendar.getInstance();
        int mode = MainFrag.DEFAULT_MODE;
        mainFrag.updateSelectedDate(instance);
        Context context = this.fragment.getContext();
        // Without a context the date is still reset, but no dialog appears and no reload happens.
        if (context != null) {
            MainFrag mainFrag2 = this.fragment;
            ContentBinding contentBinding = this.mainBinding;
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            String s = mainFrag2.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.loading)");
            DialogHelper.showLoading(dialogHelper, context, s, null, 4);
            mainFrag2.loadDiaries(contentBinding.editText.getText().toString(), null);
        }
        return Unit.INSTANCE;
    }
}
