package app.diary.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import binding.RootBinding;

import com.minenex.common.IconView;

/**
 * Typed references to the settings screen's views. Instances come only from the constructor, so
 * the caller must look up every view and pass it non-null.
 */
public final class SettingsBinding implements RootBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout languageLayout;

    @NonNull
    public final RelativeLayout passcodeLayout;

    @NonNull
    public final RelativeLayout backupLayout;

    @NonNull
    public final RelativeLayout restoreLayout;

    @NonNull
    public final RelativeLayout privacyLayout;

    @NonNull
    public final RelativeLayout rateLayout;

    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final SwitchCompat notificationSwitch;

    @NonNull
    public final SwitchCompat reminderSwitch;

    /**
     * headerView is a binding rather than a view, so its children are reached through its own
     * fields.
     */
    @NonNull
    public final RowViewBinding headerView;

    /**
     * Seven RelativeLayout arguments and two SwitchCompat arguments share types, so swapping any
     * two compiles silently. Callers must keep this order.
     */
    public SettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout languageLayout, @NonNull RelativeLayout passcodeLayout,
            @NonNull RelativeLayout backupLayout, @NonNull RelativeLayout restoreLayout,
            @NonNull RelativeLayout privacyLayout, @NonNull RelativeLayout rateLayout,
            @NonNull RelativeLayout shareLayout, @NonNull IconView icDiary,
            @NonNull IconView icLock, @NonNull IconView imLanguage, @NonNull IconView imRate,
            @NonNull IconView imRestore, @NonNull IconView imShare, @NonNull IconView imSync,
            @NonNull SwitchCompat notificationSwitch, @NonNull SwitchCompat reminderSwitch,
            @NonNull RowViewBinding headerView) {
        this.rootView = rootView;
        this.languageLayout = languageLayout;
        this.passcodeLayout = passcodeLayout;
        this.backupLayout = backupLayout;
        this.restoreLayout = restoreLayout;
        this.privacyLayout = privacyLayout;
        this.rateLayout = rateLayout;
        this.shareLayout = shareLayout;
        this.notificationSwitch = notificationSwitch;
        this.reminderSwitch = reminderSwitch;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
