package app.rating;

import android.view.View;
import android.widget.ImageView;

import com.minenex.cattidiary.R;

import databinding.RatingStarsBinding;

/**
 * Holds the listeners read by the dismiss and submit actions at click time, so either may be null
 * or be set after the dialog is built.
 */
public final class RatingStars {
    public static RatingStars instance;
    public RatingListener listener;
    public FeedbackListener lowRatingListener;

    /**
     * View must be the root of the rating stars layout, since all five stars are bound from it.
     */
    public final void setStarsEnabled(View view, boolean enabled) {
        RatingStarsBinding binding = RatingStarsBinding.bind(view);

        binding.ivStar1.setEnabled(enabled);
        binding.ivStar2.setEnabled(enabled);
        binding.ivStar3.setEnabled(enabled);
        binding.ivStar4.setEnabled(enabled);
        ((ImageView) binding.ivStar5).setEnabled(enabled);
    }

    /**
     * Only redraws the stars as empty; no stored rating is changed.
     */
    public final void resetStars(View view) {
        RatingStarsBinding binding = RatingStarsBinding.bind(view);
        binding.ivStar1.setImageResource(R.drawable.ic_un_star_up);
        binding.ivStar2.setImageResource(R.drawable.ic_un_star_up);
        binding.ivStar3.setImageResource(R.drawable.ic_un_star_up);
        binding.ivStar4.setImageResource(R.drawable.ic_un_star_up);
        ((ImageView) binding.ivStar5).setImageResource(R.drawable.ic_un_star_up);
    }
}
