/*
 * Launches MainAct, advances the main looper past the splash, prints the navigation destination it
 * reached and draws the decor view into a bitmap that is saved as a PNG.
 */
package com.minenex.cattidiary;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.navigation.Navigation;

import com.minenex.cattidiary.view.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric (its host here): launches MainAct, lets the splash run its 3 s,
 * prints the current destination and writes a PNG of the screen. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainAct activity = Robolectric.buildActivity(MainAct.class).setup().get();
        // 40 steps of 100 ms give 4 s of looper time, more than the 3 s splash. The 20 ms real
        // sleep gives work on other threads wall-clock time to progress.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The id is turned into its resource entry name so the printed destination is readable.
        int destination = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
        System.out.println("Current destination: " + activity.getResources().getResourceEntryName(destination));
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which is only known after setup() has
        // run.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the test runs in.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
