/*
 * Attaches a PinKeyClickListener to a key view for the given binding and key index, so the index
 * decides which digit that key adds.
 */
package app.diary.callbacks;

import app.diary.view.FragmentPassCodeBinding;
import com.minenex.common.text.TextViewArt;

public final class PinKeyBinder {
    public static void bind(FragmentPassCodeBinding fragmentPassCodeBinding, int i, TextViewArt textViewArt) {
        textViewArt.setOnClickListener(new PinKeyClickListener(fragmentPassCodeBinding, i));
    }
}
