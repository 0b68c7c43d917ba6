/*
 * Robolectric tests for the main list's search box, date picker, refresh button and loading
 * dialog, all driven through MainAct. setUp stores three past days holding four entries through
 * dao, launches the activity and waits until all four titles show. Each test then types into the
 * search field or picks a day, and waits until the set of shown titles and day labels matches.
 * titles and days read only rows that are visible and fully opaque, so rows fading out of the list
 * are not counted. Day keys, entry fields and the expected day labels all use the KEY pattern.
 */
package com.minenex.cattidiary;

import static com.minenex.cattidiary.AppTestSupport.click;
import static com.minenex.cattidiary.AppTestSupport.dao;
import static com.minenex.cattidiary.AppTestSupport.idle;
import static com.minenex.cattidiary.AppTestSupport.launch;
import static com.minenex.cattidiary.AppTestSupport.listRow;
import static com.minenex.cattidiary.AppTestSupport.shownFragment;
import static com.minenex.cattidiary.AppTestSupport.tap;
import static com.minenex.cattidiary.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.minenex.cattidiary.view.MainAct;
import com.minenex.cattidiary.view.MainFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import app.ui.DialogHelper;
import model.Diary;
import model.DiaryEntry;

/** The main list's finding tools: search box, date button, refresh button, loading dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough for every row of the list
public class MainListSearchTest {
    /**
     * The pattern shared by the stored diary keys, the entries' createAt suffix and the tvDay
     * labels, so a fixture day and the label the list shows compare as equal strings.
     */
    private static final SimpleDateFormat KEY = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    /** The 5th of last month, the 20th of two months ago, 7 March of last year: all past. */
    private final Calendar early = monthsAgo(1, 5);
    /**
     * The 20th of the month two before the current one; its single entry is the only one the
     * date-picker test expects for that day.
     */
    private final Calendar middle = monthsAgo(2, 20);
    /**
     * Always March of the previous year: with MONTH 9, 12 + 9 - 2 = 19 months back lands on March
     * a year earlier, and with MONTH 0 it is 10 months back. Both day 7 and month 3 are below 10,
     * which the last step of the picker test relies on.
     */
    private final Calendar old = monthsAgo(12 + Calendar.getInstance().get(Calendar.MONTH) - Calendar.MARCH, 7);
    private MainAct activity;

    /**
     * AppTestSupport.reset runs both here and in tearDown, so a test starts from the same reset
     * state whatever ran before it.
     */
    @Before
    public void setUp() {
        AppTestSupport.reset();
        // The dao helper takes a function with a result, so a store-only block returns null.
        dao(dao -> {
            // The early day holds two entries, so the full list has three day labels but four
            // titles.
            dao.insertDiary(day(early, entry(early, "Picnic by the lake", "Bread and cheese"),
                    entry(early, "Laundry", "Shirts folded")));
            dao.insertDiary(day(middle, entry(middle, "Dentist", "Teeth cleaned")));
            dao.insertDiary(day(old, entry(old, "Cold morning", "Frost on the lake")));
            return null;
        });
        activity = launch().get();
        // Four titles means every stored entry is on screen before any test searches or picks a
        // day.
        waitFor(() -> titles().size() == 4);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void searchListsTheMatchingEntriesByDayAndClearingListsAll() {
        // A lower-case query finds a title that starts with a capital, so matching ignores case.
        search("picnic");
        waitFor(() -> titles().equals(set("Picnic by the lake")));
        assertEquals(set(KEY.format(early.getTime())), days());

        // title or content, any case
        search("LAKE");
        // "LAKE" matches the picnic entry by its title and the cold-morning entry only by its
        // content, so both fields are searched.
        waitFor(() -> titles().equals(set("Picnic by the lake", "Cold morning")));
        assertEquals(set(KEY.format(early.getTime()), KEY.format(old.getTime())), days());

        // An empty query lists everything again: four titles under three distinct day labels.
        search("");
        waitFor(() -> titles().equals(set("Picnic by the lake", "Laundry", "Dentist", "Cold morning")));
        assertEquals(3, days().size());
        // its day moved down a row without a rebind: the row still opens its own entry
        click(listRow(activity, "Cold morning"));
        waitFor(() -> activity.findViewById(R.id.tvDiaryTitle) != null);
        assertEquals("Cold morning", ((TextView) activity.findViewById(R.id.tvDiaryTitle)).getText().toString());
    }

    @Test
    public void pickingADayListsOnlyItsEntriesBehindTheLoadingDialog() {
        View refresh = activity.findViewById(R.id.btnRefresh);
        // The refresh button stays hidden until a day has been picked.
        assertEquals(View.GONE, refresh.getVisibility());

        DatePickerDialog picker = openPicker();
        // it opens on the selected day (today) and refuses the future
        Calendar now = Calendar.getInstance();
        DatePicker datePicker = picker.getDatePicker();
        assertEquals(now.get(Calendar.YEAR), datePicker.getYear());
        assertEquals(now.get(Calendar.MONTH), datePicker.getMonth());
        assertEquals(now.get(Calendar.DAY_OF_MONTH), datePicker.getDayOfMonth());
        // The picker's maximum date is no later than now, so future days cannot be chosen.
        assertTrue(datePicker.getMaxDate() <= System.currentTimeMillis());

        pick(picker, early);
        // the loading dialog was shown over the list (it may already be closed again)
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.loading),
                ((TextView) loading.findViewById(R.id.tvLoadingContent)).getText().toString());
        // Picking a day shows the refresh button.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        waitFor(() -> titles().equals(set("Picnic by the lake", "Laundry")));
        assertEquals(set(KEY.format(early.getTime())), days());
        waitFor(() -> !loading.isShowing());
        // Once the loading dialog has closed, the static DialogHelper.loadingDialog is back to
        // null.
        assertNull(DialogHelper.loadingDialog);

        // the picker now opens on the picked day
        picker = openPicker();
        assertEquals(early.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
        assertEquals(early.get(Calendar.MONTH), picker.getDatePicker().getMonth());
        pick(picker, middle);
        waitFor(() -> titles().equals(set("Dentist")));
        // Dividing both times by 86,400,000 ms compares whole days since the epoch, so the clock
        // time kept in MainFrag.calendar need not match the fixture's clock time.
        assertEquals(middle.getTime().getTime() / 86400000L, mainFrag().calendar.getTimeInMillis() / 86400000L);

        // a day without entries
        Calendar empty = monthsAgo(2, 3);
        pick(openPicker(), empty);
        // Both the shown rows and the fragment's diaries list must be empty, and the next wait
        // checks that the loading dialog is released for an empty result too.
        waitFor(() -> titles().isEmpty() && mainFrag().diaries.isEmpty());
        waitFor(() -> DialogHelper.loadingDialog == null);

        // day and month below 10
        pick(openPicker(), old);
        waitFor(() -> titles().equals(set("Cold morning")));
        assertEquals(set(KEY.format(old.getTime())), days());
    }

    @Test
    public void refreshSelectsTodayAndListsAgainKeepingTheSearch() {
        search("lake");
        waitFor(() -> titles().equals(set("Picnic by the lake", "Cold morning")));
        // Picking a day lists that day's entries even though the "lake" query does not match
        // "Dentist", so the picked day takes over from the search text.
        pick(openPicker(), middle);
        waitFor(() -> titles().equals(set("Dentist")));
        View refresh = activity.findViewById(R.id.btnRefresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());

        idle(400);
        refresh.performClick();
        // The button hides at once on the click, before the reload finishes.
        assertEquals(View.GONE, refresh.getVisibility());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading.findViewById(R.id.tvLoadingContent));
        // After refresh, the kept "lake" query filters the list again, and the fragment's calendar
        // is back on today.
        waitFor(() -> titles().equals(set("Picnic by the lake", "Cold morning")));
        waitFor(() -> !loading.isShowing());
        assertEquals("lake", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.DAY_OF_YEAR), mainFrag().calendar.get(Calendar.DAY_OF_YEAR));
        assertEquals(now.get(Calendar.YEAR), mainFrag().calendar.get(Calendar.YEAR));

        search("");
        waitFor(() -> titles().size() == 4);
        assertEquals(3, days().size());
    }

    @Test
    public void deletingAFoundEntryKeepsTheEntriesTheSearchHides() {
        search("picnic");
        waitFor(() -> titles().equals(set("Picnic by the lake")));
        // Only one row is shown, so the first delete button belongs to the picnic entry.
        click(find(R.id.btnDeleteDiary).get(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmDialog));
        waitFor(() -> titles().isEmpty());
        String key = KEY.format(early.getTime());
        // Deletion is awaited through the store, which must keep the day with just its other entry
        // rather than drop the whole day.
        waitFor(() -> {
            Diary stored = dao(dao -> dao.getDiaryByDate(key));
            return stored != null && stored.entries.size() == 1;
        });
        Diary stored = dao(dao -> dao.getDiaryByDate(key));
        assertEquals("Laundry", stored.entries.get(0).title);

        search("");
        // Clearing the query brings back the entries the search hid, but not the deleted one.
        waitFor(() -> titles().equals(set("Laundry", "Dentist", "Cold morning")));
        assertFalse(titles().contains("Picnic by the lake"));
    }

    @Test
    public void aFoundEntryOpensAndTheSearchStaysOnReturn() {
        search("laundry");
        waitFor(() -> titles().equals(set("Laundry")));
        click(listRow(activity, "Laundry"));
        waitFor(() -> activity.findViewById(R.id.tvDiaryTitle) != null);
        assertEquals("Laundry", ((TextView) activity.findViewById(R.id.tvDiaryTitle)).getText().toString());

        // Back from the read screen must restore both the query text and the filtered list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> activity.findViewById(R.id.editText) != null);
        assertEquals("laundry", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
        waitFor(() -> titles().equals(set("Laundry")));
        // Checking again after a further second shows that no later reload replaces the filtered
        // list with the full one.
        idle(1000);
        assertEquals(set("Laundry"), titles());
    }

    /**
     * Setting the text is the whole search action; callers wait for the list to change rather than
     * asserting at once.
     */
    private void search(String text) {
        ((EditText) activity.findViewById(R.id.editText)).setText(text);
    }

    /**
     * The date button's dialog is taken to be the latest one shown, cast to DatePickerDialog.
     */
    private DatePickerDialog openPicker() {
        click(activity.findViewById(R.id.btnDate));
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(DatePickerDialog picker, Calendar day) {
        // The picker's own date is changed before the positive button is clicked, so the dialog
        // reports this day.
        picker.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog's buttons report through a message
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainFrag mainFrag() {
        // Assumes the shown fragment is the main list; the cast fails on any other screen.
        return (MainFrag) shownFragment(activity);
    }

    /** The titles of the entries the list shows. */
    private Set<String> titles() {
        return texts(R.id.tvTitle);
    }

    /** The days the list shows. */
    private Set<String> days() {
        return texts(R.id.tvDay);
    }

    private Set<String> texts(int id) {
        // A TreeSet drops duplicates, so two rows showing the same text count once, and assertions
        // compare sets in sorted order.
        Set<String> texts = new TreeSet<>();
        for (View view : find(id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The shown views with this id in the main list (rows that are leaving are not counted). */
    private List<View> find(int id) {
        List<View> found = new ArrayList<>();
        // The search starts at the list's RecyclerView, so fields outside the list are never
        // counted.
        collect(activity.findViewById(R.id.rcvDiary), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // A hidden or partly transparent view is skipped together with all its children, which
        // leaves out rows in a fade animation.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() < 1f) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    private static Set<String> set(String... texts) {
        // Built as a TreeSet so equals against texts() ignores argument order.
        return new TreeSet<>(Arrays.asList(texts));
    }

    private static Calendar monthsAgo(int months, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // Going to the 1st before moving back keeps month-end clamping out of the month
        // arithmetic, and dayOfMonth is set only after the target month is reached; the clock time
        // stays the current one.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, -months);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return day;
    }

    private static DiaryEntry entry(Calendar day, String title, String content) {
        String key = KEY.format(day.getTime());
        // Each fixture entry gets the day key as its first and last arguments, a fixed "09:00 "
        // creation time, no update time and an empty image list.
        return new DiaryEntry(key, title, content, "09:00 " + key, null, new ArrayList<>(), key);
    }

    private static Diary day(Calendar day, DiaryEntry... entries) {
        // The entries are copied into a new ArrayList, so the stored diary's list is not the
        // fixed-size Arrays.asList view.
        return new Diary(KEY.format(day.getTime()), new ArrayList<>(Arrays.asList(entries)));
    }
}
