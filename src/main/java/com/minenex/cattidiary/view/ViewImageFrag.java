package com.minenex.cattidiary.view;

import android.os.Bundle;
import android.widget.ImageView;

import adapter.ImageAdapter;

import base.BaseFragment;

import callbacks.ImageListTypeToken;
import callbacks.ViewImageDelayedRunnable;

import com.minenex.cattidiary.R;

import core.VoidValue;

import databinding.FragmentViewImageBinding;

import functional.ZeroArgFunction;

import json.JsonConverter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import model.ImageObj;

import runtime.LambdaBase;

import text.StringUtils;

import app.ui.ViewClickUtils;

/**
 * Image viewer. It reads a JSON image list and a start position from arguments and shows them in a
 * pager.
 */
public final class ViewImageFrag extends BaseFragment<FragmentViewImageBinding> {

    public ArrayList<ImageObj> imageList = new ArrayList<>();
    public final ImageAdapter adapter;
    public int imagePosition;

    public ViewImageFrag() {
        super(ViewImageInflater.INSTANCE);
        // The adapter is built from imageList here. Parsed images are added to that same list in
        // setupViews.
        this.adapter = new ImageAdapter(this.imageList);
    }


    @Override
    public void setupViews() {
        FragmentViewImageBinding backBinding = viewBinding;
        ImageView imgBack = backBinding.tbViewImageBack;
        ViewClickUtils.setPressScaleClickDefault(imgBack, 0, new NavigateBackAction(), 1);

        FragmentViewImageBinding pagerBinding = viewBinding;
        pagerBinding.pager.setAdapter(this.adapter);

        FragmentViewImageBinding binding = viewBinding;

        Bundle arguments = j;
        if (arguments != null) {
            String imageArrayJson = arguments.getString("EXTRA_ARRAY_IMAGE");
            Bundle bundle = j;
            // Position defaults to 0 when EXTRA_POSITION_IMAGE is absent.
            Integer position = bundle != null ? bundle.getInt("EXTRA_POSITION_IMAGE", 0) : null;
            int intValue = position.intValue();
            imagePosition = intValue;
            // A null or blank JSON string leaves the list empty and posts neither runnable.
            boolean isJsonValid = imageArrayJson != null && !StringUtils.isBlank(imageArrayJson);
            if (isJsonValid) {

                Type type = new ImageListTypeToken().type;
                Object parsedImages = new JsonConverter().fromJson(imageArrayJson, type);
                imageList.addAll((Collection) parsedImages);

                // Both runnables are posted only after the images are added, at 100 ms and 500 ms.
                binding.pager.postDelayed(new ViewImageDelayedRunnable(this, binding, 0), 100L);
                binding.previousButton.postDelayed(new ViewImageDelayedRunnable(this, binding, 1), 500L);
            }
        }
    }

    /**
     * Back button action. It calls popBackStack with viewImageFrag.
     */
    private final class NavigateBackAction extends LambdaBase implements ZeroArgFunction {
        NavigateBackAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            popBackStack(R.id.viewImageFrag);
            return VoidValue.INSTANCE;
        }
    }
    
}
