package com.minenex.cattidiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;

/**
 * Typed references to the full-screen picture viewer (fragment_view_image; ViewImageFrag). The
 * fields carry the names ViewImageFrag uses: pager is the view with id vpImage and previousButton
 * the one with id imgGoneView.
 */
public final class FragmentViewImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view with id imgGoneView.
     */
    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView tbViewImageBack;

    /**
     * The view with id vpImage.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * layoutViewImage is the root again (ViewImageInflater passes the root for both).
     */
    public FragmentViewImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutViewImage, @NonNull ImageView imgGoneView,
            @NonNull ImageView tbViewImageBack, @NonNull ViewPager2 vpImage) {
        this.rootView = rootView;
        this.previousButton = imgGoneView;
        this.tbViewImageBack = tbViewImageBack;
        this.pager = vpImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout root of fragment_view_image.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static FragmentViewImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgGoneView;
            ImageView imgGoneView = ViewBindings.findChildViewById(rootView, id);
            if (imgGoneView == null) {
                break missingId;
            }

            id = R.id.tbViewImageBack;
            ImageView tbViewImageBack = ViewBindings.findChildViewById(rootView, id);
            if (tbViewImageBack == null) {
                break missingId;
            }

            id = R.id.vpImage;
            ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
            if (vpImage == null) {
                break missingId;
            }

            ConstraintLayout root = (ConstraintLayout) rootView;
            return new FragmentViewImageBinding(root, root, imgGoneView, tbViewImageBack, vpImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
