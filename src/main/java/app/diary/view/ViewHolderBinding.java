/*
 * Wraps the single root view of view_holder; having no children to find, bind only rejects a null
 * root and wraps it.
 */
package app.diary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.minenex.cattidiary.R;

/**
 * The thin line under the write screen's top row (view_holder; DiaryWriteBinding.toolbarBinding).
 * It has no children.
 */
public final class ViewHolderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ViewHolderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout's own root; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the View root of view_holder.
     */
    @NonNull
    public static ViewHolderBinding bind(@NonNull View rootView) {
        // Without child lookups nothing else would touch rootView, so a null root is caught here
        // instead of when getRoot is used.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewHolderBinding(rootView);
    }
}
