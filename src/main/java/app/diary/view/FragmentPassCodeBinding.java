/*
 * Holds typed references to the passcode layout: the prompt, the dot display, the error line, the
 * ten keys bound from ids button0 to button9, the cancel text and the delete icon. inflate builds
 * the layout unattached, adds it to the parent on request and passes the root to bind. bind
 * fetches every child by id in a fixed order and returns a binding only when all fifteen are
 * present; otherwise it throws a NullPointerException naming the first one missing. The binding
 * only stores references; it installs no listeners and sets no text.
 */
package app.diary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;
import com.minenex.common.PassCodeView;
import com.minenex.common.text.TextViewArt;
import com.minenex.common.text.TextViewMedium;

/**
 * Typed references to the passcode screen (fragment_pass_code), used by PassCodeFrag and
 * PassCodeAct.
 */
public final class FragmentPassCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The prompt above the dots.
     */
    @NonNull
    public final TextViewMedium passcodeText;

    @NonNull
    public final PassCodeView passCodeView;

    /**
     * Error line; empty while there is nothing to report.
     */
    @NonNull
    public final TextViewArt tvWrongPass;

    /**
     * button1 to button9 and button0 are separate fields, not an array, so a caller wires each key
     * by name.
     */
    @NonNull
    public final TextViewArt button1;

    @NonNull
    public final TextViewArt button2;

    @NonNull
    public final TextViewArt button3;

    @NonNull
    public final TextViewArt button4;

    @NonNull
    public final TextViewArt button5;

    @NonNull
    public final TextViewArt button6;

    @NonNull
    public final TextViewArt button7;

    @NonNull
    public final TextViewArt button8;

    @NonNull
    public final TextViewArt button9;

    @NonNull
    public final TextViewArt button0;

    @NonNull
    public final TextViewMedium cancelText;

    /**
     * Removes the last digit.
     */
    @NonNull
    public final ImageView btnDelete;

    /**
     * Stores the references without checking them; the non-null guarantee comes from bind, which
     * only calls this once every lookup has succeeded.
     */
    public FragmentPassCodeBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewMedium passcodeText, @NonNull PassCodeView passCodeView,
            @NonNull TextViewArt tvWrongPass, @NonNull TextViewArt button1,
            @NonNull TextViewArt button2, @NonNull TextViewArt button3,
            @NonNull TextViewArt button4, @NonNull TextViewArt button5,
            @NonNull TextViewArt button6, @NonNull TextViewArt button7,
            @NonNull TextViewArt button8, @NonNull TextViewArt button9,
            @NonNull TextViewArt button0, @NonNull TextViewMedium cancelText,
            @NonNull ImageView btnDelete) {
        this.rootView = rootView;
        this.passcodeText = passcodeText;
        this.passCodeView = passCodeView;
        this.tvWrongPass = tvWrongPass;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.button0 = button0;
        this.cancelText = cancelText;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPassCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so inflate returns the layout root itself rather than
        // parent.
        View root = inflater.inflate(R.layout.fragment_pass_code, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of fragment_pass_code.
     * The first missing child is reported by its resource name.
     */
    @NonNull
    public static FragmentPassCodeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; after a break it still holds the id of the missing view.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw below.
        missingId: {
            id = R.id.passcodeText;
            TextViewMedium passcodeText = ViewBindings.findChildViewById(rootView, id);
            if (passcodeText == null) {
                break missingId;
            }

            id = R.id.passCodeView;
            PassCodeView passCodeView = ViewBindings.findChildViewById(rootView, id);
            if (passCodeView == null) {
                break missingId;
            }

            id = R.id.tvWrongPass;
            TextViewArt tvWrongPass = ViewBindings.findChildViewById(rootView, id);
            if (tvWrongPass == null) {
                break missingId;
            }

            // The keys are looked up from 1 to 9 and then 0; the order only decides which missing
            // key is reported when several are absent.
            id = R.id.button1;
            TextViewArt button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            TextViewArt button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            TextViewArt button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            TextViewArt button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.button5;
            TextViewArt button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.button6;
            TextViewArt button6 = ViewBindings.findChildViewById(rootView, id);
            if (button6 == null) {
                break missingId;
            }

            id = R.id.button7;
            TextViewArt button7 = ViewBindings.findChildViewById(rootView, id);
            if (button7 == null) {
                break missingId;
            }

            id = R.id.button8;
            TextViewArt button8 = ViewBindings.findChildViewById(rootView, id);
            if (button8 == null) {
                break missingId;
            }

            id = R.id.button9;
            TextViewArt button9 = ViewBindings.findChildViewById(rootView, id);
            if (button9 == null) {
                break missingId;
            }

            id = R.id.button0;
            TextViewArt button0 = ViewBindings.findChildViewById(rootView, id);
            if (button0 == null) {
                break missingId;
            }

            id = R.id.cancelText;
            TextViewMedium cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // btnDelete is the last lookup, so when it alone is missing, the other fourteen views
            // have already been found and then dropped.
            id = R.id.btnDelete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a layout with another root type throws
            // ClassCastException here.
            return new FragmentPassCodeBinding((LinearLayout) rootView, passcodeText, passCodeView,
                    tvWrongPass, button1, button2, button3, button4, button5, button6, button7,
                    button8, button9, button0, cancelText, btnDelete);
        }
        // For example, if button7 is absent, id holds R.id.button7 at the break, and the message
        // is the prefix followed by that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
