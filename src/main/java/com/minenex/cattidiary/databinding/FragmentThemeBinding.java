/*
 * Wraps the theme screen's root with its icon button and title. inflate creates the layout without
 * attaching it and hands the view to bind. bind checks that both children exist in order and
 * builds the binding only when both are present.
 */
package com.minenex.cattidiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;
import com.minenex.common.IconView;
import com.minenex.common.text.TextViewArt;

/**
 * Typed references to the theme screen (fragment_theme; ThemeFrag).
 */
public final class FragmentThemeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final IconView btnThemeBack;

    @NonNull
    public final TextViewArt tvThemeTitle;

    /**
     * Takes the views as given; only bind checks that they come from fragment_theme.
     */
    public FragmentThemeBinding(@NonNull RelativeLayout rootView, @NonNull IconView btnThemeBack,
            @NonNull TextViewArt tvThemeTitle) {
        this.rootView = rootView;
        this.btnThemeBack = btnThemeBack;
        this.tvThemeTitle = tvThemeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true the view is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the RelativeLayout root of fragment_theme.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static FragmentThemeBinding bind(@NonNull View rootView) {
        // Before each search, id is set to the id being sought, so the message after a break names
        // the missing view. btnThemeBack is checked first: if both views are absent, btnThemeBack
        // is reported.
        int id;
        missingId: {
            id = R.id.btnThemeBack;
            IconView btnThemeBack = ViewBindings.findChildViewById(rootView, id);
            if (btnThemeBack == null) {
                break missingId;
            }

            id = R.id.tvThemeTitle;
            TextViewArt tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeTitle == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs last and throws ClassCastException if the root has
            // another type.
            return new FragmentThemeBinding((RelativeLayout) rootView, btnThemeBack, tvThemeTitle);
        }
        // Converts the remembered id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
