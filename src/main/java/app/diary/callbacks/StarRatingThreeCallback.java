/*
 * Handles a three-star choice on the diary reading screen. It records 3 as the fragment's rating,
 * passes the rate button to showIfInvisible and labels it with the feedback string, fills stars
 * one to three and empties four and five. It then passes imThbest and img to show and asks for
 * feedback in the contents text.
 */
package app.diary.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.diary.view.DiaryReadBinding;
import app.ui.ViewClickUtils;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.ReadDiaryFrag;
import com.minenex.common.text.TextViewSemiBold;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StarRatingThreeCallback extends Lambda implements Function0 {
    public final DiaryReadBinding binding;
    public final ReadDiaryFrag fragment;
    public final Context context;

    public StarRatingThreeCallback(DiaryReadBinding binding, ReadDiaryFrag fragment, Context context) {
        super(0);
        this.binding = binding;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        TextViewSemiBold textViewSemiBold = this.binding.btnRate;
        Intrinsics.checkNotNullExpressionValue(textViewSemiBold, "btnRate");
        ViewClickUtils.showIfInvisible(textViewSemiBold);
        this.fragment.rateNumber = 3;
        this.binding.btnRate.setText(this.context.getString(R.string.feed_back));
        // Stars go through a binding made fresh from the fragment's current root view and change
        // only when that view exists; the other widgets use the binding captured at construction.
        View view = this.fragment.getView();
        if (view != null) {
            Intrinsics.checkNotNullParameter(view, "view");
            DiaryReadBinding bind = DiaryReadBinding.bind(view);
            bind.ivStar1.setImageResource(R.drawable.ic_star_up2);
            bind.ivStar2.setImageResource(R.drawable.ic_star_up2);
            bind.ivStar3.setImageResource(R.drawable.ic_star_up2);
            bind.ivStar4.setImageResource(R.drawable.ic_un_star_up);
            bind.ivStar5.setImageResource(R.drawable.ic_un_star_up);
        }
        // Ratings one to four all pass these two views to show; the five-star callback leaves them
        // as they are.
        TextViewSemiBold textViewSemiBold2 = this.binding.imThbest;
        Intrinsics.checkNotNullExpressionValue(textViewSemiBold2, "imThbest");
        ViewClickUtils.show(textViewSemiBold2);
        ImageView imageView = this.binding.img;
        Intrinsics.checkNotNullExpressionValue(imageView, "img");
        ViewClickUtils.show(imageView);
        // Ratings one to three share this request message; four and five show the thank-you text.
        this.binding.tvContents.setText(this.context.getString(R.string.pleaseleaveussomefeedback));
        return Unit.INSTANCE;
    }
}
