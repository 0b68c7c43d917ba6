/*
 * Wraps the policy screen's root and three of its children: an image button, a title view and the
 * text view holding the policy. inflate builds the layout unattached and passes it to bind. bind
 * resolves the three children in a fixed order inside a labelled block, so the first absent view
 * ends the search and is named in the exception. A binding is only returned once all three lookups
 * succeed.
 */
package com.minenex.cattidiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;
import com.minenex.common.text.TextViewArt;
import com.minenex.common.text.TextViewMedium;

/**
 * Typed references to the privacy policy screen (fragment_policy; PolicyFrag).
 */
public final class FragmentPolicyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnPolicyBack;

    @NonNull
    public final TextViewArt tbTitlePolicy;

    /**
     * The policy text.
     */
    @NonNull
    public final TextViewMedium tvDiaryContent;

    /**
     * Assigns the four views unchecked; callers outside bind must supply the matching children of
     * the same layout.
     */
    public FragmentPolicyBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton btnPolicyBack, @NonNull TextViewArt tbTitlePolicy,
            @NonNull TextViewMedium tvDiaryContent) {
        this.rootView = rootView;
        this.btnPolicyBack = btnPolicyBack;
        this.tbTitlePolicy = tbTitlePolicy;
        this.tvDiaryContent = tvDiaryContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the view is added to parent afterwards, which needs a non-null
        // parent; with false the parent only supplies layout parameters during inflation.
        View root = inflater.inflate(R.layout.fragment_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the RelativeLayout root of fragment_policy.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static FragmentPolicyBinding bind(@NonNull View rootView) {
        // Each step writes the next id before searching, so a break leaves id pointing at the
        // missing view. For example, if tbTitlePolicy and tvDiaryContent are both absent, the loop
        // stops at tbTitlePolicy and that name is reported.
        int id;
        missingId: {
            id = R.id.btnPolicyBack;
            ImageButton btnPolicyBack = ViewBindings.findChildViewById(rootView, id);
            if (btnPolicyBack == null) {
                break missingId;
            }

            id = R.id.tbTitlePolicy;
            TextViewArt tbTitlePolicy = ViewBindings.findChildViewById(rootView, id);
            if (tbTitlePolicy == null) {
                break missingId;
            }

            id = R.id.tvDiaryContent;
            TextViewMedium tvDiaryContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaryContent == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all three lookups pass; a root of
            // another type throws ClassCastException here.
            return new FragmentPolicyBinding((RelativeLayout) rootView, btnPolicyBack,
                    tbTitlePolicy, tvDiaryContent);
        }
        // getResourceName turns the failing id into its full package:type/name form, which the
        // NullPointerException message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
