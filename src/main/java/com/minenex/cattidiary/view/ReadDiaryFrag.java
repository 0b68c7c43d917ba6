/*
 * Shows one diary entry read-only and, while the app has not been rated and AppFlags.launchCount
 * is 0, an animated five-star rating prompt. setupViews does all the work in order: it opens the
 * database, registers back handling, wires the header buttons, decodes the diary from the
 * "EXTRA_DIARY" JSON argument and picks the entry at "EXTRA_POSITION_CONTENT", then fills the text
 * views and a horizontal image list. The star callbacks, the two delayed actions and the
 * hold-to-submit button are all handed this fragment or its binding, and the submit action reads
 * rateNumber to choose between a feedback dialog and the Play Store. Two public helpers enable or
 * disable the five stars and reset them to the unfilled icon.
 */
package com.minenex.cattidiary.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.diary.ImageAdapter;
import base.BaseFragment;
import callbacks.DelayedRateAction;
import app.diary.callbacks.IgnoreIntAction;
import app.diary.callbacks.ReturnToReadDiary;
import app.diary.callbacks.ShowMoreDialog;
import app.diary.callbacks.StarRatingFiveCallback;
import app.diary.callbacks.StarRatingFourCallback;
import app.diary.callbacks.StarRatingOneCallback;
import app.diary.callbacks.StarRatingThreeCallback;
import app.diary.callbacks.StarRatingTwoCallback;
import app.diary.callbacks.ViewImageFromReadDiary;
import app.diary.view.DiaryReadBinding;
import model.Diary;
import model.DiaryEntry;
import prefs.PrefsManager;
import app.ui.AppFlags;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.ViewClickUtils;

import com.google.gson.Gson;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.database.DiaryDatabase;
import com.minenex.common.IconView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadDiaryFrag extends BaseFragment<DiaryReadBinding> {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Index into diary.entries; stays -1 until setupViews reads it from the arguments, where a
     * missing key gives 0.
     */
    public int diaryPosition = -1;
    /**
     * Created only when the entry has a non-null image list, so it stays null otherwise.
     */
    public ImageAdapter imageAdapter;
    /**
     * Stays null if the fragment has no context when setupViews runs.
     */
    public DiaryDatabase diaryDatabase;

    /**
     * The inflater singleton lets the base class build the DiaryReadBinding before setupViews
     * reads this.binding.
     */
    public ReadDiaryFrag() {
        super(ReadDiaryInflater.INSTANCE);
    }

    /**
     * Entry at diaryPosition; null when there are no arguments, or when the diary or its entry
     * list is null.
     */
    public DiaryEntry diaryEntry;

    public Diary diary;
    /**
     * Read by the hold-to-submit action: 0 means no star is chosen and makes submitting do
     * nothing, 1 to 4 open the feedback dialog, and 5 or more go to the store.
     */
    public int rateNumber;

    @Override
    public void setupViews() {
        Context context = getContext();
        if (context != null) {
            diaryDatabase = DiaryDatabase.getDatabase(context);
        }

        ComponentActivity activityFinish = getActivity();
        if (activityFinish != null && activityFinish.getOnBackPressedDispatcher() != null) {
            // Registered with this fragment as lifecycle owner and enabled from the start; it
            // navigates back from this fragment's destination only while a context is attached.
            OnBackPressedDispatcherKt.addCallback(activityFinish.getOnBackPressedDispatcher(), this, true, callback -> {
                if (getContext() != null) {
                    navigateBack(R.id.readDiaryFrag);
                }
                return Unit.INSTANCE;
            });
        }

        // Alias the rating lambda uses to reach the fragment's fields and methods.
        ReadDiaryFrag readDiaryFrag = this;

        {
            DiaryReadBinding diaryReadBinding = this.binding;
            Objects.requireNonNull(diaryReadBinding);
            DiaryReadBinding diaryReadBinding2 = diaryReadBinding;
            IconView btnWriteBack = diaryReadBinding2.btnWriteBack;
            // trailing 1 is the default-argument mask: the click interval keeps its default
            ViewClickUtils.setPressScaleClickDefault(btnWriteBack, 0L, new ReturnToReadDiary(this), 1);

            IconView btnMoreDiary = diaryReadBinding2.btnMoreDiary;
            ViewClickUtils.setPressScaleClickDefault(btnMoreDiary, 0L, new ShowMoreDialog(this), 1);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // May be null; Gson then returns null for the diary, and the entry and all text fields
            // fall back to null.
            String e2 = bundle.getString("EXTRA_DIARY");

            Bundle bundle2 = getArguments();
            // Default 0 when the key is absent; the null branch cannot be taken here because the
            // bundle was already checked, so requireNonNull passes.
            Integer valueOf = bundle2 != null ? Integer.valueOf(bundle2.getInt("EXTRA_POSITION_CONTENT", 0)) : null;
            Objects.requireNonNull(valueOf);
            this.diaryPosition = valueOf;

            Gson gson = new Gson();
            this.diary = gson.fromJson(e2, Diary.class);

            // get throws if the position is outside the list, for example position 3 in a diary
            // with 2 entries.
            this.diaryEntry = (this.diary != null && this.diary.entries != null) ? this.diary.entries.get(this.diaryPosition) : null;
        }
        {
            DiaryReadBinding diaryReadBinding = this.binding;
            Objects.requireNonNull(diaryReadBinding);

            DiaryReadBinding diaryReadBinding2 = diaryReadBinding;

            diaryReadBinding2.tvDiaryTitle.setText(this.diaryEntry != null ? this.diaryEntry.title : null);
            // String concatenation turns a null entry or createAt into the text "null" after the
            // label.
            diaryReadBinding2.tvDiaryCreateAt.setText(getString(R.string.create_at) + (this.diaryEntry != null ? this.diaryEntry.createAt : null));

            // The update line is hidden when the date is missing or empty, but its text is still
            // set below.
            if (this.diaryEntry == null || this.diaryEntry.updateAt == null || this.diaryEntry.updateAt.length() == 0) {
                diaryReadBinding2.tvDiaryUpdateAt.setVisibility(View.GONE);
            } else {
                diaryReadBinding2.tvDiaryUpdateAt.setVisibility(View.VISIBLE);
            }
            diaryReadBinding2.tvDiaryUpdateAt.setText(getString(R.string.update_at) + (this.diaryEntry != null ? this.diaryEntry.updateAt : null));
            diaryReadBinding2.tvDiaryContent.setText(this.diaryEntry != null ? this.diaryEntry.content : null);
        }
        {
            DiaryReadBinding diaryReadBinding = this.binding;
            Objects.requireNonNull(diaryReadBinding);
            DiaryReadBinding diaryReadBinding2 = diaryReadBinding;
            // Visibility is only changed when an entry exists; otherwise the list keeps the
            // layout's own visibility.
            if (this.diaryEntry != null) {
                if (this.diaryEntry.images == null || this.diaryEntry.images.isEmpty()) {
                    View rcvDiaryImage2 = diaryReadBinding2.rcvDiaryImage;
                    rcvDiaryImage2.setVisibility(View.GONE);
                } else {
                    View rcvDiaryImage = diaryReadBinding2.rcvDiaryImage;
                    rcvDiaryImage.setVisibility(View.VISIBLE);
                }
            }
            if (this.diaryEntry != null && this.diaryEntry.images != null) {
                // Image taps go to the read-screen viewer, the second action is ignored, and
                // readOnly is set on the adapter.
                this.imageAdapter = new ImageAdapter(this.diaryEntry.images, new ViewImageFromReadDiary(this), IgnoreIntAction.instance);
                this.imageAdapter.readOnly = true;
                // Orientation 0 is horizontal, not reversed.
                diaryReadBinding2.rcvDiaryImage.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                diaryReadBinding2.rcvDiaryImage.setAdapter(this.imageAdapter);
            }
        }
        {
            DiaryReadBinding diaryReadBinding = this.binding;
            Objects.requireNonNull(diaryReadBinding);
            DiaryReadBinding diaryReadBinding2 = diaryReadBinding;

            View btnSubmitFeedback = diaryReadBinding2.btnRate;
            // Passed to setPressHoldClick with 1000 ms below; it does nothing while detached or
            // while no star is chosen.
            Function0<Unit> singleAction = () -> {
                Context rateContext = getContext();
                if (rateContext != null) {
                    DiaryReadBinding userRating = diaryReadBinding2;
                    int num = readDiaryFrag.rateNumber;
                    if (!(num == 0)) {
                        // Logs the chosen rating as text, for example "4".
                        readDiaryFrag.logEvent("Read_Rate_Param", "Rate_number", String.valueOf(num));
                        // low ratings ask for feedback, top ratings go to the store
                        if (readDiaryFrag.rateNumber < 5) {
                            DialogHelper dialogHelper = DialogHelper.INSTANCE;
                            String string = readDiaryFrag.getString(R.string.message_dialog_feed_back);
                            // The dialog gets two actions built from the binding; the feedback
                            // action also gets the context.
                            dialogHelper.showAlert(rateContext, string, new FeedbackAction(userRating, rateContext), new RateAppAction(userRating));
                        } else {
                            // Marking the app as rated makes the check below hide the prompt the
                            // next time this screen is set up.
                            PrefsManager.setRated(true);
                            String packageName = readDiaryFrag.requireActivity().getPackageName();
                            AppUtils.openPlayStore(rateContext, packageName);
                            RelativeLayout rlRateApp = userRating.rlRateApp;
                            ViewClickUtils.hide(rlRateApp);
                        }
                    }
                }
                return Unit.INSTANCE;
            };
            ViewClickUtils.setPressHoldClick(btnSubmitFeedback, 1000L, singleAction);

        }

        // The prompt appears only when both conditions hold; in every other case the layout is
        // hidden in the else branch.
        if (!PrefsManager.isRated() && AppFlags.launchCount == 0) {
            DiaryReadBinding diaryReadBinding = this.binding;
            Objects.requireNonNull(diaryReadBinding);
            DiaryReadBinding diaryReadBinding2 = diaryReadBinding;
            RelativeLayout rateAppLayout = diaryReadBinding2.rlRateApp;
            rateAppLayout.setVisibility(View.VISIBLE);
            Context starContext = getContext();
            if (starContext != null) {
                // Stars are disabled first, so taps during the intro animation have no effect
                // until something enables them again.
                setRateStarsEnabled(false);
                DiaryReadBinding diaryReadBinding3 = binding;
                Objects.requireNonNull(diaryReadBinding3);
                DiaryReadBinding diaryReadBinding211 = diaryReadBinding3;
                Animation startStarAnimation1 = AnimationUtils.loadAnimation(starContext, R.anim.anim_scale1);
                Animation sstartStarAnimation2 = AnimationUtils.loadAnimation(starContext, R.anim.anim_scale2);
                Animation startStarAnimation3 = AnimationUtils.loadAnimation(starContext, R.anim.anim_scale3);
                Animation startStarAnimation4 = AnimationUtils.loadAnimation(starContext, R.anim.anim_scale4);
                Animation startStarAnimation5 = AnimationUtils.loadAnimation(starContext, R.anim.anim_scale5);
                ImageView ivStar1 = diaryReadBinding211.ivStar1;
                ivStar1.startAnimation(startStarAnimation1);
                ImageView ivStar2 = diaryReadBinding211.ivStar2;
                ivStar2.startAnimation(sstartStarAnimation2);
                ImageView ivStar3 = diaryReadBinding211.ivStar3;
                ivStar3.startAnimation(startStarAnimation3);
                ImageView ivStar4 = diaryReadBinding211.ivStar4;
                ivStar4.startAnimation(startStarAnimation4);
                ImageView ivStar5 = diaryReadBinding211.ivStar5;
                ivStar5.startAnimation(startStarAnimation5);

                // All five stars take the same icon while their scale animations start.
                diaryReadBinding211.ivStar1.setImageResource(R.drawable.ic_star_up2);
                diaryReadBinding211.ivStar2.setImageResource(R.drawable.ic_star_up2);
                diaryReadBinding211.ivStar3.setImageResource(R.drawable.ic_star_up2);
                diaryReadBinding211.ivStar4.setImageResource(R.drawable.ic_star_up2);
                diaryReadBinding211.ivStar5.setImageResource(R.drawable.ic_star_up2);

                DiaryReadBinding diaryReadBinding4 = binding;
                Objects.requireNonNull(diaryReadBinding4);
                DiaryReadBinding diaryReadBinding212 = diaryReadBinding4;
                Animation waveAnim1 = AnimationUtils.loadAnimation(starContext, R.anim.anim_alpha1);
                Animation waveAnim2 = AnimationUtils.loadAnimation(starContext, R.anim.anim_alpha2);
                Animation waveAnim3 = AnimationUtils.loadAnimation(starContext, R.anim.anim_alpha3);
                Animation waveAnim4 = AnimationUtils.loadAnimation(starContext, R.anim.anim_alpha4);
                Animation waveAnim5 = AnimationUtils.loadAnimation(starContext, R.anim.anim_alpha5);

                // Wave views are made visible before their alpha animations start.
                View ivWave1 = diaryReadBinding212.ivWave1;
                ivWave1.setVisibility(View.VISIBLE);
                View ivWave2 = diaryReadBinding212.ivWave2;
                ivWave2.setVisibility(View.VISIBLE);
                View ivWave3 = diaryReadBinding212.ivWave3;
                ivWave3.setVisibility(View.VISIBLE);
                View ivWave4 = diaryReadBinding212.ivWave4;
                ivWave4.setVisibility(View.VISIBLE);
                View ivWave5 = diaryReadBinding212.ivWave5;
                ivWave5.setVisibility(View.VISIBLE);

                diaryReadBinding212.ivWave1.startAnimation(waveAnim1);
                diaryReadBinding212.ivWave2.startAnimation(waveAnim2);
                diaryReadBinding212.ivWave3.startAnimation(waveAnim3);
                diaryReadBinding212.ivWave4.startAnimation(waveAnim4);
                diaryReadBinding212.ivWave5.startAnimation(waveAnim5);
                // two timed steps of the rating intro animation
                Handler handler = new Handler(Looper.getMainLooper());
                // Both delays are counted from this moment, so step 0 runs at 1700 ms and step 1
                // at 4200 ms, 2500 ms after step 0.
                handler.postDelayed(new DelayedRateAction(this, 0), 1700L);
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.postDelayed(new DelayedRateAction(this, 1), 4200L);
                DiaryReadBinding diaryReadBinding5 = binding;
                Objects.requireNonNull(diaryReadBinding5);
                DiaryReadBinding diaryReadBinding213 = diaryReadBinding5;
                ImageView starImage1 = diaryReadBinding213.ivStar1;
                // Each star gets its own callback with the binding, context and fragment and a 300
                // ms hold; the first star's callback takes the context before the fragment, unlike
                // the other four.
                Function0 starRatingOneCallback = new StarRatingOneCallback(diaryReadBinding213, starContext, this);
                ViewClickUtils.setPressHoldClick(starImage1, 300L, starRatingOneCallback);
                ImageView starImage2 = diaryReadBinding213.ivStar2;
                Function0 starRatingTwoCallback = new StarRatingTwoCallback(diaryReadBinding213, this, starContext);
                ViewClickUtils.setPressHoldClick(starImage2, 300L, starRatingTwoCallback);
                ImageView starImage3 = diaryReadBinding213.ivStar3;
                Function0 starRatingThreeCallback = new StarRatingThreeCallback(diaryReadBinding213, this, starContext);
                ViewClickUtils.setPressHoldClick(starImage3, 300L, starRatingThreeCallback);
                ImageView starImage4 = diaryReadBinding213.ivStar4;
                Function0 starRatingFourCallback = new StarRatingFourCallback(diaryReadBinding213, this, starContext);
                ViewClickUtils.setPressHoldClick(starImage4, 300L, starRatingFourCallback);
                ImageView starImage5 = diaryReadBinding213.ivStar5;
                Function0 starRatingFiveCallback = new StarRatingFiveCallback(diaryReadBinding213, this, starContext);
                ViewClickUtils.setPressHoldClick(starImage5, 300L, starRatingFiveCallback);
            }
        } else {
            DiaryReadBinding diaryReadBinding = this.binding;
            Objects.requireNonNull(diaryReadBinding);
            DiaryReadBinding diaryReadBinding214 = diaryReadBinding;
            RelativeLayout rateAppLayout2 = diaryReadBinding214.rlRateApp;
            rateAppLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * requireNonNull throws if the view binding is gone, before the context check; the stars
     * change only while the fragment is attached.
     */
    public final void setRateStarsEnabled(boolean enabled) {
        DiaryReadBinding diaryReadBinding = this.binding;
        Objects.requireNonNull(diaryReadBinding);
        DiaryReadBinding diaryReadBinding2 = diaryReadBinding;
        if (getContext() != null) {
            diaryReadBinding2.ivStar1.setEnabled(enabled);
            diaryReadBinding2.ivStar2.setEnabled(enabled);
            diaryReadBinding2.ivStar3.setEnabled(enabled);
            diaryReadBinding2.ivStar4.setEnabled(enabled);
            diaryReadBinding2.ivStar5.setEnabled(enabled);
        }
    }

    /**
     * Sets all five stars to the unfilled icon, with the same binding and context preconditions as
     * setRateStarsEnabled.
     */
    public final void resetRateStars() {
        DiaryReadBinding diaryReadBinding = this.binding;
        Objects.requireNonNull(diaryReadBinding);
        DiaryReadBinding diaryReadBinding2 = diaryReadBinding;
        if (getContext() != null) {
            diaryReadBinding2.ivStar1.setImageResource(R.drawable.ic_un_star_up);
            diaryReadBinding2.ivStar2.setImageResource(R.drawable.ic_un_star_up);
            diaryReadBinding2.ivStar3.setImageResource(R.drawable.ic_un_star_up);
            diaryReadBinding2.ivStar4.setImageResource(R.drawable.ic_un_star_up);
            diaryReadBinding2.ivStar5.setImageResource(R.drawable.ic_un_star_up);
        }
    }
}
