/*
 * Wraps one thumbnail row: its frame root, the rounded image and the remove button. inflate
 * inflates item_image unattached, optionally adds it to parent, then calls bind. bind finds both
 * children by id and throws, naming the first one absent, before any binding exists. getRoot
 * returns the same frame that was passed to bind.
 */
package com.minenex.cattidiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minenex.cattidiary.R;

/**
 * One picture thumbnail (item_image; app.ui.diary.ImageAdapter).
 */
public final class ItemImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundedImageView imgThumb;

    /**
     * Removes the picture; hide it when the list is read-only.
     */
    @NonNull
    public final ImageView btnRemove;

    /**
     * Stores the three views unchecked; bind is where their presence is verified.
     */
    public ItemImageBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView imgThumb,
            @NonNull ImageView btnRemove) {
        this.rootView = rootView;
        this.imgThumb = imgThumb;
        this.btnRemove = btnRemove;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand only when asked; that
        // step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the FrameLayout root of item_image.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so a break leaves it on the absent view; imgThumb is
        // checked before btnRemove, so if both are absent imgThumb is named.
        int id;
        missingId: {
            id = R.id.imgThumb;
            RoundedImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgThumb == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new ItemImageBinding((FrameLayout) rootView, imgThumb, btnRemove);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
