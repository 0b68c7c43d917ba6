/*
 * Holds the alert dialog's message text and its cancel and confirm buttons. inflate builds the
 * layout detached, adds it to the parent on request and passes the root to bind, which looks up
 * the three children in order and returns a binding only when all are found, otherwise throwing
 * for the first one missing. It sets no text and installs no click handlers itself.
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
import com.minenex.common.text.TextViewSemiBold;

/**
 * Typed references to the alert dialog (dialog_alert; DialogHelper.showAlert).
 */
public final class DialogAlertBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextViewMedium tvContentDialog;

    @NonNull
    public final TextViewSemiBold btnCancelDialog;

    @NonNull
    public final TextViewSemiBold btnConfirmDialog;

    public DialogAlertBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewMedium tvContentDialog, @NonNull TextViewSemiBold btnCancelDialog,
            @NonNull TextViewSemiBold btnConfirmDialog) {
        this.rootView = rootView;
        this.tvContentDialog = tvContentDialog;
        this.btnCancelDialog = btnCancelDialog;
        this.btnConfirmDialog = btnConfirmDialog;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the dialog layout's own root.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of dialog_alert.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break the throw can name that view.
        int id;
        missingId: {
            id = R.id.tvContentDialog;
            TextViewMedium tvContentDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvContentDialog == null) {
                break missingId;
            }

            id = R.id.btnCancelDialog;
            TextViewSemiBold btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDialog == null) {
                break missingId;
            }

            id = R.id.btnConfirmDialog;
            TextViewSemiBold btnConfirmDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmDialog == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException.
            return new DialogAlertBinding((LinearLayout) rootView, tvContentDialog, btnCancelDialog,
                    btnConfirmDialog);
        }
        // Reached only by a break; if btnConfirmDialog is missing, the other two were found and id
        // still holds R.id.btnConfirmDialog.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
