/*
 * Turns the splash layout into typed references to its background image, logo and progress bar.
 * inflate creates the layout unattached and hands its root to bind. bind requires four children in
 * a fixed order and throws, naming the id, at the first one that is absent. The constructor then
 * stores the references in final fields, and getRoot returns the ConstraintLayout root.
 */
package app.diary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.minenex.cattidiary.R;
import com.minenex.common.text.TextViewRegular;

public final class SplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgSplash;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ProgressBar pgStart;

    /**
     * bgSplash and imgLogo are both ImageView, so swapping them compiles silently and shows the
     * logo as the background.
     */
    public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgSplash,
            @NonNull ImageView imgLogo, @NonNull ProgressBar pgStart,
            @NonNull TextViewRegular tvSlogan) {
        this.rootView = rootView;
        this.bgSplash = bgSplash;
        this.imgLogo = imgLogo;
        this.pgStart = pgStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates fragment_splash unattached, adds it to parent only when asked, then binds it.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call passes false so that it returns the splash root rather than parent,
        // which is the view bind must search.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // When a lookup fails, break leaves id holding the failed resource. For example, a missing
        // imgLogo reports R.id.imgLogo.
        missingId: {
            id = R.id.bgSplash;
            ImageView bgSplash = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgSplash == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            // The resource ids here use underscores (pg_start, tv_slogan) while the Java names are
            // camel case. Renaming the id in the layout means changing this line as well.
            id = R.id.pg_start;
            ProgressBar pgStart = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pgStart == null) {
                break missingId;
            }

            // tvSlogan is required like the other three: if it is absent, bind throws.
            id = R.id.tv_slogan;
            TextViewRegular tvSlogan = (TextViewRegular) ViewBindings.findChildViewById(rootView, id);
            if (tvSlogan == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast requires fragment_splash's top
            // element to be a ConstraintLayout.
            return new SplashBinding((ConstraintLayout) rootView, bgSplash, imgLogo, pgStart,
                    tvSlogan);
        }
        // getResourceName turns the failed id into its package:id/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
