/*
 * Launches MainAct under Robolectric and checks its first-start behaviour. A fresh start stores
 * one diary holding one intro entry, titled with the app name, and lists it. A second start stores
 * nothing more. A stored, enabled passcode routes navigation to the passcode screen. Each test
 * ends with AppTestSupport.reset so the next one sees a new process state.
 */
package com.minenex.cattidiary;

import static com.minenex.cattidiary.AppTestSupport.currentDestination;
import static com.minenex.cattidiary.AppTestSupport.dao;
import static com.minenex.cattidiary.AppTestSupport.launch;
import static com.minenex.cattidiary.AppTestSupport.listRow;
import static com.minenex.cattidiary.AppTestSupport.lockWith;
import static com.minenex.cattidiary.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.minenex.cattidiary.view.MainAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import dao.DiaryDao;
import model.Diary;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @After
    public void tearDown() {
        // Closes and clears the database singleton and process-wide flags; without this the next
        // test would not see a first start.
        AppTestSupport.reset();
    }

    private static List<Diary> storedDiaries() {
        // The helper runs the query on its own thread and blocks for the result.
        return dao(DiaryDao::getAllDiaries);
    }

    @Test
    public void firstStartSeedsTheIntroDiaryAndListsIt() {
        // launch already waits until navigation has left the splash destination.
        MainAct activity = launch().get();
        assertEquals(R.id.mainFrag, currentDestination(activity));
        String title = activity.getString(R.string.app_name);
        // Seeding and listing happen in the background, so the test polls the looper until the row
        // is shown.
        waitFor(() -> listRow(activity, title) != null);
        List<Diary> diaries = storedDiaries();
        assertEquals(1, diaries.size());
        assertEquals(1, diaries.get(0).entries.size());
        assertEquals(title, diaries.get(0).entries.get(0).title);
        assertEquals(activity.getString(R.string.content_introduce), diaries.get(0).entries.get(0).content);
    }

    @Test
    public void secondStartSeedsNothingMore() {
        ActivityController<MainAct> first = launch();
        waitFor(() -> storedDiaries().size() == 1);
        // The first activity is fully destroyed before the second launch, which then sees the same
        // stored database.
        first.pause().stop().destroy();
        launch();
        assertEquals(1, storedDiaries().size());
    }

    @Test
    public void storedAndEnabledPasscodeLeadsToThePasscodeScreen() {
        // The passcode goes into the preferences before launch, so the app finds it on its first
        // navigation decision.
        PrefsManager.init(RuntimeEnvironment.getApplication());
        lockWith("1234");
        MainAct activity = launch().get();
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
    }
}
