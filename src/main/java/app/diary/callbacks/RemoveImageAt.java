/*
 * One-argument callback that removes the image at the given index from WriteFrag's selectedImages
 * and refreshes the image adapter.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.view.WriteFrag;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveImageAt extends Lambda implements Function1 {
    public RemoveImageAt(WriteFrag fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final WriteFrag fragment;

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();

        // An image with a null path is removed without being recorded. An out-of-range index
        // already throws here, before anything is recorded or removed.
        if (fragment.selectedImages.get(index).path != null) {
            String path = fragment.selectedImages.get(index).path;
            // stored copies are remembered so their files can be removed later
            if (path.contains("imageDir")) {
                ArrayList<String> imagePaths = fragment.imagePaths;
                String path1 = fragment.selectedImages.get(index).path;
                imagePaths.add(path1);
            }
        }
        // This is removal by int position, not by value, because index is a primitive int.
        fragment.selectedImages.remove(index);
        // The whole adapter is refreshed, not just the removed row.
        fragment.adapterImage.notifyDataSetChanged();

        return Unit.INSTANCE;
    }
}
