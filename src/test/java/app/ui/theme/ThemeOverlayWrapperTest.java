/*
 * Checks wrapWithOverlay on a Material light theme. A materialThemeOverlay attribute makes it wrap
 * the context once in a ContextThemeWrapper of that overlay, with the view's android:theme layered
 * above. A context without the attribute comes back as it is.
 */
package app.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayWrapperTest {

    /**
     * Wrapping the application in the light Material theme lets the overlay attributes resolve.
     */
    private final Context base = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light);

    @Test
    public void wrapsOnceInOverlayWithViewThemeOnTop() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Light")
                .build();

        Context wrapped = ThemeOverlayWrapper.wrapWithOverlay(base, attrs, 0, 0);

        // The wrapper's own theme resource is the Dark overlay named by materialThemeOverlay.
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        TypedValue isLight = new TypedValue();
        // isLightTheme still resolves to non-zero, so the Light android:theme placed on top wins
        // over the Dark overlay.
        assertTrue(wrapped.getTheme().resolveAttribute(R.attr.isLightTheme, isLight, true));
        assertTrue(isLight.data != 0);
        // Passing the result back in returns it unchanged, so the overlay is applied only once.
        assertSame(wrapped, ThemeOverlayWrapper.wrapWithOverlay(wrapped, attrs, 0, 0));
    }

    @Test
    public void contextWithoutOverlayIsReturnedUnchanged() {
        assertSame(base, ThemeOverlayWrapper.wrapWithOverlay(base, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
