package com.minenex.cattidiary.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.databinding.FragmentThemeBinding;

import app.ui.ViewClickUtils;

import base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Theme screen: the settings action names it and nothing of what it does, so it only shows its
 * title and goes back.
 */
public final class ThemeFrag extends BaseFragment<FragmentThemeBinding> {

    public ThemeFrag() {
        super((Function3<LayoutInflater, ViewGroup, Boolean, FragmentThemeBinding>) FragmentThemeBinding::inflate);
    }

    @Override
    public void setupViews() {
        ViewClickUtils.setDebouncedClick(this.binding.btnThemeBack, 0L, (Function0<Unit>) () -> {
            navigateBack(R.id.themeFrag);
            return Unit.INSTANCE;
        }, 1);
    }
}
