/*
 * Provides the settings screen's views either through inflate, which creates the settings layout,
 * or through bind on an existing root. bind first finds the header include and wraps it in a
 * RowViewBinding. It then requires the passcode row, the switch and each remaining row in turn,
 * stopping at the first absent id. The constructor stores all nine references in final fields, and
 * getRoot returns the root RelativeLayout.
 */
package app.diary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;

/**
 * Typed references to the settings screen's views (layout settings). Each row has one job:
 * passcodeSwitch turns the passcode lock on or off, changePasscodeLayout opens the passcode
 * screen, themeLayout the theme screen, rateLayout the store page, feedbackLayout a feedback
 * email and privacyLayout the privacy policy; headerView holds the back button.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout passcodeLayout;

    @NonNull
    public final SwitchCompat passcodeSwitch;

    @NonNull
    public final RelativeLayout changePasscodeLayout;

    @NonNull
    public final RelativeLayout themeLayout;

    @NonNull
    public final RelativeLayout rateLayout;

    @NonNull
    public final RelativeLayout feedbackLayout;

    @NonNull
    public final RelativeLayout privacyLayout;

    @NonNull
    public final RowViewBinding headerView;

    /**
     * Six RelativeLayout arguments share a type, so swapping any two compiles silently. Callers
     * must keep this order.
     */
    public SettingsBinding(@NonNull RelativeLayout rootView, @NonNull RowViewBinding headerView,
            @NonNull RelativeLayout passcodeLayout, @NonNull SwitchCompat passcodeSwitch,
            @NonNull RelativeLayout changePasscodeLayout, @NonNull RelativeLayout themeLayout,
            @NonNull RelativeLayout rateLayout, @NonNull RelativeLayout feedbackLayout,
            @NonNull RelativeLayout privacyLayout) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.passcodeLayout = passcodeLayout;
        this.passcodeSwitch = passcodeSwitch;
        this.changePasscodeLayout = changePasscodeLayout;
        this.themeLayout = themeLayout;
        this.rateLayout = rateLayout;
        this.feedbackLayout = feedbackLayout;
        this.privacyLayout = privacyLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call passes false so that it returns the settings root itself. With true,
        // the inflater would return parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attachment, so a mismatched layout is already in parent when bind
        // throws.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout. The first missing child is reported by its resource name.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup fails, break leaves id holding the failed resource for the message below.
        // For example, a missing themeLayout reports R.id.themeLayout.
        missingId: {
            id = R.id.headerView;
            // The header is an include, so it is fetched as a plain View and its children are
            // bound separately on the next step.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // RowViewBinding.bind runs before any row lookup, so any exception it raises comes
            // ahead of a missing row.
            RowViewBinding headerViewBinding = RowViewBinding.bind(headerView);

            id = R.id.passcodeLayout;
            RelativeLayout passcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (passcodeLayout == null) {
                break missingId;
            }

            id = R.id.passcodeSwitch;
            // The inferred cast requires a SwitchCompat. A platform Switch with this id would
            // throw ClassCastException here.
            SwitchCompat passcodeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (passcodeSwitch == null) {
                break missingId;
            }

            id = R.id.changePasscodeLayout;
            RelativeLayout changePasscodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (changePasscodeLayout == null) {
                break missingId;
            }

            id = R.id.themeLayout;
            RelativeLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
            if (themeLayout == null) {
                break missingId;
            }

            id = R.id.rateLayout;
            RelativeLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }

            id = R.id.feedbackLayout;
            RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }

            id = R.id.privacyLayout;
            RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyLayout == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root cast requires the settings
            // layout's top element to be a RelativeLayout.
            return new SettingsBinding((RelativeLayout) rootView, headerViewBinding, passcodeLayout,
                    passcodeSwitch, changePasscodeLayout, themeLayout, rateLayout, feedbackLayout,
                    privacyLayout);
        }
        // getResourceName gives the package:id/entry form of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
