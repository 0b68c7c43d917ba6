package com.minenex.cattidiary;

import static com.minenex.cattidiary.AppTestSupport.currentDestination;
import static com.minenex.cattidiary.AppTestSupport.launch;
import static com.minenex.cattidiary.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.minenex.cattidiary.database.DiaryDatabase;
import com.minenex.cattidiary.view.MainAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import model.Diary;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    private static List<Diary> storedDiaries() {
        return AppTestSupport.io(() -> DiaryDatabase.getDatabase(RuntimeEnvironment.getApplication()).diaryDao().getAllDiaries());
    }

    @Test
    public void firstStartSeedsTheIntroDiaryAndListsIt() {
        MainAct activity = launch().get();
        assertEquals(R.id.mainFrag, currentDestination(activity));
        String title = activity.getString(R.string.app_name);
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            activity.findViewById(R.id.rcvDiary).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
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
        first.pause().stop().destroy();
        launch();
        assertEquals(1, storedDiaries().size());
    }

    @Test
    public void storedAndEnabledPasscodeLeadsToThePasscodeScreen() {
        PrefsManager.init(RuntimeEnvironment.getApplication());
        PrefsManager.setPassword("1234");
        PrefsManager.setPasswordEnabled(true);
        MainAct activity = launch().get();
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
    }
}
