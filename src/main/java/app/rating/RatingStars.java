/*
 * Builds and shows the star-rating dialog and holds the listeners that its actions call back into.
 * showRateDialog inflates one view and creates a rating IntRef and an isShow BooleanRef. The click
 * handlers and the lifecycle observer share these two values, so a star tap sets what submit later
 * reads. Close or submit then stop the dialog from reopening on resume.
 */
package app.rating;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.minenex.cattidiary.R;

import com.minenex.cattidiary.databinding.RatingStarsBinding;

import app.ui.ViewClickUtils;
import kotlin.jvm.internal.Ref;

public final class RatingStars {
    public static RatingStars instance;
    /**
     * The actions read this field when they fire, not when the dialog is built, so it can be
     * assigned after showRateDialog.
     */
    public RatingListener listener;
    /**
     * Submit calls this only for ratings 1 to 4, after the dialog has been dismissed.
     */
    public FeedbackListener lowRatingListener;

    public final void setStarsEnabled(View view, boolean enabled) {
        // Each call rebinds the given view, so it needs the same star ids as the rating_stars
        // layout.
        RatingStarsBinding binding = RatingStarsBinding.bind(view);

        binding.ivStar1.setEnabled(enabled);
        binding.ivStar2.setEnabled(enabled);
        binding.ivStar3.setEnabled(enabled);
        binding.ivStar4.setEnabled(enabled);
        ((ImageView) binding.ivStar5).setEnabled(enabled);
    }

    public final void resetStars(View view) {
        RatingStarsBinding binding = RatingStarsBinding.bind(view);
        // Only the star images are reset; the rating IntRef held by the dialog's handlers keeps
        // its value.
        binding.ivStar1.setImageResource(R.drawable.ic_un_star_up);
        binding.ivStar2.setImageResource(R.drawable.ic_un_star_up);
        binding.ivStar3.setImageResource(R.drawable.ic_un_star_up);
        binding.ivStar4.setImageResource(R.drawable.ic_un_star_up);
        ((ImageView) binding.ivStar5).setImageResource(R.drawable.ic_un_star_up);
    }

    /**
     * Builds the rating dialog from its layout, wires the stars, submit and close actions, and keeps
     * it open across the owner's pause and resume until it is closed.
     */
    public final AlertDialog showRateDialog(Context context, LifecycleOwner owner) {
        View view = LayoutInflater.from(context).inflate(R.layout.rating_stars, null);
        RatingStarsBinding binding = RatingStarsBinding.bind(view);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // The rating starts at 0, which submit treats as no star chosen.
        Ref.IntRef rating = new Ref.IntRef();
        // This starts false and becomes true only when a pause finds the dialog showing.
        Ref.BooleanRef isShow = new Ref.BooleanRef();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_scale1);
        ViewClickUtils.setDebouncedClick(binding.ivStar1, 0L, new RateOneStarAction(binding, context, rating, view, animation), 1);
        ViewClickUtils.setDebouncedClick(binding.ivStar2, 0L, new RateTwoStarAction(binding, rating, context, view, animation), 1);
        ViewClickUtils.setDebouncedClick(binding.ivStar3, 0L, new RateThreeStarAction(binding, rating, context, view, animation), 1);
        ViewClickUtils.setDebouncedClick(binding.ivStar4, 0L, new RateFourStarAction(binding, rating, context, view, animation), 1);
        ViewClickUtils.setDebouncedClick(binding.ivStar5, 0L, new RateFiveStarStoreAction(binding, rating, context, view, animation), 1);
        ViewClickUtils.setDebouncedClick(binding.btnRate, 0L, new SubmitRatingAction(rating, context, this, dialog, isShow), 1);
        ViewClickUtils.setDebouncedClick(binding.btnClose, 0L, new DismissRatingAction(isShow, dialog, this), 1);
        owner.getLifecycle().addObserver(new DialogLifecycleObserver(dialog, isShow));
        dialog.show();
        return dialog;
    }
}
