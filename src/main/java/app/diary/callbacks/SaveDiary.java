/*
 * Checks the write form and, when it holds something to save, fills WriteFrag's title, content,
 * dateKey and dateTime and starts the save. Title and content are read trimmed from the two edit
 * fields. A blank title is taken from the content or, if there is no content, from the presence of
 * images. A form with neither shows a rate-limited hint and stops. Otherwise a loading dialog
 * opens and the coroutine that moves images to internal storage is launched.
 */
package app.diary.callbacks;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.WriteFrag;

import app.diary.view.DiaryWriteBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.ui.AppUtils;
import app.ui.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SaveDiary extends Lambda implements Function0 {
    public SaveDiary(WriteFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final WriteFrag fragment;

    @Override
    public final Object invoke() {
        WriteFrag frag = this.fragment;
        ViewBinding binding = frag.binding;


        DiaryWriteBinding diaryWriteBinding = (DiaryWriteBinding) binding;
        frag.title = StringsKt.trim(diaryWriteBinding.bodyEdit.getText().toString()).toString();
        frag.content = StringsKt.trim(diaryWriteBinding.contentEdit.getText().toString()).toString();
        boolean allGood = true;

        if (StringsKt.isBlank(frag.title)) {
            // Example: a blank title with 200 characters of content takes the first 150 characters
            // as the title. With 80 characters, the whole content becomes the title.
            if (frag.content.length() > 0 && frag.content.length() > 150) {
                String substring = frag.content.substring(0, 150);

                frag.title = substring;

            } else if (frag.content.length() > 0 && frag.content.length() <= 150) {

                frag.title = frag.content;

            } else {

                // Empty content and no selected images (null or empty) leave nothing to save.
                // allGood becomes false, and no dates, dialog or coroutine follow.
                if (frag.selectedImages == null || frag.selectedImages.isEmpty()) {

                    boolean showToast = false;
                    Context context = frag.getContext();
                    try {
                        // show the hint at most once a second
                        long current = SystemClock.elapsedRealtime();
                        // This shares AppUtils.lastActionTime with other toasts. Any of them shown
                        // less than 1000 ms earlier suppresses this hint, but allGood is still
                        // cleared.
                        if (current - AppUtils.lastActionTime >= 1000L) {
                            AppUtils.lastActionTime = SystemClock.elapsedRealtime();
                            showToast = true;
                        }
                        if (showToast) {
                            Toast.makeText(context, R.string.please_input_content, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                    allGood = false;
                } else {

                    // Images but no text: the localized diary_image string becomes the title.
                    String imageLabel = frag.getString(R.string.diary_image);
                    frag.title = imageLabel;
                }
            }
        }
        if (allGood) {
            // dateKey holds only day, month and year from frag.calendar. dateTime adds the full
            // weekday name, and both are formatted in the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            frag.dateKey = sdf.format(frag.calendar.getTime());

            SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE dd-MM-yyyy", Locale.getDefault());
            frag.dateTime = sdf1.format(frag.calendar.getTime());

            Context context = frag.getContext();
            if (context != null) {
                DialogHelper.showLoading(DialogHelper.INSTANCE, context, frag.getString(R.string.save_diary_load), null, 4);
            }

            // The context is read again here, so the image-moving coroutine starts only while the
            // fragment is attached.
            if (frag.getContext() != null) {
                MoveImagesCoroutineKt.launchMoveImageToInternal(frag);
            }
        }

        return Unit.INSTANCE;
    }
}
