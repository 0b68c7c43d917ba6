package fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.minenex.cattidiary.view.PassCodeAct;
import com.minenex.cattidiary.view.PassCodeFrag;

import draw.DrawController;

/**
 * Leaves a screen: the drawing screen's back button closes it without saving; the passcode
 * screens' cancel acts as the back key does there.
 */
public final class FragmentClickListener implements View.OnClickListener {
    private final int type;
    private final Object owner;

    private FragmentClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    public FragmentClickListener(DrawController drawController) {
        this(0, drawController);
    }

    public FragmentClickListener(PassCodeAct passCodeAct) {
        this(1, passCodeAct);
    }

    public FragmentClickListener(PassCodeFrag passCodeFrag) {
        this(2, passCodeFrag);
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                ((DrawController) owner).close();
                break;
            case 1:
                ((PassCodeAct) owner).onBackPressed();
                break;
            default: {
                // The back callback PassCodeFrag registers decides: pop the screen or, when it
                // locks the app, finish the activity.
                FragmentActivity activity = ((PassCodeFrag) owner).getActivity();
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            }
        }
    }
}
