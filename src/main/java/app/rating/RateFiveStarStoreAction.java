/*
 * Handles a tap on the fifth star. It stores 5 in the shared rating IntRef that the submit action
 * reads, fills all five stars, and gives the rate button a rate_gp label and a bg_radius_12
 * background, unlike the lower ratings. It plays the shared animation on ivImage and hides
 * ivImage2, the reverse of the one- to four-star handlers. The feedback label and box are left as
 * they were.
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

public final class RateFiveStarStoreAction extends Lambda implements Function0 {
    public final Animation $animation;
    public final RatingStarsBinding $binding;
    public final Context $context;
    public final Ref.IntRef $rating;
    public final View $view;

    @Override
    public Object invoke() {
        TextViewMedium btnRate = this.$binding.btnRate;
        // show only turns INVISIBLE into VISIBLE, so a GONE button would stay hidden.
        ViewUtils.show(btnRate);
        this.$rating.element = 5;
        this.$binding.btnRate.setText(this.$context.getString(R.string.rate_gp));
        // This binds the same root view again, so these star views are the ones held by $binding.
        RatingStarsBinding stars = RatingStarsBinding.bind(this.$view);
        stars.ivStar1.setImageResource(R.drawable.ic_star_up2);
        stars.ivStar2.setImageResource(R.drawable.ic_star_up2);
        stars.ivStar3.setImageResource(R.drawable.ic_star_up2);
        stars.ivStar4.setImageResource(R.drawable.ic_star_up2);
        ((ImageView) stars.ivStar5).setImageResource(R.drawable.ic_star_up2);
        this.$binding.btnRate.setBackgroundResource(R.drawable.bg_radius_12);
        ((TextViewMedium) this.$binding.tvMessage)
                .setText(this.$context.getString(R.string.welikeyoutoothanksforyourfeedback));
        LottieAnimationView ivImage = (LottieAnimationView) this.$binding.ivImage;
        // setVisible with true makes the image VISIBLE, while hide below only makes ivImage2
        // INVISIBLE, so it keeps its layout space.
        ViewUtils.setVisible(ivImage, true);
        ((LottieAnimationView) this.$binding.ivImage).startAnimation(this.$animation);
        LottieAnimationView ivImage2 = (LottieAnimationView) this.$binding.ivImage2;
        ViewUtils.hide(ivImage2);
        return Unit.INSTANCE;
    }

    public RateFiveStarStoreAction(RatingStarsBinding ratingStarsBinding, Ref.IntRef rating, Context context, View view, Animation animation) {
        super(0);
        this.$binding = ratingStarsBinding;
        this.$rating = rating;
        this.$context = context;
        this.$view = view;
        this.$animation = animation;
    }
}
