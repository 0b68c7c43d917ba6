/*
 * Drives MainAct's write screen under Robolectric: new entries, edits and leaving with or without
 * saving. Results are checked through the DiaryDao and the main list. Each test resets the app,
 * launches it and waits for the splash's one intro entry. The helpers open the write screen, fill
 * fields with setText, pick a date in the date dialog and press the save button. In the store, one
 * Diary holds all entries for one date key, newest entry first.
 */
package com.minenex.cattidiary;

import static com.minenex.cattidiary.AppTestSupport.click;
import static com.minenex.cattidiary.AppTestSupport.currentDestination;
import static com.minenex.cattidiary.AppTestSupport.dao;
import static com.minenex.cattidiary.AppTestSupport.idle;
import static com.minenex.cattidiary.AppTestSupport.launch;
import static com.minenex.cattidiary.AppTestSupport.listRow;
import static com.minenex.cattidiary.AppTestSupport.tap;
import static com.minenex.cattidiary.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.minenex.cattidiary.view.MainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dao.DiaryDao;
import model.Diary;

/** The write screen: new entries, edits and leaving, from the main list of MainAct. */
@RunWith(RobolectricTestRunner.class)
public class WriteDiaryTest {
    /**
     * Same day-month-year form that getDiaryByDate looks diaries up by, with a two-digit day and
     * month.
     */
    private static final SimpleDateFormat KEY = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Computed when each test instance is created, just before setUp, and used as the intro
     * entry's key.
     */
    private final String today = KEY.format(new Date());
    private MainAct activity;

    @Before
    public void setUp() {
        // Reset before launching as well, so the intro-entry count below starts from an empty
        // store.
        AppTestSupport.reset();
        activity = launch().get();
        // the splash's intro entry, dated today
        waitFor(() -> dao(DiaryDao::getAllDiaries).size() == 1);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void newEntryIsStoredAndListed() {
        openNewEntry();
        // Tapping the surrounding layout must move focus to the content field.
        activity.findViewById(R.id.contentLayout).performClick();
        assertTrue(activity.findViewById(R.id.contentEdit).isFocused());
        type(R.id.contentEdit, "  A walk by the river  ");
        save();
        waitFor(() -> currentDestination(activity) == R.id.mainFrag);
        assertEquals(activity.getString(R.string.create_diary_successful), ShadowToast.getTextOfLatestToast());
        Diary day = dao(dao -> dao.getDiaryByDate(today));
        // Two entries: the intro and the new one, with the new one first.
        assertEquals(2, day.entries.size());
        // The surrounding spaces are trimmed on save.
        assertEquals("A walk by the river", day.entries.get(0).content);
        // The title field was left empty, so the title is taken from the content.
        assertEquals("A walk by the river", day.entries.get(0).title);
        waitFor(() -> listRow(activity, "A walk by the river") != null);
    }

    @Test
    public void emptySaveIsRefused() {
        openNewEntry();
        // A title of spaces only, with empty content, counts as no input.
        type(R.id.bodyEdit, "   ");
        save();
        // Gives a refused save time to run, so a wrong navigation away would show up.
        idle(500);
        assertEquals(activity.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.writeFrag, currentDestination(activity));
        List<Diary> all = dao(DiaryDao::getAllDiaries);
        assertEquals(1, all.size());
        assertEquals(1, all.get(0).entries.size());
    }

    @Test
    public void twoEntriesOnOneDayMakeOneDiary() {
        // Ten days back keeps this day apart from the intro entry's day.
        Calendar day = daysAgo(10);
        for (String title : new String[]{"First", "Second"}) {
            openNewEntry();
            pickDate(day);
            // The date field shows the picked day in its long form, with the full month name.
            assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(day.getTime()),
                    ((TextView) activity.findViewById(R.id.dateText)).getText().toString());
            type(R.id.bodyEdit, title);
            type(R.id.contentEdit, "Text of " + title);
            save();
            waitFor(() -> currentDestination(activity) == R.id.mainFrag);
        }
        // Two diaries: the intro day and the picked day, which holds both new entries.
        assertEquals(2, dao(DiaryDao::getAllDiaries).size());
        Diary stored = dao(dao -> dao.getDiaryByDate(KEY.format(day.getTime())));
        assertEquals(2, stored.entries.size());
        // Newest first: Second was saved last and comes first.
        assertEquals("Second", stored.entries.get(0).title);
        assertEquals("First", stored.entries.get(1).title);
    }

    @Test
    public void editChangesTheStoredText() {
        openEditOfIntro();
        // The intro entry's title is the app name, which the edit screen loads into the title
        // field.
        assertEquals(activity.getString(R.string.app_name),
                ((EditText) activity.findViewById(R.id.bodyEdit)).getText().toString());
        type(R.id.contentEdit, "Changed text");
        save();
        waitFor(() -> currentDestination(activity) == R.id.mainFrag);
        assertEquals(activity.getString(R.string.update_diary_successful), ShadowToast.getTextOfLatestToast());
        Diary day = dao(dao -> dao.getDiaryByDate(today));
        assertEquals(1, day.entries.size());
        assertEquals("Changed text", day.entries.get(0).content);
        // Editing sets updateAt on the entry.
        assertNotNull(day.entries.get(0).updateAt);
    }

    @Test
    public void editToAnotherDateMovesTheEntryAndRemovesTheEmptyDay() {
        Calendar day = daysAgo(3);
        openEditOfIntro();
        pickDate(day);
        save();
        waitFor(() -> currentDestination(activity) == R.id.mainFrag);
        // Today's only entry moved away, so today's diary is removed rather than left with no
        // entries.
        assertNull(dao(dao -> dao.getDiaryByDate(today)));
        Diary moved = dao(dao -> dao.getDiaryByDate(KEY.format(day.getTime())));
        assertEquals(1, moved.entries.size());
        assertEquals(activity.getString(R.string.app_name), moved.entries.get(0).title);
        // The entry moved rather than being copied, so the count stays at one.
        assertEquals(1, dao(DiaryDao::getAllDiaries).size());
    }

    @Test
    public void backThenConfirmStoresNothing() {
        openNewEntry();
        type(R.id.contentEdit, "Not kept");
        // System back opens a confirm dialog instead of leaving at once.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(300);
        // Confirm leaves without saving, so the typed text is not kept.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmDialog));
        waitFor(() -> currentDestination(activity) == R.id.mainFrag);
        List<Diary> all = dao(DiaryDao::getAllDiaries);
        assertEquals(1, all.size());
        assertEquals(1, all.get(0).entries.size());
    }

    @Test
    public void backButtonThenCancelStays() {
        openNewEntry();
        // The screen's own back button opens the same dialog.
        click(activity.findViewById(R.id.backButton));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.btnCancelDialog));
        idle(300);
        assertEquals(R.id.writeFrag, currentDestination(activity));
    }

    private void openNewEntry() {
        openWriteScreenWith(R.id.btnWrite);
    }

    /** The main list's edit button on the intro entry. */
    private void openEditOfIntro() {
        openWriteScreenWith(R.id.btnEditDiary);
    }

    private void openWriteScreenWith(int button) {
        // The main list fills in after launch, so the button may not exist yet.
        waitFor(() -> activity.findViewById(button) != null);
        click(activity.findViewById(button));
        // bodyEdit appearing shows the write screen has been built.
        waitFor(() -> activity.findViewById(R.id.bodyEdit) != null);
    }

    /**
     * setText changes the field directly, with no key events.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void save() {
        click(activity.findViewById(R.id.titleButton));
    }

    /**
     * The dialog's listener fires only on the positive button, so updateDate alone would not
     * change the entry's date.
     */
    private void pickDate(Calendar day) {
        click(activity.findViewById(R.id.dateText));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar and DatePickerDialog both count months from zero, so the month passes
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /**
     * add rolls over month and year bounds; three days before the 1st lands in the previous month.
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }
}
