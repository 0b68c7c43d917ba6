/*
 * Holds typed references to the main list layout's views so the screen finds each one once.
 * inflate builds the layout without attaching it, optionally adds it to the parent, then hands the
 * root to bind. bind looks up the four required children in a fixed order, binding the included
 * toolbar through ToolbarMainBinding.bind, and either returns a filled binding or throws for the
 * first child it cannot find.
 */
package app.diary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;
import com.minenex.common.edit_text.EditTextRegular;
import com.minenex.common.text.TextViewSemiBold;

/**
 * Typed references to the main list screen (layout content; MainFrag).
 */
public final class ContentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The included top row; its views are reached through its own fields.
     */
    @NonNull
    public final ToolbarMainBinding toolbarMain;

    /**
     * Search box; its text filters the list.
     */
    @NonNull
    public final EditTextRegular editText;

    /**
     * The days with their entries (DiaryAdapter).
     */
    @NonNull
    public final RecyclerView rcvDiary;

    /**
     * Starts a new diary entry.
     */
    @NonNull
    public final TextViewSemiBold btnWrite;

    public ContentBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarMainBinding toolbarMain,
            @NonNull EditTextRegular editText, @NonNull RecyclerView rcvDiary,
            @NonNull TextViewSemiBold btnWrite) {
        this.rootView = rootView;
        this.toolbarMain = toolbarMain;
        this.editText = editText;
        this.rcvDiary = rcvDiary;
        this.btnWrite = btnWrite;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.content, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the RelativeLayout root of content.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the child that was not
        // found.
        int id;
        missingId: {
            id = R.id.toolbarMain;
            View toolbarMainView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMainView == null) {
                break missingId;
            }
            // A child missing inside toolbar_main throws from ToolbarMainBinding.bind, not from
            // the block below.
            ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(toolbarMainView);

            id = R.id.editText;
            EditTextRegular editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.rcvDiary;
            RecyclerView rcvDiary = ViewBindings.findChildViewById(rootView, id);
            if (rcvDiary == null) {
                break missingId;
            }

            id = R.id.btnWrite;
            TextViewSemiBold btnWrite = ViewBindings.findChildViewById(rootView, id);
            if (btnWrite == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // fails here with ClassCastException.
            return new ContentBinding((RelativeLayout) rootView, toolbarMain, editText, rcvDiary,
                    btnWrite);
        }
        // Reached only by a break; for example, if rcvDiary is absent, the toolbar and editText
        // lookups have passed and id is still rcvDiary's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
