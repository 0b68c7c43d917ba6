/*
 * Forwards a click on an image adapter row to one of the adapter's callbacks, passing the position
 * fixed when the listener was built: kind 0 goes to onItemClick and kind 1 to onActionClick.
 */
package app.ui.diary;

import android.view.View;

// One listener class serves several click actions of the image adapter, chosen by kind.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the default branch, which ends the same way as kind 0.
     */
    public final int kind;
    public final ImageAdapter owner;
    /**
     * Fixed at construction, so the listener keeps reporting this index even if rows move later
     * without a new listener being built.
     */
    public final int position;

    public ActionClickListener(ImageAdapter imageAdapter, int position, int kind) {
        this.kind = kind;
        this.owner = imageAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ImageAdapter imageAdapter = owner;
                int position = this.position;
                imageAdapter.onItemClick.invoke(position);
                break;
            }
            case 1: {
                ImageAdapter imageAdapter = owner;
                int position = this.position;
                imageAdapter.onActionClick.invoke(position);
                break;
            }
            default: {
                ImageAdapter imageAdapter = owner;
                int position = this.position;
                int marker = ImageAdapter.Constants.MARKER;
                imageAdapter.onItemClick.invoke(position);
                break;
            }
        }
    }
}
