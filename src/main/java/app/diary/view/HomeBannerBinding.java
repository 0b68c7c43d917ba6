/*
 * Holds typed references to a screen with a back button, a title text and a banner view, which the
 * constructor receives from a caller that has already found them. getRoot returns the
 * ConstraintLayout root.
 */
package app.diary.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.minenex.common.IconView;
import com.minenex.common.text.TextViewArt;
import com.minenex.common.text.TextViewMedium;
import com.youth.banner.Banner;

public final class HomeBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final IconView btnBack;

    @NonNull
    public final TextViewMedium tvTitle;

    /**
     * btnBack and tvTitle come before banner in the argument list, even though banner is declared
     * first among the fields. Callers must follow the argument order, not the field order.
     */
    public HomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull IconView btnBack,
            @NonNull TextViewMedium tvTitle, @NonNull Banner banner,
            @NonNull RelativeLayout headerLayout, @NonNull TextViewArt headerTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.banner = banner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
