/*
 * Image viewer fragment. setupViews() wires the back image to navigateBack, attaches the
 * ImageAdapter to the pager, then reads a Gson-encoded image list and a start position from the
 * arguments. Parsed ImageObj entries are appended to imageList, the list given to the adapter's
 * constructor. Two ViewImageDelayedRunnable posts follow at 100 ms and 500 ms, and only when the
 * JSON string is non-blank.
 */
package com.minenex.cattidiary.view;

import android.os.Bundle;
import android.widget.ImageView;

import app.ui.diary.ImageAdapter;

import base.BaseFragment;

import callbacks.ImageListTypeToken;
import callbacks.ViewImageDelayedRunnable;

import com.minenex.cattidiary.R;

import kotlin.Unit;

import com.minenex.cattidiary.databinding.FragmentViewImageBinding;

import kotlin.jvm.functions.Function0;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import model.ImageObj;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import app.ui.ViewClickUtils;

public final class ViewImageFrag extends BaseFragment<FragmentViewImageBinding> {

    /**
     * Field initializers run before the constructor body, so the list already exists when the
     * constructor hands it to ImageAdapter.
     */
    public ArrayList<ImageObj> imageList = new ArrayList<>();
    public final ImageAdapter adapter;
    /**
     * Holds the EXTRA_POSITION_IMAGE argument, or 0 when that key is absent.
     */
    public int imagePosition;

    public ViewImageFrag() {
        super(ViewImageInflater.INSTANCE);
        this.adapter = new ImageAdapter(this.imageList);
    }


    @Override
    public void setupViews() {
        FragmentViewImageBinding backBinding = binding;
        ImageView imgBack = backBinding.tbViewImageBack;
        // Tapping the back image runs NavigateBackAction; the 0 and 1 are passed through to
        // setPressScaleClickDefault unchanged.
        ViewClickUtils.setPressScaleClickDefault(imgBack, 0, new NavigateBackAction(), 1);

        FragmentViewImageBinding pagerBinding = binding;
        pagerBinding.pager.setAdapter(this.adapter);

        FragmentViewImageBinding binding = this.binding;

        Bundle arguments = getArguments();
        if (arguments != null) {
            String imageArrayJson = arguments.getString("EXTRA_ARRAY_IMAGE");
            Bundle bundle = getArguments();
            // This branch runs only when the arguments are non-null, and getInt returns 0 when the
            // key is missing.
            Integer position = bundle != null ? bundle.getInt("EXTRA_POSITION_IMAGE", 0) : null;
            int intValue = position.intValue();
            imagePosition = intValue;
            // With a missing or blank JSON string, the position is still stored, but the list
            // stays unchanged and neither runnable is posted.
            boolean isJsonValid = imageArrayJson != null && !StringsKt.isBlank(imageArrayJson);
            if (isJsonValid) {

                // The Type from ImageListTypeToken tells Gson which collection type to build from
                // the JSON.
                Type type = new ImageListTypeToken().getType();
                Object parsedImages = new Gson().fromJson(imageArrayJson, type);
                // Entries are appended, so anything already in imageList stays ahead of them.
                imageList.addAll((Collection) parsedImages);

                // The runnables take variants 0 and 1; the pager's runs after 100 ms and the
                // previous button's after 500 ms.
                binding.pager.postDelayed(new ViewImageDelayedRunnable(this, binding, 0), 100L);
                binding.previousButton.postDelayed(new ViewImageDelayedRunnable(this, binding, 1), 500L);
            }
        }
    }

    /**
     * An inner class, so invoke() can call the enclosing fragment's navigateBack with this
     * screen's viewImageFrag id.
     */
    private final class NavigateBackAction extends Lambda implements Function0 {
        NavigateBackAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            navigateBack(R.id.viewImageFrag);
            return Unit.INSTANCE;
        }
    }
    
}
