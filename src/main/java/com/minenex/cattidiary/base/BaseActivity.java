package com.minenex.cattidiary.base;

import android.os.Bundle;

import compat.CompatActivity;

/**
 * Activity base that shows its layout, then lets the subclass set up its views and react once the
 * content is ready.
 */
public abstract class BaseActivity extends CompatActivity {

    public enum ToolbarType {
        NONE_TOOLBAR
    }

    public BaseActivity(int layoutId) {
        super(layoutId);
    }

    public abstract ToolbarType getToolbarType();

    public abstract void initViews();

    public abstract void onContentReady();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        onContentReady();
    }
}
