/*
 * Drives MainAct's write screen through picking pictures and drawing. Each other activity (the
 * chooser, the permission dialog, the drawing screen) is built by hand from the intent that was
 * recorded, and its result is handed back through the shadows. The fields mainController and main
 * are set by openWriteScreen, and every helper uses them. The order is always: pause main before
 * building another activity, then returnFrom pauses the other, resumes main, and stops and
 * destroys the other. Most tests end by saving an entry and reading it back through the DAO to
 * check the stored image paths and file bytes.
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
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.karumi.dexter.DexterActivity;
import com.minenex.cattidiary.view.DrawAct;
import com.minenex.cattidiary.view.MainAct;
import com.minenex.cattidiary.view.chooseImage.ChooseImageAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ui.ItemCache;
import dao.DiaryDao;
import model.Diary;
import model.DiaryEntry;
import model.ImageObj;

/**
 * Pictures and drawings on an entry, from MainAct's write button on. The picker and the
 * permission dialog answer the way Android hands their results to the activities.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest {
    /**
     * This permission is granted up front, or left ungranted to bring up the chooser's permission
     * dialog.
     */
    private static final String READ_IMAGES = Manifest.permission.READ_MEDIA_IMAGES;

    /**
     * The application's shadow supplies permissions, directories and the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This stays null until openWriteScreen runs, so every helper must be called after it.
     */
    private ActivityController<MainAct> mainController;
    private MainAct main;

    @Before
    public void setUp() {
        // Resetting before each test as well clears state left by another test class in the same
        // sandbox.
        AppTestSupport.reset();
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void twoPicturesAreStoredShownWhenReadAndPreviewedWithPlusOne() throws Exception {
        // With the permission granted, the chooser goes straight to the picker, so pickPictures
        // finds GET_CONTENT as its next request.
        shadowOf(app).grantPermissions(READ_IMAGES);
        openWriteScreen();
        pickPictures(picture("a.png", Color.RED), picture("b.png", Color.BLUE));
        assertEquals(2, imageList().getAdapter().getItemCount());
        DiaryEntry entry = saveEntry("Two pictures");

        assertEquals(2, entry.images.size());
        for (ImageObj image : entry.images) {
            // Each stored path lies under the app's data directory, so the pictures were copied in
            // from the public folder.
            assertTrue(image.path, image.path.startsWith(app.getApplicationInfo().dataDir));
            assertTrue(new File(image.path).isFile());
        }
        View row = mainListRow("Two pictures");
        TextView more = row.findViewById(R.id.tvMoreImage);
        assertEquals(View.VISIBLE, more.getVisibility());
        // With two pictures the row previews one and counts the other, so it shows "+1".
        assertEquals("+1", more.getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgPreview).getVisibility());

        click(row);
        waitFor(() -> currentDestination(main) == R.id.readDiaryFrag);
        RecyclerView images = main.findViewById(R.id.rcvDiaryImage);
        waitFor(() -> images.getChildCount() == 2);
        // The read screen hides each picture's remove button.
        assertEquals(View.GONE, images.getChildAt(0).findViewById(R.id.btnRemove).getVisibility());
    }

    @Test
    public void drawingWithOneStrokeUndoneIsSavedAsPng() throws Exception {
        openWriteScreen();
        // The tap is only recorded by the shadow; DrawAct is built from that intent just below.
        click(main.findViewById(R.id.moreButton));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DrawAct.class.getName(), intent.getComponent().getClassName());
        // Main is paused before DrawAct is set up, the order Android uses when another activity
        // comes to the front.
        mainController.pause();
        ActivityController<DrawAct> drawController = Robolectric.buildActivity(DrawAct.class, intent).setup();
        DrawAct draw = drawController.get();
        View undo = draw.findViewById(R.id.btnUndo);
        View redo = draw.findViewById(R.id.btnRedo);
        View canvas = draw.findViewById(R.id.canvasView);
        // There is nothing to undo before the first stroke.
        assertFalse(undo.isEnabled());

        // Two horizontal strokes from x 20 to 120, one at y 20 and one at y 60.
        stroke(canvas, 20, 20, 120, 20);
        stroke(canvas, 20, 60, 120, 60);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        // Undo takes back the later stroke at y 60, which makes redo available.
        undo.performClick();
        assertTrue(redo.isEnabled());
        draw.findViewById(R.id.btnSave).performClick();
        // Save finishes DrawAct, possibly after background work, so the test polls until it is
        // finishing.
        waitFor(draw::isFinishing);
        returnFrom(drawController);
        // The drawing comes back to the write screen as one item in its image list.
        waitFor(() -> imageList().getChildCount() == 1);

        DiaryEntry entry = saveEntry("A drawing");
        assertEquals(1, entry.images.size());
        String path = entry.images.get(0).path;
        // Drawings are written under getDir("imageDir"), the app_imageDir folder in the data
        // directory, as .png files.
        assertTrue(path, path.startsWith(app.getDir("imageDir", 0).getPath()) && path.endsWith(".png"));
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(png);
        // The kept stroke is drawn, the undone one is not.
        assertEquals(Color.BLACK, png.getPixel(70, 20));
        assertNotEquals(Color.BLACK, png.getPixel(70, 60));
    }

    @Test
    public void drawingThatCannotBeWrittenStillSavesTheEntry() throws Exception {
        // a file stands where the drawings' folder goes, so the drawing can't be opened for writing
        assertTrue(new File(app.getDataDir(), "app_imageDir").createNewFile());
        // The write screen is opened only after the blocking file exists.
        openWriteScreen();
        click(main.findViewById(R.id.moreButton));
        Intent intent = shadowOf(main).getNextStartedActivity();
        mainController.pause();
        ActivityController<DrawAct> drawController = Robolectric.buildActivity(DrawAct.class, intent).setup();
        stroke(drawController.get().findViewById(R.id.canvasView), 20, 20, 120, 20);
        drawController.get().findViewById(R.id.btnSave).performClick();
        // The method reference binds to the activity once and then polls its isFinishing.
        waitFor(drawController.get()::isFinishing);
        returnFrom(drawController);
        waitFor(() -> imageList().getChildCount() == 1);

        // The entry still holds one image even though the drawing file could not be opened for
        // writing.
        assertEquals(1, saveEntry("Not written").images.size());
    }

    @Test
    public void pickedDocumentWithNoFilePathIsCopiedIn() throws Exception {
        shadowOf(app).grantPermissions(READ_IMAGES);
        openWriteScreen();
        File file = picture("doc.png", Color.YELLOW);
        // a picker document: no provider answers for its data column, only its content is read
        Uri document = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // Every open of this URI reads the local PNG, so the app can only get the picture's bytes
        // through the stream.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(document, () -> {
            try {
                return new FileInputStream(file);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The Uri overload is used, as a document URI has no File behind it.
        pickPictures(document);

        String path = saveEntry("A document").images.get(0).path;
        // Content without a file path is copied into files/file in internal storage, with the same
        // bytes as the source.
        assertTrue(path, path.startsWith(new File(app.getFilesDir(), "file").getPath()));
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void removedPictureIsNotStored() throws Exception {
        shadowOf(app).grantPermissions(READ_IMAGES);
        openWriteScreen();
        File kept = picture("kept.png", Color.GREEN);
        pickPictures(picture("removed.png", Color.RED), kept);
        // Both rows must be laid out before the first row's remove button can be clicked.
        waitFor(() -> imageList().getChildCount() == 2);
        // Child 0 is removed.png, the first URI in the clip.
        click(imageList().getChildAt(0).findViewById(R.id.btnRemove));
        waitFor(() -> imageList().getChildCount() == 1);

        DiaryEntry entry = saveEntry("One left");
        assertEquals(1, entry.images.size());
        assertArrayEquals(Files.readAllBytes(kept.toPath()), Files.readAllBytes(new File(entry.images.get(0).path).toPath()));
        // files/file holds exactly one file, the kept picture.
        assertEquals(1, new File(app.getFilesDir(), "file").list().length);
    }

    @Test
    public void tappedPictureOpensTheViewerOnItAndBackReturns() throws Exception {
        shadowOf(app).grantPermissions(READ_IMAGES);
        openWriteScreen();
        pickPictures(picture("a.png", Color.RED), picture("b.png", Color.BLUE));
        saveEntry("To view");
        click(mainListRow("To view"));
        waitFor(() -> currentDestination(main) == R.id.readDiaryFrag);
        RecyclerView images = main.findViewById(R.id.rcvDiaryImage);
        waitFor(() -> images.getChildCount() == 2);

        // Clicking the second picture, index 1, should open the viewer on that same page.
        images.getChildAt(1).performClick();
        waitFor(() -> currentDestination(main) == R.id.viewImageFrag);
        // The pager is looked up on each poll because the viewer's view may not exist yet.
        waitFor(() -> {
            ViewPager2 pager = main.findViewById(R.id.vpImage);
            return pager != null && pager.getAdapter().getItemCount() == 2 && pager.getCurrentItem() == 1;
        });

        // The back toolbar acts on touch rather than on click, so a touch tap is sent.
        tap(main.findViewById(R.id.tbViewImageBack));
        waitFor(() -> currentDestination(main) == R.id.readDiaryFrag);
    }

    @Test
    public void deniedPermissionAddsNothing() {
        openWriteScreen();
        // The permission is not granted here, so the chooser first starts DexterActivity to ask
        // for it.
        click(main.findViewById(R.id.imageButton));
        ActivityController<ChooseImageAct> chooser = startChooser();
        Intent dialog = shadowOf(chooser.get()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dialog.getComponent().getClassName());
        // Setting up DexterActivity makes it request the permission, which the shadow records.
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, dialog).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter.get()).getLastRequestedPermission();
        assertEquals(READ_IMAGES, request.requestedPermissions[0]);
        // The request is answered as denied, the way Android returns the dialog's result.
        dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});

        // On denial the chooser finishes itself.
        assertTrue(chooser.get().isFinishing());
        // The picker never opened.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(chooser.get()).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        }
        dexter.pause().stop().destroy();
        returnFrom(chooser);
        idle(500);
        // Neither the write screen's list nor ItemCache gained an item.
        assertEquals(0, imageList().getAdapter().getItemCount());
        assertTrue(ItemCache.items.isEmpty());
    }

    /**
     * Sets mainController and main, which every other helper reads.
     */
    private void openWriteScreen() {
        mainController = launch();
        main = mainController.get();
        click(main.findViewById(R.id.btnWrite));
        waitFor(() -> currentDestination(main) == R.id.writeFrag);
    }

    private RecyclerView imageList() {
        return main.findViewById(R.id.imageList);
    }

    /** Opens the chooser from the write screen's picture button; the picker answers with the files. */
    private void pickPictures(File... files) {
        Uri[] uris = new Uri[files.length];
        for (int i = 0; i < files.length; i++) {
            uris[i] = Uri.fromFile(files[i]);
        }
        pickPictures(uris);
    }

    private void pickPictures(Uri... files) {
        click(main.findViewById(R.id.imageButton));
        ActivityController<ChooseImageAct> chooser = startChooser();
        ShadowActivity.IntentForResult pick = shadowOf(chooser.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // At least one URI is needed, since files[0] is read unguarded. The first URI starts the
        // ClipData and the rest are added as items, the form a multi-select picker returns.
        ClipData clip = ClipData.newRawUri(null, files[0]);
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(files[i]));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // The result is delivered to the chooser as RESULT_OK, matched to the picker's own request
        // intent.
        shadowOf(chooser.get()).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertTrue(chooser.get().isFinishing());
        returnFrom(chooser);
        // The wait ends once the write screen shows one child per picked URI, e.g. 2 for two
        // files.
        waitFor(() -> imageList().getChildCount() == files.length);
    }

    private ActivityController<ChooseImageAct> startChooser() {
        // The activity MainAct started must be the chooser. Main is then paused before the chooser
        // is built and set up.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseImageAct.class.getName(), intent.getComponent().getClassName());
        mainController.pause();
        return Robolectric.buildActivity(ChooseImageAct.class, intent).setup();
    }

    /** The other activity has finished: MainAct comes back to the front. */
    private void returnFrom(ActivityController<? extends Activity> other) {
        // The other activity is paused, main resumes, and only then is the other stopped and
        // destroyed.
        other.pause();
        mainController.resume();
        other.stop().destroy();
    }

    /** Types the entry's text, saves it, waits for the main list, and returns the stored entry. */
    private DiaryEntry saveEntry(String title) throws Exception {
        ((EditText) main.findViewById(R.id.bodyEdit)).setText(title);
        ((EditText) main.findViewById(R.id.contentEdit)).setText("Some text");
        // This click leads back to the main screen, which the next line waits for.
        click(main.findViewById(R.id.titleButton));
        waitFor(() -> currentDestination(main) == R.id.mainFrag);
        List<DiaryEntry> found = new ArrayList<>();
        // The DAO is polled because the save completes in the background. Exactly one match is
        // required, so a duplicate title keeps the wait failing.
        waitFor(() -> {
            found.clear();
            for (Diary diary : dao(DiaryDao::getAllDiaries)) {
                for (DiaryEntry entry : diary.entries) {
                    if (title.equals(entry.title)) {
                        found.add(entry);
                    }
                }
            }
            return found.size() == 1;
        });
        // The wait guarantees found holds exactly one entry.
        return found.get(0);
    }

    /** The main list's row (item_content) of the entry with this title. */
    private View mainListRow(String title) {
        // waitFor returns nothing, so the row is looked up once more after it appears.
        waitFor(() -> listRow(main, title) != null);
        return listRow(main, title);
    }

    /** A picture in the device's public pictures folder. */
    private static File picture(String name, int color) throws Exception {
        // The public pictures folder is created if it is absent.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // A 40×30 solid-colour bitmap; PNG is lossless, so the quality value 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A finger drawn in a straight line across the view. */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        // One timestamp is used for the whole gesture. Down fires at the start, a move at the
        // midpoint 20 ms later, and up at the end after 40 ms; for (20,20)→(120,20) the move lands
        // at (70,20).
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
