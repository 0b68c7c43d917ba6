/*
 * Policy screen fragment that inflates through PolicyFragInflater and, in setupViews, gives its
 * back button a press-scale click handler that runs PolicyBackAction for this fragment.
 */
package com.minenex.cattidiary.view;

import android.widget.ImageButton;

import app.diary.callbacks.PolicyBackAction;
import com.minenex.cattidiary.databinding.FragmentPolicyBinding;

import app.ui.ViewClickUtils;

import base.BaseFragment;

public final class PolicyFrag extends BaseFragment<FragmentPolicyBinding> {

    public PolicyFrag() {
        super(PolicyFragInflater.INSTANCE);
    }

    @Override
    public void setupViews() {
        FragmentPolicyBinding binding2 = (FragmentPolicyBinding) this.binding;
        ImageButton imageButton = binding2.btnPolicyBack;
        ViewClickUtils.setPressScaleClickDefault(imageButton, 0L, new PolicyBackAction(this), 1);
    }
}
