/*
 * Robolectric tests for the read screen and for deleting entries, from the read screen's more menu
 * or from a row's delete button on the main list. Each test stores its days through dao and then
 * launches MainAct via start, so the list holds only those days. The helpers open a row, open the
 * more menu and answer the delete alert, while the tests check shown fields, the toast,
 * navigation, and what remains in the store or on disk. Before each test the app is marked as
 * rated, so the rating panel stays off the read screen.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minenex.cattidiary.view.MainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import dao.DiaryDao;
import model.Diary;
import model.DiaryEntry;
import model.ImageObj;
import prefs.PrefsManager;

/** The read screen and deleting entries, from the main list of MainAct. */
@RunWith(RobolectricTestRunner.class)
public class ReadDeleteTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Today's key in dd-MM-yyyy, used both as the day key and as the date part of every createAt
     * and updateAt here.
     */
    private final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    private MainAct activity;

    @Before
    public void keepTheRatingPanelAway() {
        // PrefsManager must be initialised before setRated can write to it.
        PrefsManager.init(app);
        PrefsManager.setRated(true);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void readingAnEntryShowsItsFieldsAndBackReturns() {
        // Lunch has an update time and two images whose paths point to no files; only the image
        // adapter's item count is checked.
        DiaryEntry lunch = entry("Lunch", "Soup by the window", "12:30 " + today, "13:05 " + today,
                new ImageObj("1", "/nowhere/a.png", null, null, false), new ImageObj("2", "/nowhere/b.png", null, null, false));
        start(day(today, lunch, entry("Walk", "Along the river", "08:10 " + today, null)));

        open("Lunch");
        assertEquals("Lunch", text(R.id.tvDiaryTitle));
        // The creation line is the create_at label followed directly by the stored createAt
        // string, with nothing between them.
        assertEquals(activity.getString(R.string.create_at) + "12:30 " + today, text(R.id.tvDiaryCreateAt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvDiaryUpdateAt).getVisibility());
        assertEquals(activity.getString(R.string.update_at) + "13:05 " + today, text(R.id.tvDiaryUpdateAt));
        assertEquals("Soup by the window", text(R.id.tvDiaryContent));
        RecyclerView images = activity.findViewById(R.id.rcvDiaryImage);
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) images.getLayoutManager()).getOrientation());
        tap(activity.findViewById(R.id.btnWriteBack));
        waitFor(() -> currentDestination(activity) == R.id.mainFrag);

        open("Walk");
        assertEquals("Along the river", text(R.id.tvDiaryContent));
        // An entry with a null update time hides that field, and an empty image list hides the
        // image strip.
        assertEquals(View.GONE, activity.findViewById(R.id.tvDiaryUpdateAt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rcvDiaryImage).getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> currentDestination(activity) == R.id.mainFrag);
    }

    @Test
    public void moreMenuCancelClosesAndUpdateOpensTheWriteScreen() {
        start(day(today, entry("Lunch", "Soup by the window", "12:30 " + today, null)));
        open("Lunch");
        Dialog more = more();
        tap(more.findViewById(R.id.btnCancelMore));
        // Cancel closes the more menu and leaves the read screen in place.
        assertFalse(more.isShowing());
        assertEquals(R.id.readDiaryFrag, currentDestination(activity));

        tap(more().findViewById(R.id.btnUpdateDiary));
        waitFor(() -> currentDestination(activity) == R.id.writeFrag);
        waitFor(() -> activity.findViewById(R.id.bodyEdit) != null);
        // Update opens the write screen with the entry's title and content already filled in.
        assertEquals("Lunch", ((EditText) activity.findViewById(R.id.bodyEdit)).getText().toString());
        assertEquals("Soup by the window", ((EditText) activity.findViewById(R.id.contentEdit)).getText().toString());
    }

    @Test
    public void deletingTheOnlyEntryOfADayRemovesTheDay() {
        // A second day two days back makes the count of stored days show that only today's day was
        // removed.
        String older = daysAgo(2);
        start(day(today, entry("Lunch", "Soup", "12:30 " + today, null)),
                day(older, entry("Old", "Rain", "09:00 " + older, null)));
        open("Lunch");
        deleteFromReadScreen(true);
        waitFor(() -> currentDestination(activity) == R.id.mainFrag);
        assertEquals(activity.getString(R.string.delete_diary_success), ShadowToast.getTextOfLatestToast());
        // Deleting a day's only entry removes the whole day, so no diary is stored for today.
        assertNull(dao(d -> d.getDiaryByDate(today)));
        assertEquals(1, dao(DiaryDao::getAllDiaries).size());
    }

    @Test
    public void deletingOneOfTwoEntriesKeepsTheOther() {
        start(day(today, entry("Lunch", "Soup", "12:30 " + today, null), entry("Walk", "River", "08:10 " + today, null)));
        open("Walk");
        deleteFromReadScreen(true);
        waitFor(() -> currentDestination(activity) == R.id.mainFrag);
        assertEquals(activity.getString(R.string.delete_diary_success), ShadowToast.getTextOfLatestToast());
        Diary stored = dao(d -> d.getDiaryByDate(today));
        // Deleting one of two entries keeps the day with the other entry.
        assertEquals(1, stored.entries.size());
        assertEquals("Lunch", stored.entries.get(0).title);
    }

    @Test
    public void cancellingTheDeleteKeepsBothEntries() {
        start(day(today, entry("Lunch", "Soup", "12:30 " + today, null), entry("Walk", "River", "08:10 " + today, null)));
        open("Walk");
        deleteFromReadScreen(false);
        // After a cancelled delete and half a second, the read screen is still open and both
        // entries are stored.
        idle(500);
        assertEquals(R.id.readDiaryFrag, currentDestination(activity));
        assertEquals(2, dao(d -> d.getDiaryByDate(today)).entries.size());
    }

    @Test
    public void deletingFromTheMainListRemovesTheRowTheDayAndTheImageFile() throws Exception {
        File picture = new File(app.getFilesDir(), "lunch.png");
        // createNewFile returns true only if the file did not exist, so the test starts with a
        // real file that deletion must remove.
        assertTrue(picture.createNewFile());
        String older = daysAgo(1);
        start(day(today, entry("Lunch", "Soup", "12:30 " + today, null, new ImageObj("1", picture.getPath(), null, null, false))),
                day(older, entry("Old", "Rain", "09:00 " + older, null)));
        deleteFromMainList("Lunch");
        assertEquals(activity.getString(R.string.delete_diary_success), ShadowToast.getTextOfLatestToast());
        assertTrue(listRow(activity, "Old") != null);
        assertNull(dao(d -> d.getDiaryByDate(today)));
        assertEquals(1, dao(DiaryDao::getAllDiaries).size());
        // Deleting from the list also deletes the entry's image file on disk.
        assertFalse(picture.exists());
    }

    @Test
    public void deletingFromTheMainListKeepsTheOtherEntriesOfTheDay() {
        start(day(today, entry("Lunch", "Soup", "12:30 " + today, null), entry("Walk", "River", "08:10 " + today, null)));
        deleteFromMainList("Walk");
        assertTrue(listRow(activity, "Lunch") != null);
        Diary stored = dao(d -> d.getDiaryByDate(today));
        assertEquals(1, stored.entries.size());
        assertEquals("Lunch", stored.entries.get(0).title);
    }

    /** Stores the days before MainAct starts, so the splash seeds no intro entry, then waits for the list. */
    private void start(Diary... days) {
        // Each day is inserted in its own dao call, whose function returns null.
        for (Diary d : days) {
            dao(dao -> {
                dao.insertDiary(d);
                return null;
            });
        }
        activity = launch().get();
    }

    /** Taps the entry's row on the main list and waits for the read screen. */
    private void open(String title) {
        waitFor(() -> listRow(activity, title) != null);
        click(listRow(activity, title));
        // Waits for both the destination and its title view, since the destination can change
        // before the view is attached.
        waitFor(() -> currentDestination(activity) == R.id.readDiaryFrag && activity.findViewById(R.id.tvDiaryTitle) != null);
    }

    /** The row's delete button, then the alert's confirm; waits for the row to leave the list. */
    private void deleteFromMainList(String title) {
        waitFor(() -> listRow(activity, title) != null);
        // The delete button is looked up inside the row, so a different row with its own button
        // cannot be pressed by mistake.
        click(listRow(activity, title).findViewById(R.id.btnDeleteDiary));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmDialog));
        waitFor(() -> listRow(activity, title) == null);
    }

    private Dialog more() {
        // Opens the more menu and expects it as the latest dialog, already showing.
        tap(activity.findViewById(R.id.btnMoreDiary));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void deleteFromReadScreen(boolean confirm) {
        tap(more().findViewById(R.id.btnDeleteDiary));
        Dialog alert = ShadowDialog.getLatestDialog();
        // The alert must show the confirm-delete text, and it closes on either button.
        assertEquals(activity.getString(R.string.confirm_delete_diary), ((TextView) alert.findViewById(R.id.tvContentDialog)).getText().toString());
        tap(alert.findViewById(confirm ? R.id.btnConfirmDialog : R.id.btnCancelDialog));
        assertFalse(alert.isShowing());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An entry as the write screen stores it: createAt "HH:mm dd-MM-yyyy", dateTime "EEEE dd-MM-yyyy". */
    private static DiaryEntry entry(String title, String content, String createAt, String updateAt, ImageObj... images) {
        // Dropping the first 6 characters removes the "HH:mm " prefix, leaving the dd-MM-yyyy day
        // key.
        String date = createAt.substring(6);
        String dateTime;
        try {
            // The day key is parsed and re-formatted with the weekday name in the default locale;
            // a malformed createAt turns the ParseException into a RuntimeException.
            dateTime = new SimpleDateFormat("EEEE dd-MM-yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(date));
        } catch (java.text.ParseException e) {
            throw new RuntimeException(e);
        }
        return new DiaryEntry(date, title, content, createAt, updateAt, new ArrayList<>(Arrays.asList(images)), dateTime);
    }

    private static Diary day(String date, DiaryEntry... entries) {
        // The entries are copied into a new ArrayList, so the stored list is not the fixed-size
        // Arrays.asList view.
        return new Diary(date, new ArrayList<>(Arrays.asList(entries)));
    }

    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        // Adding a negative day count rolls back across month and year boundaries.
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(day.getTime());
    }
}
