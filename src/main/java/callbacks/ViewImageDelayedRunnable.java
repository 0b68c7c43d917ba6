package callbacks;

import android.view.View;

import com.minenex.cattidiary.databinding.FragmentViewImageBinding;
import com.minenex.cattidiary.view.ViewImageFrag;

/**
 * Posted by ViewImageFrag once the images are parsed: kind 0 shows them and turns the pager to the
 * tapped image, kind 1 hides imgGoneView.
 */
public final class ViewImageDelayedRunnable implements Runnable {
    public final ViewImageFrag fragment;
    public final FragmentViewImageBinding binding;
    public final int kind;

    public ViewImageDelayedRunnable(ViewImageFrag fragment, FragmentViewImageBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            fragment.adapter.notifyDataSetChanged();
            binding.pager.setCurrentItem(fragment.imagePosition, false);
        } else {
            binding.previousButton.setVisibility(View.GONE);
        }
    }
}
