/*
 * Holds the back button and title of the settings screen's top row. inflate builds the layout
 * unattached and passes its root to bind, which looks up btnBack and then tvTitle and either
 * returns the binding or throws for the first one missing.
 */
package app.diary.view;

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
 * Top row of the settings screen (row_view; SettingsBinding.headerView): back button and title.
 */
public final class RowViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final IconView btnBack;

    @NonNull
    public final TextViewArt tvTitle;

    public RowViewBinding(@NonNull RelativeLayout rootView, @NonNull IconView btnBack,
            @NonNull TextViewArt tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the row's own root, the view bind expects.
        View root = inflater.inflate(R.layout.row_view, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the RelativeLayout root of row_view.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static RowViewBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, which the throw below turns into the missing view's name.
        int id;
        missingId: {
            id = R.id.btnBack;
            IconView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewArt tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout.
            return new RowViewBinding((RelativeLayout) rootView, btnBack, tvTitle);
        }
        // Reached only through a break; if tvTitle is absent, btnBack was already found but the
        // message names tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
