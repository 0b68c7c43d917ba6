/*
 * Holds typed references to the passcode dialog's views, which the constructor receives from a
 * caller that has already found them. The root, lock image, keypad container, icon and two text
 * views are final fields set once and never changed; getRoot returns the ConstraintLayout root.
 */
package app.diary.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.minenex.common.IconView;
import com.minenex.common.text.TextViewArt;
import com.minenex.common.text.TextViewSemiBold;

public final class DialogPasscodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imLock;

    @NonNull
    public final IconView imvCreatePin;

    @NonNull
    public final ConstraintLayout keypadLayout;

    @NonNull
    public final TextViewSemiBold tvCreatePin1;

    @NonNull
    public final TextViewSemiBold tvCreatePin2;

    /**
     * Callers must keep this argument order. The pairs imLock and iconImage, imvCreatePin and
     * iconButton, and tvCreatePin1 and tvCreatePin2 each share a type, so swapping one pair
     * compiles without error and binds the wrong view.
     */
    public DialogPasscodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton imageButton, @NonNull ImageView imLock,
            @NonNull ConstraintLayout keypadLayout, @NonNull IconView imvCreatePin,
            @NonNull ImageView iconImage, @NonNull IconView iconButton,
            @NonNull TextViewArt titleText, @NonNull TextViewSemiBold tvCreatePin1,
            @NonNull TextViewSemiBold tvCreatePin2) {
        this.rootView = rootView;
        this.imLock = imLock;
        this.keypadLayout = keypadLayout;
        this.imvCreatePin = imvCreatePin;
        this.tvCreatePin1 = tvCreatePin1;
        this.tvCreatePin2 = tvCreatePin2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
