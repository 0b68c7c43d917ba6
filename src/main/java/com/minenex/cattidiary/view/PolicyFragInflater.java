/*
 * Builds the policy screen's view binding by hand, as a Kotlin three-argument function object
 * shared through INSTANCE. invoke inflates fragment_policy and adds it to the parent only when
 * asked. It then looks up the back button, the title and the content text in that order, and all
 * three must be found for a binding to be returned. The first view not found stops the lookup, and
 * its resource name goes into the thrown NullPointerException.
 */
package com.minenex.cattidiary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;
import com.minenex.common.text.TextViewArt;
import com.minenex.common.text.TextViewMedium;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.minenex.cattidiary.databinding.FragmentPolicyBinding;

public final class PolicyFragInflater extends FunctionReferenceImpl implements Function3 {
    public static final PolicyFragInflater INSTANCE = new PolicyFragInflater();

    public PolicyFragInflater() {
        super(3, FragmentPolicyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/minenex/cattidiary/databinding/FragmentPolicyBinding;", 0);
    }

    // FunctionReferenceImpl is a raw Function, so Function3 is implemented raw and this bridge
    // passes the call on to the typed invoke below.
    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) attachToParent);
    }

    public final FragmentPolicyBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // Inflated with attach false so the layout root itself is returned; attaching is done by
        // hand just below.
        View view = layoutInflater.inflate(R.layout.fragment_policy, viewGroup, false);
        // A null flag throws on unboxing, and with true the viewGroup must be non-null.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Tracks which view was being looked up, for the error message
        int missingId = R.id.btnPolicyBack;
        // Each view found moves missingId on to the next id, so at the throw it names the first
        // view that is absent; for example, with the button present and no title, the message
        // names tbTitlePolicy.
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnPolicyBack);
        if (button != null) {
            missingId = R.id.tbTitlePolicy;
            TextViewArt art = (TextViewArt) ViewBindings.findChildViewById(view, R.id.tbTitlePolicy);
            if (art != null) {
                missingId = R.id.tvDiaryContent;
                TextViewMedium medium = (TextViewMedium) ViewBindings.findChildViewById(view, R.id.tvDiaryContent);
                if (medium != null) {
                    // The root is cast to RelativeLayout, so the layout's root element must be
                    // one.
                    return new FragmentPolicyBinding((RelativeLayout) view, button, art, medium);
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
