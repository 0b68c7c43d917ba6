/*
 * Kotlin function reference to FragmentViewImageBinding.inflate, used through its shared INSTANCE
 * as ViewImageFrag's binding factory. invoke() inflates fragment_view_image without attaching it,
 * and adds the root to the container only when the flag is true. It then looks up three required
 * children by id and builds the binding, passing the root ConstraintLayout twice. If a child is
 * missing, it throws a NullPointerException naming the resource of the first id that was not
 * found.
 */
package com.minenex.cattidiary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;

import com.minenex.cattidiary.databinding.FragmentViewImageBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewImageInflater extends FunctionReferenceImpl implements Function3 {
    public static final ViewImageInflater INSTANCE = new ViewImageInflater();

    public ViewImageInflater() {
        // The arity, owner class, method name and JVM signature describe the referenced inflate
        // method to Kotlin's function-reference machinery.
        super(3, FragmentViewImageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/minenex/cattidiary/databinding/FragmentViewImageBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object containerArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) containerArg;
        boolean attachToParent = (Boolean) attachArg;
        // Passing false makes inflate return the layout root itself, which the ConstraintLayout
        // cast below needs; with true, LayoutInflater would return the container instead.
        View root = layoutInflater.inflate(R.layout.fragment_view_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        // i always holds the id being checked. For example, when imgGoneView exists but
        // tbViewImageBack does not, the exception names tbViewImageBack.
        int i = R.id.imgGoneView;
        ImageView imgGoneView = (ImageView) ViewBindings.findChildViewById(root, R.id.imgGoneView);
        if (imgGoneView != null) {
            i = R.id.tbViewImageBack;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(root, R.id.tbViewImageBack);
            if (imgBack != null) {
                i = R.id.vpImage;
                ViewPager2 vpImage = (ViewPager2) ViewBindings.findChildViewById(root, R.id.vpImage);
                if (vpImage != null) {
                    // The root is passed both as the binding's root and as its ConstraintLayout
                    // view.
                    return new FragmentViewImageBinding(constraintLayout, constraintLayout, imgGoneView, imgBack, vpImage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
