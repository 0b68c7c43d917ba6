package app.diary.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.RootBinding;

import com.minenex.common.IconView;
import com.minenex.common.edit_text.EditTextMedium;
import com.minenex.common.edit_text.EditTextRegular;
import com.minenex.common.text.TextViewArt;
import com.minenex.common.text.TextViewMedium;

/**
 * Typed references to the diary editing screen. Every field is final and set once, so a rebuilt
 * view tree needs a new binding.
 */
public final class DiaryWriteBinding implements RootBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditTextMedium bodyEdit;

    @NonNull
    public final TextViewMedium dateText;

    @NonNull
    public final IconView backButton;

    @NonNull
    public final IconView imageButton;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final IconView moreButton;

    @NonNull
    public final RelativeLayout toolbarLayout;

    /**
     * toolbarBinding is a nested binding rather than a view. Its children are reached through its
     * own fields.
     */
    @NonNull
    public final ViewHolderBinding toolbarBinding;

    @NonNull
    public final EditTextRegular title;

    @NonNull
    public final TextViewArt titleButton;

    /**
     * The argument order differs from the field declaration order. backButton, imageButton and
     * moreButton are all IconView, so swapping them compiles silently. title and bodyEdit have
     * distinct types and cannot be swapped.
     */
    public DiaryWriteBinding(@NonNull RelativeLayout rootView, @NonNull IconView backButton,
            @NonNull IconView imageButton, @NonNull IconView moreButton,
            @NonNull TextViewArt titleButton, @NonNull EditTextRegular title,
            @NonNull EditTextMedium bodyEdit, @NonNull NestedScrollView scroll,
            @NonNull RecyclerView imageList, @NonNull RelativeLayout contentLayout,
            @NonNull RelativeLayout toolbarLayout, @NonNull ViewHolderBinding toolbarBinding,
            @NonNull TextViewMedium dateText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageButton = imageButton;
        this.moreButton = moreButton;
        this.titleButton = titleButton;
        this.title = title;
        this.bodyEdit = bodyEdit;
        this.imageList = imageList;
        this.toolbarLayout = toolbarLayout;
        this.toolbarBinding = toolbarBinding;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
