/*
 * Handles a tap on the fourth star. It stores 4 in the shared rating IntRef, fills stars one to
 * four, empties the fifth, and shows the feedback label and box. The message is the same thanks
 * text the five-star handler uses. The button keeps the rate_app label and custom_button_rate
 * background of the lower ratings. The animation plays on ivImage2 while ivImage is hidden.
 */
package app.rating;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.minenex.cattidiary.R;
import com.minenex.common.text.TextViewMedium;

import com.minenex.cattidiary.databinding.RatingStarsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RateFourStarAction extends Lambda implements Function0 {
    public final Animation $animation;
    public final RatingStarsBinding $binding;
    public final Context $context;
    public final Ref.IntRef $rating;
    public final View $view;

    @Override
    public Object invoke() {
        TextViewMedium btnRate = this.$binding.btnRate;
        ViewUtils.show(btnRate);
        // The submit action reads this value, and 4 falls in its low-rating branch, so onFeedback
        // runs as well.
        this.$rating.element = 4;
        this.$binding.btnRate.setText(this.$context.getString(R.string.rate_app));
        // This replaces the bg_radius_12 background that a five-star tap may have set.
        this.$binding.btnRate.setBackgroundResource(R.drawable.custom_button_rate);
        RatingStarsBinding stars = RatingStarsBinding.bind(this.$view);
        stars.ivStar1.setImageResource(R.drawable.ic_star_up2);
        stars.ivStar2.setImageResource(R.drawable.ic_star_up2);
        stars.ivStar3.setImageResource(R.drawable.ic_star_up2);
        stars.ivStar4.setImageResource(R.drawable.ic_star_up2);
        ((ImageView) stars.ivStar5).setImageResource(R.drawable.ic_un_star_up);
        // These views are set straight to VISIBLE rather than through show, so even a GONE label
        // or box appears.
        this.$binding.tvFeedbackLabel.setVisibility(View.VISIBLE);
        this.$binding.feedbackBox.setVisibility(View.VISIBLE);
        ((TextViewMedium) this.$binding.tvMessage)
                .setText(this.$context.getString(R.string.welikeyoutoothanksforyourfeedback));
        LottieAnimationView ivImage2 = (LottieAnimationView) this.$binding.ivImage2;
        ViewUtils.setVisible(ivImage2, true);
        ((LottieAnimationView) this.$binding.ivImage2).startAnimation(this.$animation);
        LottieAnimationView ivImage = (LottieAnimationView) this.$binding.ivImage;
        ViewUtils.hide(ivImage);
        return Unit.INSTANCE;
    }

    public RateFourStarAction(RatingStarsBinding ratingStarsBinding, Ref.IntRef rating, Context context, View view, Animation animation) {
        super(0);
        this.$binding = ratingStarsBinding;
        this.$rating = rating;
        this.$context = context;
        this.$view = view;
        this.$animation = animation;
    }
}
