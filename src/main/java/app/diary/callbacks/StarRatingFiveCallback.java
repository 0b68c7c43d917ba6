/*
 * Handles a five-star choice on the diary reading screen. It records 5 as the fragment's rating,
 * passes the rate button to showIfInvisible and labels it with the rate_gp string, fills all five
 * stars and shows the thank-you message. Unlike the one- to four-star callbacks, it leaves
 * imThbest and img untouched.
 */
package app.diary.callbacks;

import android.content.Context;
import android.view.View;

import app.diary.view.DiaryReadBinding;
import app.ui.ViewClickUtils;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.ReadDiaryFrag;
import com.minenex.common.text.TextViewSemiBold;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StarRatingFiveCallback extends Lambda implements Function0 {
    public final DiaryReadBinding binding;
    public final ReadDiaryFrag fragment;
    public final Context context;

    public StarRatingFiveCallback(DiaryReadBinding binding, ReadDiaryFrag fragment, Context context) {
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
        this.fragment.rateNumber = 5;
        this.binding.btnRate.setText(this.context.getString(R.string.rate_gp));
        // Stars go through a binding made fresh from the fragment's current root view and change
        // only when that view exists; the other widgets use the binding captured at construction.
        View view = this.fragment.getView();
        if (view != null) {
            Intrinsics.checkNotNullParameter(view, "view");
            DiaryReadBinding bind = DiaryReadBinding.bind(view);
            bind.ivStar1.setImageResource(R.drawable.ic_star_up2);
            bind.ivStar2.setImageResource(R.drawable.ic_star_up2);
            bind.ivStar3.setImageResource(R.drawable.ic_star_up2);
            bind.ivStar4.setImageResource(R.drawable.ic_star_up2);
            bind.ivStar5.setImageResource(R.drawable.ic_star_up2);
        }
        this.binding.tvContents.setText(this.context.getString(R.string.welikeyoutoothanksforyourfeedback));
        return Unit.INSTANCE;
    }
}
