/*
 * Turns the diary-writing layout into typed view references. inflate creates the layout unattached
 * and passes its root to bind. bind finds the toolbar buttons, title, text boxes, scroll view,
 * image list and date text in a fixed order, and it binds the included toolbar through
 * ViewHolderBinding. If every lookup succeeds, the constructor stores the references in final
 * fields. The first absent id ends the process with an exception that names it.
 */
package app.diary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;
import com.minenex.common.IconView;
import com.minenex.common.edit_text.EditTextMedium;
import com.minenex.common.edit_text.EditTextRegular;
import com.minenex.common.text.TextViewArt;
import com.minenex.common.text.TextViewMedium;

public final class DiaryWriteBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The title box (SaveDiary reads the title from it).
     */
    @NonNull
    public final EditTextMedium bodyEdit;

    /**
     * Holds the date, title, pictures and content; a tap on it focuses contentEdit.
     */
    @NonNull
    public final RelativeLayout contentLayout;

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
     * This is a nested binding built from the included toolbar view, so the views inside the
     * include are reached through this field rather than through fields on this class.
     */
    @NonNull
    public final ViewHolderBinding toolbarBinding;

    /**
     * The diary text box.
     */
    @NonNull
    public final EditTextRegular contentEdit;

    /**
     * titleButton is a text view, not an edit box; the title itself is typed into bodyEdit.
     */
    @NonNull
    public final TextViewArt titleButton;

    /**
     * The argument order differs from the field declaration order. backButton, imageButton and
     * moreButton are all IconView, so swapping them compiles silently. contentEdit and bodyEdit
     * have distinct types and cannot be swapped.
     */
    public DiaryWriteBinding(@NonNull RelativeLayout rootView, @NonNull IconView backButton,
            @NonNull IconView imageButton, @NonNull IconView moreButton,
            @NonNull TextViewArt titleButton, @NonNull EditTextRegular contentEdit,
            @NonNull EditTextMedium bodyEdit, @NonNull NestedScrollView scroll,
            @NonNull RecyclerView imageList, @NonNull RelativeLayout contentLayout,
            @NonNull RelativeLayout toolbarLayout, @NonNull ViewHolderBinding toolbarBinding,
            @NonNull TextViewMedium dateText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageButton = imageButton;
        this.moreButton = moreButton;
        this.titleButton = titleButton;
        this.contentEdit = contentEdit;
        this.bodyEdit = bodyEdit;
        this.imageList = imageList;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.toolbarBinding = toolbarBinding;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates diary_write unattached, adds it to parent only when asked, then binds it.
     */
    @NonNull
    public static DiaryWriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call passes false so that it returns this layout's root rather than parent,
        // which the inflater would return if asked to attach.
        View root = inflater.inflate(R.layout.diary_write, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException before any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from an inflated diary_write; rootView must be a RelativeLayout. The first
     * missing child is reported by its resource name.
     */
    @NonNull
    public static DiaryWriteBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup fails, break jumps to the throw below with id still set to the failed
        // resource. For example, a missing contentEdit leaves id equal to R.id.contentEdit.
        missingId: {
            id = R.id.backButton;
            // The generic findChildViewById infers IconView from the assignment, so a view of
            // another type with this id fails with ClassCastException at this line.
            IconView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.imageButton;
            IconView imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            IconView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.titleButton;
            TextViewArt titleButton = ViewBindings.findChildViewById(rootView, id);
            if (titleButton == null) {
                break missingId;
            }

            id = R.id.contentEdit;
            EditTextRegular contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.bodyEdit;
            EditTextMedium bodyEdit = ViewBindings.findChildViewById(rootView, id);
            if (bodyEdit == null) {
                break missingId;
            }

            // scroll is required like the other views: if it is absent, bind throws.
            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.imageList;
            RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbarBinding;
            // The include is fetched as a plain View so that ViewHolderBinding.bind can find the
            // children inside it.
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            // This nested bind runs before dateText is looked up, so any exception it raises
            // surfaces ahead of a missing dateText.
            ViewHolderBinding toolbarBindingBinding = ViewHolderBinding.bind(toolbarBinding);

            id = R.id.dateText;
            TextViewMedium dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Reached only after all 12 lookups succeed. The root cast requires diary_write's top
            // element to be a RelativeLayout.
            return new DiaryWriteBinding((RelativeLayout) rootView, backButton, imageButton,
                    moreButton, titleButton, contentEdit, bodyEdit, scroll, imageList,
                    contentLayout, toolbarLayout, toolbarBindingBinding, dateText);
        }
        // getResourceName turns the failed id into its package:id/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
