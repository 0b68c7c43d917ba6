/*
 * Robolectric tests for ChipOutlineProvider: the outline follows the chip drawable's bounds, and
 * with no drawable the outline is made fully transparent.
 */
package app.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChipOutlineProviderTest {

    /**
     * Chip reads Material attributes, so the context needs a MaterialComponents theme.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void outlineComesFromChipDrawable() {
        Chip chip = new Chip(context);
        chip.getChipDrawable().setBounds(0, 0, 120, 32);
        Outline outline = new Outline();

        new ChipOutlineProvider(chip).getOutline(chip, outline);

        Rect rect = new Rect();
        // getRect returns true only for a rectangular outline, so this checks the shape as well as
        // the bounds.
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 120, 32), rect);
    }

    @Test
    public void outlineIsTransparentWithoutDrawable() {
        Chip chip = new Chip(context) {
            @Override
            public Drawable getChipDrawable() {
                return null;
            }
        };
        Outline outline = new Outline();
        // Starting at alpha 1 means a result of 0 can only come from getOutline.
        outline.setAlpha(1f);

        new ChipOutlineProvider(chip).getOutline(chip, outline);

        assertEquals(0f, outline.getAlpha(), 0f);
    }
}
