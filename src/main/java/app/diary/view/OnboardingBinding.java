/*
 * Holds typed references to an onboarding screen: a ViewPager2 for the pages plus next and regress
 * image buttons. The constructor sets these once and they never change; getRoot returns the
 * ConstraintLayout root.
 */
package app.diary.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final ImageView btnRegress;

    @NonNull
    public final ViewPager2 pager;

    /**
     * btnNext and btnRegress are both ImageView, so passing them in swapped order compiles
     * silently.
     */
    public OnboardingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutNext, @NonNull ImageView btnNext,
            @NonNull ImageView btnRegress, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnRegress = btnRegress;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
