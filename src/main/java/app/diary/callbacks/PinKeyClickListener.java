/*
 * Click listener for one key of the pass code keypad. On each click it clears the wrong-password
 * text and adds one digit to the binding's pass code view. The digit depends only on keyIndex,
 * which is fixed at construction. Indices 0 to 9 and 10 to 18 form two blocks that give the same
 * digits, and any other index adds 0. Because the message is cleared first, an error stays visible
 * only until the next key press.
 */
package app.diary.callbacks;

import android.view.View;

import app.diary.view.FragmentPassCodeBinding;
import com.minenex.cattidiary.view.PassCodeAct;
import com.minenex.cattidiary.view.PassCodeFrag;

import kotlin.jvm.internal.Intrinsics;

public final class PinKeyClickListener implements View.OnClickListener {
    /**
     * Key position. Indices 0 to 8 give digits 1 to 9, index 9 gives 0, and indices 10 to 18 give
     * 1 to 9 again.
     */
    public final int keyIndex;
    /**
     * Binding whose error text and pass code view are updated on every click.
     */
    public final FragmentPassCodeBinding binding;

    public PinKeyClickListener(FragmentPassCodeBinding fragmentPassCodeBinding, int i) {
        this.keyIndex = i;
        this.binding = fragmentPassCodeBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: keyIndex 4 adds 5, keyIndex 14 also adds 5, and keyIndex 19 or -1 falls to the
        // default and adds 0.
        switch (this.keyIndex) {
            // The first block starts here. Index 0 adds digit 1, and in this block the digit is
            // keyIndex + 1 up to index 8.
            case 0:
                FragmentPassCodeBinding fragmentPassCodeBinding = this.binding;
                int i = PassCodeAct.DEFAULT_VALUE;
                // Throws NullPointerException when the binding is null, before either view is
                // touched.
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding, "$this_apply");
                // Clearing the message before adding the digit hides an earlier wrong-password
                // error as soon as typing resumes.
                fragmentPassCodeBinding.tvWrongPass.setText("");
                // The pass code view keeps the entered digits; this listener keeps none of them.
                fragmentPassCodeBinding.passCodeView.addDigit(1);
                return;
            case 1:
                FragmentPassCodeBinding fragmentPassCodeBinding2 = this.binding;
                int i2 = PassCodeAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding2, "$this_apply");
                fragmentPassCodeBinding2.tvWrongPass.setText("");
                fragmentPassCodeBinding2.passCodeView.addDigit(2);
                return;
            // Index 2 gives 2 + 1 = 3.
            case 2:
                FragmentPassCodeBinding fragmentPassCodeBinding3 = this.binding;
                int i3 = PassCodeAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding3, "$this_apply");
                fragmentPassCodeBinding3.tvWrongPass.setText("");
                fragmentPassCodeBinding3.passCodeView.addDigit(3);
                return;
            // Index 3 follows the same rule: 3 + 1 gives digit 4.
            case 3:
                FragmentPassCodeBinding fragmentPassCodeBinding4 = this.binding;
                int i4 = PassCodeAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding4, "$this_apply");
                fragmentPassCodeBinding4.tvWrongPass.setText("");
                fragmentPassCodeBinding4.passCodeView.addDigit(4);
                return;
            case 4:
                FragmentPassCodeBinding fragmentPassCodeBinding5 = this.binding;
                int i5 = PassCodeAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding5, "$this_apply");
                fragmentPassCodeBinding5.tvWrongPass.setText("");
                fragmentPassCodeBinding5.passCodeView.addDigit(5);
                return;
            // Index 5 gives 5 + 1 = 6.
            case 5:
                FragmentPassCodeBinding fragmentPassCodeBinding6 = this.binding;
                int i6 = PassCodeAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding6, "$this_apply");
                fragmentPassCodeBinding6.tvWrongPass.setText("");
                fragmentPassCodeBinding6.passCodeView.addDigit(6);
                return;
            case 6:
                FragmentPassCodeBinding fragmentPassCodeBinding7 = this.binding;
                int i7 = PassCodeAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding7, "$this_apply");
                fragmentPassCodeBinding7.tvWrongPass.setText("");
                fragmentPassCodeBinding7.passCodeView.addDigit(7);
                return;
            case 7:
                FragmentPassCodeBinding fragmentPassCodeBinding8 = this.binding;
                int i8 = PassCodeAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding8, "$this_apply");
                fragmentPassCodeBinding8.tvWrongPass.setText("");
                fragmentPassCodeBinding8.passCodeView.addDigit(8);
                return;
            // Index 8 gives 8 + 1 = 9, the last key of the first block.
            case 8:
                FragmentPassCodeBinding fragmentPassCodeBinding9 = this.binding;
                int i9 = PassCodeAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding9, "$this_apply");
                fragmentPassCodeBinding9.tvWrongPass.setText("");
                fragmentPassCodeBinding9.passCodeView.addDigit(9);
                return;
            // Index 9 breaks the + 1 rule: 9 + 1 would be 10, so this key adds 0 instead.
            case 9:
                FragmentPassCodeBinding fragmentPassCodeBinding10 = this.binding;
                int i10 = PassCodeAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding10, "$this_apply");
                fragmentPassCodeBinding10.tvWrongPass.setText("");
                fragmentPassCodeBinding10.passCodeView.addDigit(0);
                return;
            // The second block starts here. In this block the digit is keyIndex - 9, so index 10
            // gives 10 - 9 = 1.
            case 10:
                FragmentPassCodeBinding fragmentPassCodeBinding11 = this.binding;
                int i11 = PassCodeFrag.NO_TYPE;
                // Same null check as in the first block; every case uses the same binding field.
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding11, "$this_apply");
                fragmentPassCodeBinding11.tvWrongPass.setText("");
                fragmentPassCodeBinding11.passCodeView.addDigit(1);
                return;
            case 11:
                FragmentPassCodeBinding fragmentPassCodeBinding12 = this.binding;
                int i12 = PassCodeFrag.NO_TYPE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding12, "$this_apply");
                fragmentPassCodeBinding12.tvWrongPass.setText("");
                fragmentPassCodeBinding12.passCodeView.addDigit(2);
                return;
            // Index 12 gives 12 - 9 = 3.
            case 12:
                FragmentPassCodeBinding fragmentPassCodeBinding13 = this.binding;
                int i13 = PassCodeFrag.NO_TYPE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding13, "$this_apply");
                fragmentPassCodeBinding13.tvWrongPass.setText("");
                fragmentPassCodeBinding13.passCodeView.addDigit(3);
                return;
            case 13:
                FragmentPassCodeBinding fragmentPassCodeBinding14 = this.binding;
                int i14 = PassCodeFrag.NO_TYPE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding14, "$this_apply");
                fragmentPassCodeBinding14.tvWrongPass.setText("");
                fragmentPassCodeBinding14.passCodeView.addDigit(4);
                return;
            // Index 14 gives 14 - 9 = 5, the same digit as index 4 in the first block.
            case 14:
                FragmentPassCodeBinding fragmentPassCodeBinding15 = this.binding;
                int i15 = PassCodeFrag.NO_TYPE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding15, "$this_apply");
                fragmentPassCodeBinding15.tvWrongPass.setText("");
                fragmentPassCodeBinding15.passCodeView.addDigit(5);
                return;
            case 15:
                FragmentPassCodeBinding fragmentPassCodeBinding16 = this.binding;
                int i16 = PassCodeFrag.NO_TYPE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding16, "$this_apply");
                fragmentPassCodeBinding16.tvWrongPass.setText("");
                fragmentPassCodeBinding16.passCodeView.addDigit(6);
                return;
            // Index 16 gives 16 - 9 = 7.
            case 16:
                FragmentPassCodeBinding fragmentPassCodeBinding17 = this.binding;
                int i17 = PassCodeFrag.NO_TYPE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding17, "$this_apply");
                fragmentPassCodeBinding17.tvWrongPass.setText("");
                fragmentPassCodeBinding17.passCodeView.addDigit(7);
                return;
            case 17:
                FragmentPassCodeBinding fragmentPassCodeBinding18 = this.binding;
                int i18 = PassCodeFrag.NO_TYPE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding18, "$this_apply");
                fragmentPassCodeBinding18.tvWrongPass.setText("");
                fragmentPassCodeBinding18.passCodeView.addDigit(8);
                return;
            // Index 18 gives 18 - 9 = 9, the last key of this block.
            case 18:
                FragmentPassCodeBinding fragmentPassCodeBinding19 = this.binding;
                int i19 = PassCodeFrag.NO_TYPE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding19, "$this_apply");
                fragmentPassCodeBinding19.tvWrongPass.setText("");
                fragmentPassCodeBinding19.passCodeView.addDigit(9);
                return;
            // Any index not listed above, such as 19, 25 or a negative value, adds 0, like index
            // 9.
            default:
                FragmentPassCodeBinding fragmentPassCodeBinding20 = this.binding;
                int i20 = PassCodeFrag.NO_TYPE;
                Intrinsics.checkNotNullParameter(fragmentPassCodeBinding20, "$this_apply");
                fragmentPassCodeBinding20.tvWrongPass.setText("");
                fragmentPassCodeBinding20.passCodeView.addDigit(0);
                return;
        }
    }
}
