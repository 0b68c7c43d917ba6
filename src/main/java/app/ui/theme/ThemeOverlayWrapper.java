/*
 * Turns a view's styled attributes into the context it should inflate with: if
 * materialThemeOverlay names a style the context does not already carry, a ContextThemeWrapper
 * with that style is returned, with the view's own theme layered on top; otherwise the context
 * comes back unchanged.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayWrapper {
    /**
     * Index 0 is android:theme and index 1 the AppCompat theme attribute; the reads below rely on
     * this order.
     */
    public static final int[] themeAttrs = new int[]{
            android.R.attr.theme,
            R.attr.theme
    };
    public static final int[] overlayAttrs = new int[]{
            com.minenex.cattidiary.R.attr.materialThemeOverlay
    };

    // Wraps the context in the theme overlay given by the attributes, unless it is already wrapped with it.
    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay was given, which leads straight to returning the context.
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();

        boolean wrapped =
                context instanceof ContextThemeWrapper &&
                        ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if (themeOverlayId != 0 && !wrapped) {
            ContextThemeWrapper materialThemeContext = new ContextThemeWrapper(context, themeOverlayId);

            // Applies the theme set on the view itself on top of the overlay.
            TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
            int appTheme1 = ta.getResourceId(0, 0);
            int appTheme2 = ta.getResourceId(1, 0);
            ta.recycle();
            // android:theme wins when both are set; the AppCompat one is used only when the first
            // reads 0.
            int appTheme = appTheme1;
            if (appTheme == 0) {
                appTheme = appTheme2;
            }
            if (appTheme != 0) {
                // force true lets the view's theme replace values the overlay already set.
                materialThemeContext.getTheme().applyStyle(appTheme, true);
            }
            return materialThemeContext;
        } else {
            return context;
        }
    }
}
