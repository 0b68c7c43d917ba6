/*
 * Holds the title and four icon buttons of the main list's top row. It is bound either on its own
 * through inflate or, as ContentBinding does, by passing the included row's root straight to bind.
 * bind checks the five children in a fixed order and returns a binding only if each is present,
 * otherwise throwing for the first one absent.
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
 * Top row of the main list (toolbar_main; ContentBinding.toolbarMain).
 */
public final class ToolbarMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextViewArt tvTitle;

    /**
     * Back to today; gone until another day is picked.
     */
    @NonNull
    public final IconView btnRefresh;

    /**
     * Opens the date picker.
     */
    @NonNull
    public final IconView btnDate;

    /**
     * Opens the passcode screen.
     */
    @NonNull
    public final IconView btnLock;

    /**
     * Opens the settings screen.
     */
    @NonNull
    public final IconView btnSetting;

    public ToolbarMainBinding(@NonNull RelativeLayout rootView, @NonNull TextViewArt tvTitle,
            @NonNull IconView btnRefresh, @NonNull IconView btnDate, @NonNull IconView btnLock,
            @NonNull IconView btnSetting) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnRefresh = btnRefresh;
        this.btnDate = btnDate;
        this.btnLock = btnLock;
        this.btnSetting = btnSetting;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is toolbar_main's root, which bind expects.
        View root = inflater.inflate(R.layout.toolbar_main, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the RelativeLayout root of toolbar_main.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static ToolbarMainBinding bind(@NonNull View rootView) {
        // Holds the id under lookup; after a break it identifies the view that was not found.
        int id;
        missingId: {
            // tvTitle is checked first and btnSetting last; when several are missing, the earliest
            // in this order is the one reported.
            id = R.id.tvTitle;
            TextViewArt tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.btnRefresh;
            IconView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btnDate;
            IconView btnDate = ViewBindings.findChildViewById(rootView, id);
            if (btnDate == null) {
                break missingId;
            }

            id = R.id.btnLock;
            IconView btnLock = ViewBindings.findChildViewById(rootView, id);
            if (btnLock == null) {
                break missingId;
            }

            id = R.id.btnSetting;
            IconView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; since ContentBinding passes the included row's
            // root, that include must keep this root type.
            return new ToolbarMainBinding((RelativeLayout) rootView, tvTitle, btnRefresh, btnDate,
                    btnLock, btnSetting);
        }
        // Because ContentBinding.bind calls this method, a child missing here surfaces while
        // binding the main list, with this row's id in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
