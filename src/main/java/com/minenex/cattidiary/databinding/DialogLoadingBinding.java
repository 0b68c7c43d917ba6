/*
 * Wraps the loading dialog's root layout and its two text views. inflate creates the layout and
 * passes it to bind, and bind can also be called alone on a view that is already inflated. bind
 * looks up each child by id and throws before any binding is created if one is absent, so a
 * binding from inflate or bind has both text views found.
 */
package com.minenex.cattidiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;

/**
 * Typed references to the loading dialog (dialog_loading; DialogHelper.showLoading).
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextViewMedium tvLoadingContent;

    @NonNull
    public final TextViewRegular tvSideContent;

    /**
     * Stores the views as given without checking them; only bind verifies that the views exist and
     * have the right types.
     */
    public DialogLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewMedium tvLoadingContent, @NonNull TextViewRegular tvSideContent) {
        this.rootView = rootView;
        this.tvLoadingContent = tvLoadingContent;
        this.tvSideContent = tvSideContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so the tree is the same
        // either way; when attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of dialog_loading.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it still names the
        // view that was not found; lookups run in field order, so if both text views are absent
        // the message names tvLoadingContent.
        int id;
        missingId: {
            id = R.id.tvLoadingContent;
            TextViewMedium tvLoadingContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingContent == null) {
                break missingId;
            }

            id = R.id.tvSideContent;
            TextViewRegular tvSideContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSideContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
            // children were found.
            return new DialogLoadingBinding((LinearLayout) rootView, tvLoadingContent,
                    tvSideContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
