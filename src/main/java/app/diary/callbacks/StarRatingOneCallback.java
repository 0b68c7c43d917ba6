/*
 * Handles a one-star choice on the diary reading screen. It passes the rate button to
 * showIfInvisible, labels it with the feedback string, records 1 as the fragment's rating, fills
 * only the first star and empties the other four. It then passes imThbest and img to show and asks
 * for feedback in the contents text.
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

public final class StarRatingOneCallback extends Lambda implements Function0 {
    public final DiaryReadBinding binding;
    public final Context context;
    public final ReadDiaryFrag fragment;

    /**
     * Takes the context before the fragment, unlike the other star callbacks, so argument order
     * differs between them.
     */
    public StarRatingOneCallback(DiaryReadBinding diaryReadBinding, Context context, ReadDiaryFrag readDiaryFrag) {
        super(0);
        this.binding = diaryReadBinding;
        this.context = context;
        this.fragment = readDiaryFrag;
    }

    @Override
    public final Object invoke() {
        TextViewSemiBold textViewSemiBold = this.binding.btnRate;
        Intrinsics.checkNotNullExpressionValue(textViewSemiBold, "btnRate");
        ViewClickUtils.showIfInvisible(textViewSemiBold);
        this.binding.btnRate.setText(this.context.getString(R.string.feed_back));
        this.fragment.rateNumber = 1;
        // Stars go through a binding made fresh from the fragment's current root view and change
        // only when that view exists; the other widgets use the binding captured at construction.
        View view = this.fragment.getView();
        if (view != null) {
            Intrinsics.checkNotNullParameter(view, "view");
            DiaryReadBinding bind = DiaryReadBinding.bind(view);
            bind.ivStar1.setImageResource(R.drawable.ic_star_up2);
            bind.ivStar2.setImageResource(R.drawable.ic_un_star_up);
            bind.ivStar3.setImageResource(R.drawable.ic_un_star_up);
            bind.ivStar4.setImageResource(R.drawable.ic_un_star_up);
            bind.ivStar5.setImageResource(R.drawable.ic_un_star_up);
        }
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
