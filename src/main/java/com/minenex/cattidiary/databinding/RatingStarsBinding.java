/*
 * Wraps the rating dialog: a close button, two Lottie animation views, a message, five star
 * images, a feedback label and input, and the submit view. inflate inflates rating_stars
 * unattached and passes the root to bind. bind looks up all twelve children in declaration order
 * and throws on the first one absent, so a returned binding has every view found. The stars are
 * separate fields, not an array, so code that treats them as a row must name each of the five in
 * turn.
 */
package com.minenex.cattidiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.minenex.cattidiary.R;
import com.minenex.common.edit_text.EditTextRegular;
import com.minenex.common.text.TextViewMedium;

/**
 * Typed references to the rating dialog (rating_stars; app.rating).
 */
public final class RatingStarsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * Shown for five stars.
     */
    @NonNull
    public final LottieAnimationView ivImage;

    /**
     * Shown for one to four stars.
     */
    @NonNull
    public final LottieAnimationView ivImage2;

    @NonNull
    public final TextViewMedium tvMessage;

    /**
     * ivStar1 to ivStar5 are five independent image views; nothing in the binding links them or
     * records which one is picked.
     */
    @NonNull
    public final ImageView ivStar1;

    @NonNull
    public final ImageView ivStar2;

    @NonNull
    public final ImageView ivStar3;

    @NonNull
    public final ImageView ivStar4;

    @NonNull
    public final ImageView ivStar5;

    /**
     * tvFeedbackLabel and feedbackBox are bound like every other child; nothing here controls when
     * they are visible.
     */
    @NonNull
    public final TextViewMedium tvFeedbackLabel;

    @NonNull
    public final EditTextRegular feedbackBox;

    /**
     * Submits the rating; invisible until a star is picked.
     */
    @NonNull
    public final TextViewMedium btnRate;

    /**
     * Thirteen arguments are passed by position, the root followed by the twelve children in
     * bind's lookup order; swapping two of the same type, such as two stars, compiles but binds
     * the wrong view.
     */
    public RatingStarsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
            @NonNull LottieAnimationView ivImage, @NonNull LottieAnimationView ivImage2,
            @NonNull TextViewMedium tvMessage, @NonNull ImageView ivStar1,
            @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
            @NonNull ImageView ivStar5, @NonNull TextViewMedium tvFeedbackLabel,
            @NonNull EditTextRegular feedbackBox, @NonNull TextViewMedium btnRate) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivImage = ivImage;
        this.ivImage2 = ivImage2;
        this.tvMessage = tvMessage;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.tvFeedbackLabel = tvFeedbackLabel;
        this.feedbackBox = feedbackBox;
        this.btnRate = btnRate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingStarsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated view is added to parent after inflation, so
        // parent cannot be null in that case.
        View root = inflater.inflate(R.layout.rating_stars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of rating_stars.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static RatingStarsBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so on a break it holds the first view not found.
        // For example, if ivStar3 and btnRate are both absent, the search stops at ivStar3 and
        // that name is reported; btnRate is never checked.
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.ivImage;
            LottieAnimationView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivImage2;
            LottieAnimationView ivImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextViewMedium tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The five stars are checked from one to five, so a layout missing several stars
            // reports only the lowest numbered one.
            id = R.id.ivStar1;
            ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar1 == null) {
                break missingId;
            }

            id = R.id.ivStar2;
            ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar2 == null) {
                break missingId;
            }

            id = R.id.ivStar3;
            ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar3 == null) {
                break missingId;
            }

            id = R.id.ivStar4;
            ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar4 == null) {
                break missingId;
            }

            id = R.id.ivStar5;
            ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar5 == null) {
                break missingId;
            }

            id = R.id.tvFeedbackLabel;
            TextViewMedium tvFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackLabel == null) {
                break missingId;
            }

            id = R.id.feedbackBox;
            EditTextRegular feedbackBox = ViewBindings.findChildViewById(rootView, id);
            if (feedbackBox == null) {
                break missingId;
            }

            id = R.id.btnRate;
            TextViewMedium btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all twelve lookups pass; a different
            // root type throws ClassCastException here.
            return new RatingStarsBinding((LinearLayout) rootView, btnClose, ivImage, ivImage2,
                    tvMessage, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, tvFeedbackLabel,
                    feedbackBox, btnRate);
        }
        // The id left by the last failed step is turned into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
