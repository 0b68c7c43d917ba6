/*
 * Activity that shows the passcode layout with no toolbar and wires its keys in initViews. The ten
 * digit buttons are bound through PinKeyBinder with indices 0 to 9. The cancel text gets a
 * FragmentClickListener on this activity, and a finished code goes to PassCodeActListener together
 * with the binding. Back finishes the whole task before passing the event on.
 */
package com.minenex.cattidiary.view;

import android.view.ViewGroup;

import com.minenex.cattidiary.R;

import com.minenex.cattidiary.base.BaseActivity;

import app.diary.view.FragmentPassCodeBinding;

import app.diary.callbacks.PassCodeActListener;
import app.diary.callbacks.PinKeyBinder;

import fragments.FragmentClickListener;

public final class PassCodeAct extends BaseActivity {
    /**
     * First key index; the keys continue 1 to 9 in button order, so button0 gets 9.
     */
    public static final int DEFAULT_VALUE = 0;

    public FragmentPassCodeBinding binding;

    public PassCodeAct() {
        super(R.layout.fragment_pass_code);
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task, and the dispatcher
        // call then still runs the usual back handling.
        finishAffinity();
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Left empty; all the wiring happens in initViews.
     */
    @Override
    public void onContentReady() {
    }

    @Override
    public ToolbarType getToolbarType() {
        return ToolbarType.NONE_TOOLBAR;
    }

    @Override
    public void initViews() {
        // Binds the layout this activity shows, so the keys act on the views on screen.
        FragmentPassCodeBinding inflate = FragmentPassCodeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        this.binding = inflate;
        // PassCodeFrag binds the same buttons with 10 to 19, while this screen uses 0 to 9.
        PinKeyBinder.bind(inflate, DEFAULT_VALUE, inflate.button1);
        PinKeyBinder.bind(inflate, 1, inflate.button2);
        PinKeyBinder.bind(inflate, 2, inflate.button3);
        PinKeyBinder.bind(inflate, 3, inflate.button4);
        PinKeyBinder.bind(inflate, 4, inflate.button5);
        PinKeyBinder.bind(inflate, 5, inflate.button6);
        PinKeyBinder.bind(inflate, 6, inflate.button7);
        PinKeyBinder.bind(inflate, 7, inflate.button8);
        PinKeyBinder.bind(inflate, 8, inflate.button9);
        PinKeyBinder.bind(inflate, 9, inflate.button0);
        inflate.cancelText.setOnClickListener(new FragmentClickListener(this));
        inflate.passCodeView.setOnDoneListener(new PassCodeActListener(this, inflate));
    }
}
